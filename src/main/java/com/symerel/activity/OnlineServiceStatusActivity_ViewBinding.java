/*
 * Binds the views of OnlineServiceStatusActivity in the Butter Knife style. The constructor looks
 * up each required view by id in the source view and writes it into the activity's field. By
 * default the source view is the window's decor view. unbind sets those fields back to null.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class OnlineServiceStatusActivity_ViewBinding implements Unbinder {
  private OnlineServiceStatusActivity target;

  @UiThread
  public OnlineServiceStatusActivity_ViewBinding(OnlineServiceStatusActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run, as it
    // does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OnlineServiceStatusActivity_ViewBinding(OnlineServiceStatusActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // its view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineServiceStatusActivity target = this.target;
    // The target is cleared before the fields are nulled, so a second unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvSwipeRefresh = null;
    target.avi = null;
    target.tvNoResult = null;
    target.tvTitle = null;
    target.ivBack = null;
    target.ivEmergency = null;
  }
}
