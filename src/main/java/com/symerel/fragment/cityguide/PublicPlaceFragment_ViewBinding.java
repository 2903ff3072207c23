/*
 * Connects PublicPlaceFragment's four @BindView fields to the views of an inflated layout and
 * clears them again. The constructor looks up each id in source and assigns the result, cast to
 * the field's type, to target; unbind nulls the stored target and then each field.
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

public class PublicPlaceFragment_ViewBinding implements Unbinder {
  private PublicPlaceFragment target;

  public PublicPlaceFragment_ViewBinding(PublicPlaceFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PublicPlaceFragment target = this.target;
    // target is nulled just below, so a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.avi = null;
    target.tvNoResult = null;
    target.rvSwipeRefresh = null;
  }
}
