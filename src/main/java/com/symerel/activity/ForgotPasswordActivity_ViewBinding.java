package com.symerel.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Wires the avi field and the four click handlers onto ForgotPasswordActivity. ButterKnife.bind in
 * onCreate creates it with the activity's decor view as the root.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  private ForgotPasswordActivity target;

  private View view7f0a0100;

  private View view7f0a0026;

  private View view7f0a01d8;

  private View view7f0a0106;

  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequired lookups throw if the id is missing from the inflated layout, so every bound id
    // must exist there.
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClickFab'");
    view7f0a0100 = view;
    // DebouncingOnClickListener ignores further clicks until its reset has been posted to the main
    // thread, so rapid repeat taps run the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFab();
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClickBack'");
    view7f0a0026 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.pakistani, "method 'onClickPakistani'");
    view7f0a01d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPakistani();
      }
    });
    view = Utils.findRequiredView(source, R.id.foreigner, "method 'onClickForeigner'");
    view7f0a0106 = view;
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
    // unbind may run only once; a second call throws. Removing the listeners stops the views from
    // referring back to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avi = null;

    view7f0a0100.setOnClickListener(null);
    view7f0a0100 = null;
    view7f0a0026.setOnClickListener(null);
    view7f0a0026 = null;
    view7f0a01d8.setOnClickListener(null);
    view7f0a01d8 = null;
    view7f0a0106.setOnClickListener(null);
    view7f0a0106 = null;
  }
}
