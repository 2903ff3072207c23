/*
 * Connects ReportHistoryFragment's four view fields to its inflated layout. The constructor fills
 * them by id and fails with the quoted description if an id is absent or of the wrong type. unbind
 * nulls them again and throws if called a second time.
 */
package com.symerel.fragment.report;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class ReportHistoryFragment_ViewBinding implements Unbinder {
  private ReportHistoryFragment target;

  @UiThread
  public ReportHistoryFragment_ViewBinding(ReportHistoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportHistoryFragment target = this.target;
    // target is nulled before the fields so that a repeated unbind is caught here rather than
    // clearing an already released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvSwipeRefresh = null;
    target.avi = null;
    target.tvNoResult = null;
  }
}
