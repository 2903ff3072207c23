/*
 * Links LoginActivity's loading indicator and five clickable views to a laid-out hierarchy. Each
 * click, after debouncing, calls the matching handler: the two toggles, forgot, the submit fab and
 * register. unbind nulls avi, removes every listener and can run only once.
 */
package com.symerel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View pakistaniView;

  private View foreignerView;

  private View forgotView;

  private View fabView;

  private View registerView;

  /**
   * Searches the window's whole view tree, so the content view must already be set, as
   * LoginActivity does before binding.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws with the quoted field or method name if the id is absent, so the
   * layout must contain avi, pakistani, foreigner, forgot, fab and register.
   */
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    // Each clickable view is stored in its own field so unbind can remove exactly the listeners
    // set here.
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
    view = Utils.findRequiredView(source, R.id.forgot, "method 'onClickForgot'");
    forgotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickForgot();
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
    view = Utils.findRequiredView(source, R.id.register, "method 'onClickRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRegister();
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // target is nulled before the views are cleared, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;

    pakistaniView.setOnClickListener(null);
    pakistaniView = null;
    foreignerView.setOnClickListener(null);
    foreignerView = null;
    forgotView.setOnClickListener(null);
    forgotView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
