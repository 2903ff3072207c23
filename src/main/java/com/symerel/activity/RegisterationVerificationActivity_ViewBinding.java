/*
 * Wires RegisterationVerificationActivity to its layout: avi is assigned to the activity, and
 * resend, ivBack and fab each get a debouncing listener that calls onClickResend, onClickBack or
 * onClickFab.
 */
package com.symerel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds avi and the resend, back and fab clicks; the pin fields are found by the activity itself.
 */
public class RegisterationVerificationActivity_ViewBinding implements Unbinder {
  private RegisterationVerificationActivity target;

  /**
   * The three clicked views have no activity fields, so these references let unbind detach their
   * listeners.
   */
  private View resendView;

  private View ivBackView;

  private View fabView;

  public RegisterationVerificationActivity_ViewBinding(RegisterationVerificationActivity target) {
    // The decor view is the root, so setContentView(activity_registration_verification) must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterationVerificationActivity_ViewBinding(final RegisterationVerificationActivity target, View source) {
    this.target = target;

    View view;
    // avi is the only field this binding sets. The view must be an AVLoadingIndicatorView or the
    // lookup throws.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // The description string is used only in the exception thrown when the resend id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.resend, "method 'onClickResend'");
    resendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResend();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClickFab'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
  }

  @Override
  public void unbind() {
    RegisterationVerificationActivity target = this.target;
    // A second unbind throws here, because the line below has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;

    // Clearing each listener removes the anonymous classes that capture target.
    resendView.setOnClickListener(null);
    resendView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
