/*
 * Connects ForgetPwdVerificationActivity to its inflated views. The constructor looks up each view
 * by id, assigns it to the activity's field, and sends taps on the fab view to onClickFab. The
 * one-argument constructor passes the window's decor view as the root. unbind later nulls the same
 * fields and detaches the listener, so the constructor must run before unbind.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binds ForgetPwdVerificationActivity's fields and its reset click handler; unbind() reverses it and
 * may run only once.
 */
public class ForgetPwdVerificationActivity_ViewBinding implements Unbinder {
  private ForgetPwdVerificationActivity target;

  /**
   * The fab has no activity field, so this reference is the only way unbind can reach the fab to
   * detach its listener.
   */
  private View viewFab;

  public ForgetPwdVerificationActivity_ViewBinding(ForgetPwdVerificationActivity target) {
    // The decor view is the root that gets searched, so the activity's content view must be set
    // before this runs. A required id that is absent makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdVerificationActivity_ViewBinding(final ForgetPwdVerificationActivity target, View source) {
    this.target = target;

    View view;
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.tilCode = Utils.findRequiredViewAsType(source, R.id.tilCode, "field 'tilCode'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", AppCompatEditText.class);
    target.inputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.input_layout_password, "field 'inputLayoutPassword'", TextInputLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", AppCompatEditText.class);
    target.tilConfirmPassword = Utils.findRequiredViewAsType(source, R.id.tilConfirmPassword, "field 'tilConfirmPassword'", TextInputLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmPassword, "field 'etConfirmPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClickFab'");
    viewFab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdVerificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here is what makes a second unbind hit the exception above.
    this.target = null;

    target.avi = null;
    target.ivBack = null;
    target.tilCode = null;
    target.etCode = null;
    target.inputLayoutPassword = null;
    target.inputPassword = null;
    target.tilConfirmPassword = null;
    target.etConfirmPassword = null;

    // Removing the listener drops the anonymous class, which holds target, from the view.
    viewFab.setOnClickListener(null);
    viewFab = null;
  }
}
