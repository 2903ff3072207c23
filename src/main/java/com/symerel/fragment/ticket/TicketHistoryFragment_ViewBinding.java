/*
 * Connects a TicketHistoryFragment to its inflated layout. The constructor looks up the list, the
 * swipe-refresh layout, the loading indicator and the no-result text by id and assigns them to the
 * fragment's fields, then forwards clicks on the online-services button to
 * onClickGetOnlineService. unbind nulls those fields and detaches the listener, and it throws if
 * it is called a second time.
 */
package com.symerel.fragment.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class TicketHistoryFragment_ViewBinding implements Unbinder {
  private TicketHistoryFragment target;

  /**
   * The online-services button has no field on the fragment, so this is the only reference unbind
   * can use to remove its listener.
   */
  private View btnGetOnlineServicesView;

  public TicketHistoryFragment_ViewBinding(final TicketHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGetOnlineServices, "method 'onClickGetOnlineService'");
    btnGetOnlineServicesView = view;
    // The debouncing listener ignores repeat taps made before the previous click is handled, so
    // one quick double tap starts the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetOnlineService();
      }
    });
  }

  @Override
  public void unbind() {
    TicketHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvSwipeRefresh = null;
    target.avi = null;
    target.tvNoResult = null;

    btnGetOnlineServicesView.setOnClickListener(null);
    btnGetOnlineServicesView = null;
  }
}
