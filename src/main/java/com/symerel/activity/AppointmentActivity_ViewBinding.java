/*
 * Connects the appointment screen's views to the fields of an AppointmentActivity and sends clicks
 * on the department field, the date field and the get-slots button to its handler methods. The
 * constructor looks up each required view in the source tree, casts it and assigns it. It also
 * keeps the three clickable views itself so that unbind can detach their listeners. unbind clears
 * the activity's view fields and those listeners, and it may run only once per binding.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class AppointmentActivity_ViewBinding implements Unbinder {
    private AppointmentActivity target;

    /**
     * Held apart from target.tilDepartment because unbind nulls the activity fields first and
     * still needs this reference to remove the listener afterwards.
     */
    private View tilDepartmentView;

    private View tilDateView;

    /**
     * btnGetSlots has no field on the activity, so this reference is the only handle unbind has
     * for removing its listener.
     */
    private View btnGetSlotsView;

    /**
     * Searches the window's decor view, so ids are looked up across the whole activity layout, and
     * the activity must already have set its content view.
     */
    public AppointmentActivity_ViewBinding(AppointmentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppointmentActivity_ViewBinding(final AppointmentActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // A required lookup fails with an exception if the id is missing, and the description
        // names both the field and the method that needed the view.
        view = Utils.findRequiredView(source, R.id.tilDepartment, "field 'tilDepartment' and method 'onClickDepartment'");
        target.tilDepartment = Utils.castView(view, R.id.tilDepartment, "field 'tilDepartment'", AppCompatEditText.class);
        tilDepartmentView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one has
        // been handled, so a double tap does not run onClickDepartment twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDepartment();
            }
        });
        view = Utils.findRequiredView(source, R.id.tilDate, "field 'tilDate' and method 'onClickDate'");
        target.tilDate = Utils.castView(view, R.id.tilDate, "field 'tilDate'", AppCompatEditText.class);
        tilDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickDate();
            }
        });
        target.viewDepartment = Utils.findRequiredViewAsType(source, R.id.viewDepartment, "field 'viewDepartment'", TextInputLayout.class);
        target.viewDate = Utils.findRequiredViewAsType(source, R.id.viewDate, "field 'viewDate'", TextInputLayout.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.tvNoResult = Utils.findRequiredViewAsType(source, R.id.tvNoResult, "field 'tvNoResult'", TextView.class);
        target.mParentView = Utils.findRequiredView(source, R.id.mParentView, "field 'mParentView'");
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
        // Only the click handler is bound here, because the button is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.btnGetSlots, "method 'onClickGetSlots'");
        btnGetSlotsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickGetSlots();
            }
        });
    }

    @Override
    public void unbind() {
        // Taking a local copy and nulling this.target first makes a second unbind reach the
        // exception instead of clearing the fields again.
        AppointmentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tilDepartment = null;
        target.tilDate = null;
        target.viewDepartment = null;
        target.viewDate = null;
        target.avi = null;
        target.tvNoResult = null;
        target.mParentView = null;
        target.ivBack = null;
        target.ivEmergency = null;

        // Removing the listeners drops the anonymous listener objects, each of which holds the
        // activity.
        tilDepartmentView.setOnClickListener(null);
        tilDepartmentView = null;
        tilDateView.setOnClickListener(null);
        tilDateView = null;
        btnGetSlotsView.setOnClickListener(null);
        btnGetSlotsView = null;
    }
}
