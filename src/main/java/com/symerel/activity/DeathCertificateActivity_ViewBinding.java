/*
 * Wires DeathCertificateActivity to its layout. Each bound field is looked up in the window's
 * decor view, or in a given root, and the ivInfo view gets a click listener that calls
 * onClickInfo. That listener is ButterKnife's DebouncingOnClickListener, which drops a click that
 * closely follows one already being handled, so a quick double tap triggers onClickInfo once.
 * unbind nulls the fields, removes and forgets the info listener, and throws IllegalStateException
 * if called a second time.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.symerel.utils.NonSwipeableViewPager;

public class DeathCertificateActivity_ViewBinding implements Unbinder {
  private DeathCertificateActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View ivInfo;

  public DeathCertificateActivity_ViewBinding(DeathCertificateActivity target) {
    // The default source is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DeathCertificateActivity_ViewBinding(final DeathCertificateActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.step1 = Utils.findRequiredViewAsType(source, R.id.step1, "field 'step1'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
    target.step2 = Utils.findRequiredViewAsType(source, R.id.step2, "field 'step2'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // findRequiredView throws if the layout has no ivInfo; the text names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.ivInfo, "method 'onClickInfo'");
    ivInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickInfo();
      }
    });
  }

  @Override
  public void unbind() {
    DeathCertificateActivity target = this.target;
    // Guards against a second unbind, since target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.step1 = null;
    target.title1 = null;
    target.step2 = null;
    target.title2 = null;
    target.viewPager = null;
    target.tvTitle = null;

    // Detaching the listener stops later taps from calling into the unbound activity.
    ivInfo.setOnClickListener(null);
    ivInfo = null;
  }
}
