/*
 * Binds OthersFragment's list, swipe layout, loading indicator and no-result text to views looked
 * up in a given layout, and clears them in unbind. Each lookup is required, so a layout without
 * one of these ids fails at construction. unbind clears the fields once and throws if it is called
 * again.
 */
package com.symerel.fragment.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class OthersFragment_ViewBinding implements Unbinder {
  private OthersFragment target;

  public OthersFragment_ViewBinding(OthersFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OthersFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.avi = null;
    target.tvNoResult = null;
    target.rvSwipeRefresh = null;
  }
}
