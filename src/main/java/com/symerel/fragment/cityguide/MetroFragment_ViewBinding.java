/*
 * Connects MetroFragment's eight @BindView fields to the views of an inflated layout and clears
 * them again. The constructor looks up each id in source and assigns it to the matching field of
 * target; unbind nulls the stored target and then each field, so a second unbind throws.
 */
package com.symerel.fragment.cityguide;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class MetroFragment_ViewBinding implements Unbinder {
  private MetroFragment target;

  public MetroFragment_ViewBinding(MetroFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
    target.tvRoute = Utils.findRequiredViewAsType(source, R.id.tvRoute, "field 'tvRoute'", TextView.class);
    target.tvTiming = Utils.findRequiredViewAsType(source, R.id.tvTiming, "field 'tvTiming'", TextView.class);
    // mParentView is declared as a plain View, so it is looked up without a type to cast to.
    target.mParentView = Utils.findRequiredView(source, R.id.mParentView, "field 'mParentView'");
    target.tvStops = Utils.findRequiredViewAsType(source, R.id.tvStops, "field 'tvStops'", TextView.class);
  }

  @Override
  public void unbind() {
    MetroFragment target = this.target;
    // target is nulled just below, so a repeated unbind finds null here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.avi = null;
    target.tvNoResult = null;
    target.rvSwipeRefresh = null;
    target.tvRoute = null;
    target.tvTiming = null;
    target.mParentView = null;
    target.tvStops = null;
  }
}
