/*
 * Binds FardHistoryFragment's four view fields and its online-services button to views found in a
 * given layout, and undoes this in unbind. The constructor does all lookups at once, so the layout
 * must contain each id. unbind clears the fields and the button listener and may run only once,
 * throwing on a second call.
 */
package com.symerel.fragment.fard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class FardHistoryFragment_ViewBinding implements Unbinder {
  private FardHistoryFragment target;

  private View btnGetOnlineServicesView;

  public FardHistoryFragment_ViewBinding(final FardHistoryFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnGetOnlineServices, "method 'onClickGetOnlineService'");
    btnGetOnlineServicesView = view;
    // Debouncing listener, so rapid repeat taps on the button call onClickGetOnlineService once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGetOnlineService();
      }
    });
  }

  @Override
  public void unbind() {
    FardHistoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rvSwipeRefresh = null;
    target.avi = null;
    target.tvNoResult = null;

    // Removing the listener drops the view's reference back to the fragment.
    btnGetOnlineServicesView.setOnClickListener(null);
    btnGetOnlineServicesView = null;
  }
}
