/*
 * Binds DomicileVerificationActivity's five view fields by id and wires btnVerify to
 * onClickVerify; unbind clears them again, and a second unbind throws.
 */
package com.symerel.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.symerel.R;
import com.wang.avi.AVLoadingIndicatorView;

public class DomicileVerificationActivity_ViewBinding implements Unbinder {
    private DomicileVerificationActivity target;

    private View btnVerifyView;

    public DomicileVerificationActivity_ViewBinding(DomicileVerificationActivity target) {
        // Looks the views up in the window's decor view, so the content view must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    public DomicileVerificationActivity_ViewBinding(final DomicileVerificationActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // and names the field in the message.
        target.tilDomicile = Utils.findRequiredViewAsType(source, R.id.tilDomicile, "field 'tilDomicile'", AppCompatEditText.class);
        target.viewDomicile = Utils.findRequiredViewAsType(source, R.id.viewDomicile, "field 'viewDomicile'", TextInputLayout.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnVerify, "method 'onClickVerify'");
        btnVerifyView = view;
        // Rapid repeat taps on the verify button are debounced, so one double tap does not send
        // several verification requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVerify();
            }
        });
    }

    @Override
    public void unbind() {
        DomicileVerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilDomicile = null;
        target.viewDomicile = null;
        target.avi = null;
        target.ivBack = null;
        target.ivEmergency = null;

        btnVerifyView.setOnClickListener(null);
        btnVerifyView = null;
    }
}
