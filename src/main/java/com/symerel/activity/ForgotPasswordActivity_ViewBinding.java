/*
 * Connects ForgotPasswordActivity to its layout. It fills the avi field and sends clicks on the
 * fab, back, pakistani and foreigner views to the matching handler methods through debouncing
 * listeners. unbind undoes all of this once and drops the references, so the views no longer point
 * at the activity.
 */
package com.symerel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View fabView;

  private View backView;

  private View pakistaniView;

  private View foreignerView;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // Uses the window's decor view as the root, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming this field if the layout has no view with
    // this id.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClickFab'");
    // Each clicked view is kept so that unbind can remove its listener later.
    fabView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so one quick double tap does not
    // send two reset requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.pakistani, "method 'onClickPakistani'");
    pakistaniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPakistani();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner, "method 'onClickForeigner'");
    foreignerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForeigner();
      }
    });
  }

  @Override
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // unbind works once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;

    // Removing the listeners stops the anonymous classes, which hold target, from keeping the
    // activity alive.
    fabView.setOnClickListener(null);
    fabView = null;
    backView.setOnClickListener(null);
    backView = null;
    pakistaniView.setOnClickListener(null);
    pakistaniView = null;
    foreignerView.setOnClickListener(null);
    foreignerView = null;
  }
}
