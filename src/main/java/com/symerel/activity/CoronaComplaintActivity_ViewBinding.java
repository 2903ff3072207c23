/*
 * Binds the activity's views and click handlers. The constructor looks up each required view by
 * id, casts it and stores it in the matching activity field, and attaches debouncing click
 * listeners that call onClickLocation, onClickSubmit and onClickImage. unbind reverses this: it
 * nulls the fields and removes the listeners. ivEmergency is not bound here; initVariables finds
 * it by hand.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class CoronaComplaintActivity_ViewBinding implements Unbinder {
    private CoronaComplaintActivity target;

    private View etLocationView;

    private View btnSubmitView;

    private View btnImageView;

    public CoronaComplaintActivity_ViewBinding(CoronaComplaintActivity target) {
        // The window's decor view is the search root, so binding must happen after setContentView
        // has installed the layout.
        this(target, target.getWindow().getDecorView());
    }

    public CoronaComplaintActivity_ViewBinding(final CoronaComplaintActivity target, View source) {
        this.target = target;

        View view;
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", AppCompatEditText.class);
        target.tilContact = Utils.findRequiredViewAsType(source, R.id.tilContact, "field 'tilContact'", TextInputLayout.class);
        target.etContact = Utils.findRequiredViewAsType(source, R.id.etContact, "field 'etContact'", AppCompatEditText.class);
        target.tilAddress = Utils.findRequiredViewAsType(source, R.id.tilAddress, "field 'tilAddress'", TextInputLayout.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'etAddress'", AppCompatEditText.class);
        target.tilLocation = Utils.findRequiredViewAsType(source, R.id.tilLocation, "field 'tilLocation'", TextInputLayout.class);
        // etLocation is both a bound field and a click target, so the view is fetched once, cast
        // for the field, and kept for the listener.
        view = Utils.findRequiredView(source, R.id.etLocation, "field 'etLocation' and method 'onClickLocation'");
        target.etLocation = Utils.castView(view, R.id.etLocation, "field 'etLocation'", AppCompatEditText.class);
        etLocationView = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession before
        // forwarding to the activity method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickLocation();
            }
        });
        target.tilDetail = Utils.findRequiredViewAsType(source, R.id.tilDetail, "field 'tilDetail'", TextInputLayout.class);
        target.etDetail = Utils.findRequiredViewAsType(source, R.id.etDetail, "field 'etDetail'", AppCompatEditText.class);
        target.tvImage = Utils.findRequiredViewAsType(source, R.id.tvImage, "field 'tvImage'", TextView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        // btnSubmit and btnImage have no fields in the activity; their views are kept here only so
        // unbind can remove the listeners.
        view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onClickSubmit'");
        btnSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSubmit();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnImage, "method 'onClickImage'");
        btnImageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickImage();
            }
        });
    }

    @Override
    public void unbind() {
        CoronaComplaintActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tilName = null;
        target.etName = null;
        target.tilContact = null;
        target.etContact = null;
        target.tilAddress = null;
        target.etAddress = null;
        target.tilLocation = null;
        target.etLocation = null;
        target.tilDetail = null;
        target.etDetail = null;
        target.tvImage = null;
        target.avi = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click handlers.
        etLocationView.setOnClickListener(null);
        etLocationView = null;
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
        btnImageView.setOnClickListener(null);
        btnImageView = null;
    }
}
