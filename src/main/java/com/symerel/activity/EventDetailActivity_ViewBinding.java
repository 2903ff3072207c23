/*
 * Connects EventDetailActivity to its layout. The constructor finds each required view by id and
 * assigns it to the matching activity field. It also attaches debounced click listeners that
 * forward to onClickWishList, onClickGetThere, onClickCallNow and onClickBack. Views that exist
 * only to receive clicks are kept in private fields so that unbind can detach their listeners.
 * unbind clears the target reference first, then every bound field and listener, so calling it a
 * second time throws IllegalStateException.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class EventDetailActivity_ViewBinding implements Unbinder {
  private EventDetailActivity target;

  /**
   * These four view references exist only so that unbind can remove the click listeners attached
   * in the constructor.
   */
  private View tvWishlistView;

  private View tvCallNowView;

  private View tvGetThereView;

  private View ivBackView;

  public EventDetailActivity_ViewBinding(EventDetailActivity target) {
    // Uses the window's decor view as the search root, which covers all content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public EventDetailActivity_ViewBinding(final EventDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails as soon as binding runs if the id is absent or the view has a
    // different type. The quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDate1 = Utils.findRequiredViewAsType(source, R.id.tvDate1, "field 'tvDate1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tvTime1, "field 'tvTime1'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvContactNo = Utils.findRequiredViewAsType(source, R.id.tvContactNo, "field 'tvContactNo'", TextView.class);
    // tvWishlist is both a field and a click source, so it is found once, cast for the field, and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvWishlist, "field 'tvWishlist' and method 'onClickWishList'");
    target.tvWishlist = Utils.castView(view, R.id.tvWishlist, "field 'tvWishlist'", TextView.class);
    tvWishlistView = view;
    // The debouncing listener drops further clicks until the current one has been handled, so a
    // fast double tap toggles the wishlist once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWishList();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
    // tvGetThere, tvCallNow and ivBack have no fields in the activity; only their click handlers
    // are connected.
    view = Utils.findRequiredView(source, R.id.tvGetThere, "method 'onClickGetThere'");
    tvGetThereView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetThere();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCallNow, "method 'onClickCallNow'");
    tvCallNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCallNow();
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
  }

  @Override
  public void unbind() {
    EventDetailActivity target = this.target;
    // The guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the guard instead of
    // partly running again.
    this.target = null;

    target.tvTitle = null;
    target.tvDetail = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvDate1 = null;
    target.tvTime1 = null;
    target.tvLocation = null;
    target.tvContactNo = null;
    target.tvWishlist = null;
    target.scrollView = null;
    target.ivImage = null;
    target.avi = null;
    target.tvNoResult = null;
    target.rvSwipeRefresh = null;
    target.ivEmergency = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // activity through the anonymous listeners.
    tvWishlistView.setOnClickListener(null);
    tvWishlistView = null;
    tvCallNowView.setOnClickListener(null);
    tvCallNowView = null;
    tvGetThereView.setOnClickListener(null);
    tvGetThereView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
