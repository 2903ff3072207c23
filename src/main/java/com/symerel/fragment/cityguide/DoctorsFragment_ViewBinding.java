/*
 * Assigns the four views a DoctorsFragment needs, namely the list, the loading indicator, the
 * no-result text and the swipe-refresh container, from a source view by id, throwing if any is
 * missing or of the wrong type. unbind nulls those fields and releases the target so the fragment
 * stops referring to views of a discarded layout.
 */
package com.symerel.fragment.cityguide;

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

public class DoctorsFragment_ViewBinding implements Unbinder {
  private DoctorsFragment target;

  @UiThread
  public DoctorsFragment_ViewBinding(DoctorsFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
    target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
    target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoctorsFragment target = this.target;
    // target is null only after an earlier unbind, and this check turns a second call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.avi = null;
    target.tvNoResult = null;
    target.rvSwipeRefresh = null;
  }
}
