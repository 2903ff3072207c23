/*
 * Connects NotificationsActivity's bound fields and back handler to the views in its layout, and
 * releases them again. The constructor looks up each required view by ID, assigns it to the
 * activity's package-private fields and routes the back view to onClickBack through a
 * DebouncingOnClickListener. unbind nulls the same fields and removes that listener.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class NotificationsActivity_ViewBinding implements Unbinder {
    private NotificationsActivity target;

    /**
     * Kept so that unbind can remove the back click listener.
     */
    private View ivBackView;

    public NotificationsActivity_ViewBinding(NotificationsActivity target) {
        // Searches from the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public NotificationsActivity_ViewBinding(final NotificationsActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.rvSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.rvSwipeRefresh, "field 'rvSwipeRefresh'", SwipeRefreshLayout.class);
        target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
        // The back view is bound only for its click, so no field holds it in the activity.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onClickBack'");
        ivBackView = view;
        // DebouncingOnClickListener collapses rapid repeated taps into a single onClickBack call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBack();
            }
        });
    }

    @Override
    public void unbind() {
        NotificationsActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.avi = null;
        target.tvNoResult = null;
        target.tvTitle = null;
        target.rvSwipeRefresh = null;
        target.ivEmergency = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
