/*
 * Fills EventBusinessFragment's four @BindView fields from the same ids EventAllFragment uses,
 * since both inflate fragment_event_all. ButterKnife.bind in onViewCreated creates this binding,
 * so the fields are ready before initSwipeRefresh runs, and unbind clears them once.
 */
package com.symerel.fragment.events;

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

public class EventBusinessFragment_ViewBinding implements Unbinder {
  private EventBusinessFragment target;

  @UiThread
  public EventBusinessFragment_ViewBinding(EventBusinessFragment target, View source) {
    // Each required lookup throws if source lacks the id or the view has the wrong type.
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventBusinessFragment target = this.target;
    // target is null only after an earlier unbind, so a repeat call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.avi = null;
    target.tvNoResult = null;
    target.rvSwipeRefresh = null;
  }
}
