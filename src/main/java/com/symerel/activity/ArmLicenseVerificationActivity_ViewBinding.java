/*
 * Binds the license-verification layout's views into the fields of ArmLicenseVerificationActivity
 * and sends btnVerify clicks to onClickVerify. The constructor looks up each required view and
 * casts it. unbind nulls those fields and detaches the button listener, and a second call to
 * unbind throws.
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

public class ArmLicenseVerificationActivity_ViewBinding implements Unbinder {
    private ArmLicenseVerificationActivity target;

    /**
     * This is the only view the binding keeps, because the verify button has no field on the
     * activity and unbind needs it to remove the listener.
     */
    private View btnVerifyView;

    public ArmLicenseVerificationActivity_ViewBinding(ArmLicenseVerificationActivity target) {
        // Looks up views in the decor view, so the layout must already be set; the activity calls
        // ButterKnife.bind right after setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public ArmLicenseVerificationActivity_ViewBinding(final ArmLicenseVerificationActivity target,
                                                      View source) {
        this.target = target;

        View view;
        target.tilArmsLicenseNumber = Utils.findRequiredViewAsType(source, R.id.tilArmsLicenseNumber, "field 'tilArmsLicenseNumber'", AppCompatEditText.class);
        target.viewArmsLicenseNumber = Utils.findRequiredViewAsType(source, R.id.viewArmsLicenseNumber, "field 'viewArmsLicenseNumber'", TextInputLayout.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
        target.ivEmergency = Utils.findRequiredViewAsType(source, R.id.ivEmergency, "field 'ivEmergency'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btnVerify, "method 'onClickVerify'");
        btnVerifyView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one is
        // handled, which keeps a double tap from starting two verification requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickVerify();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target before clearing anything else makes any later unbind throw instead of
        // touching the fields again.
        ArmLicenseVerificationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilArmsLicenseNumber = null;
        target.viewArmsLicenseNumber = null;
        target.avi = null;
        target.ivBack = null;
        target.ivEmergency = null;

        // Detaching the listener drops the anonymous listener, which holds the activity.
        btnVerifyView.setOnClickListener(null);
        btnVerifyView = null;
    }
}
