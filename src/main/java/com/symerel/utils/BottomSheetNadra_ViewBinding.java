/*
 * Assigns each @BindView field of a BottomSheetNadra from its inflated content view when
 * ButterKnife binds it, and sets them all to null in unbind. Each lookup is by resource id and
 * carries the field name for the failure message.
 */
package com.symerel.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;

public class BottomSheetNadra_ViewBinding implements Unbinder {
    private BottomSheetNadra target;

    public BottomSheetNadra_ViewBinding(BottomSheetNadra target, View source) {
        this.target = target;

        // Fails with an exception naming the field if the id is missing from the layout, so every
        // bound field is non-null once the constructor returns.
        target.viewNicop = Utils.findRequiredView(source, R.id.viewNicop, "field 'viewNicop'");
        target.viewPOC = Utils.findRequiredView(source, R.id.viewPOC, "field 'viewPOC'");
        target.viewFRC = Utils.findRequiredView(source, R.id.viewFRC, "field 'viewFRC'");
        target.viewCancellationCertificate = Utils.findRequiredView(source, R.id.viewCancellationCertificate, "field 'viewCancellationCertificate'");
        target.view_close = Utils.findRequiredView(source, R.id.viewClose, "field 'view_close'");
        target.viewHorizontal = Utils.findRequiredView(source, R.id.viewHorizontal, "field 'viewHorizontal'");
        target.viewHorizontal2 = Utils.findRequiredView(source, R.id.viewHorizontal2, "field 'viewHorizontal2'");
        target.viewHorizontal3 = Utils.findRequiredView(source, R.id.viewHorizontal3, "field 'viewHorizontal3'");
        // The only typed lookup here; it fails if the view with this id is not a TextView.
        target.tvNicop = Utils.findRequiredViewAsType(source, R.id.tvNicop, "field 'tvNicop'", TextView.class);
    }

    @Override
    public void unbind() {
        BottomSheetNadra target = this.target;
        // Guards against a second call; after the first unbind the target reference is null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewNicop = null;
        target.viewPOC = null;
        target.viewFRC = null;
        target.viewCancellationCertificate = null;
        target.view_close = null;
        target.viewHorizontal = null;
        target.viewHorizontal2 = null;
        target.viewHorizontal3 = null;
        target.tvNicop = null;
    }
}
