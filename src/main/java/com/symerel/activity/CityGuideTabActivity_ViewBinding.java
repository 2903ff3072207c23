/*
 * Finds the city guide's tab layout, pager, title and emergency icon by id and stores them in
 * CityGuideTabActivity's fields. It also makes a click on ivBack call onClickBack. A missing id or
 * a view of the wrong type throws as soon as the binding is built. unbind reverses the work.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.symerel.R;

/**
 * Binds the city guide tabs, pager, title and emergency icon, and the ivBack click; unbind clears
 * them.
 */
public class CityGuideTabActivity_ViewBinding implements Unbinder {
  private CityGuideTabActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View ivBackView;

  public CityGuideTabActivity_ViewBinding(CityGuideTabActivity target) {
    // The decor view is the root, so setContentView(activity_event) must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public CityGuideTabActivity_ViewBinding(final CityGuideTabActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.result_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
    ivBackView = view;
    // The debouncing listener ignores further clicks until the next frame, so a fast double tap
    // calls onClickBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  public void unbind() {
    CityGuideTabActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvTitle = null;
    target.ivEmergency = null;

    // Removing the listener frees the view from the anonymous listener, which holds the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
