/*
 * Fills the four view fields of EventFoodFragment from its inflated layout and sets them back to
 * null on unbind. ButterKnife.bind in the fragment's onViewCreated builds this object, and the
 * fragment's onDestroyView calls unbind, after which its callbacks see a null unbinder and return.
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

public class EventFoodFragment_ViewBinding implements Unbinder {
    private EventFoodFragment target;

    @UiThread
    public EventFoodFragment_ViewBinding(EventFoodFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException when the layout lacks the id or the view has
        // another type, so a bad layout fails here at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
        target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EventFoodFragment target = this.target;
        // A second unbind throws; the fragment nulls its unbinder after one call, so its
        // onDestroyView does not reach this.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.avi = null;
        target.tvNoResult = null;
        target.rvSwipeRefresh = null;
    }
}
