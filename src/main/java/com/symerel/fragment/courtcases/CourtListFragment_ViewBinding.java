/*
 * Copies the four views that the CourtListFragment layout must contain into the fragment's fields,
 * and nulls those fields again on unbind.
 */
package com.symerel.fragment.courtcases;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CourtListFragment_ViewBinding implements Unbinder {
  private CourtListFragment target;

  public CourtListFragment_ViewBinding(CourtListFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the quoted field if the id is absent or the view
    // has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CourtListFragment target = this.target;
    // Unbinding is allowed once: target is nulled below, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references keeps the fragment from holding onto a destroyed view tree.
    target.recyclerView = null;
    target.avi = null;
    target.tvNoResult = null;
    target.rvSwipeRefresh = null;
  }
}
