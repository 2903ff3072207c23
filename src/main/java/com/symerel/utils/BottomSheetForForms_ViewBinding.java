/*
 * Fills the @BindView fields of a BottomSheetForForms from its inflated content view, which
 * ButterKnife.bind does in setupDialog, and clears them again in unbind. Each field is found by
 * resource id, and the description string names the field in the failure message.
 */
package com.symerel.utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;

public class BottomSheetForForms_ViewBinding implements Unbinder {
    private BottomSheetForForms target;

    public BottomSheetForForms_ViewBinding(BottomSheetForForms target, View source) {
        this.target = target;

        // Throws if the inflated layout has no view with this id, so a renamed or removed id fails
        // when the view is bound, not at the first use of the field.
        target.viewNewForm = Utils.findRequiredView(source, R.id.viewNewForm, "field 'viewNewForm'");
        target.viewStatus = Utils.findRequiredView(source, R.id.viewStatus, "field 'viewStatus'");
        target.viewVerification = Utils.findRequiredView(source, R.id.viewVerification, "field 'viewVerification'");
        target.view_close = Utils.findRequiredView(source, R.id.viewClose, "field 'view_close'");
        // Also casts the found view to TextView and fails if the view has another type.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
        target.tvNewForm = Utils.findRequiredViewAsType(source, R.id.tvNewForm, "field 'tvNewForm'", TextView.class);
        target.tvVerification = Utils.findRequiredViewAsType(source, R.id.tvVerification, "field 'tvVerification'", TextView.class);
        target.viewHorizontal = Utils.findRequiredView(source, R.id.viewHorizontal, "field 'viewHorizontal'");
    }

    @Override
    public void unbind() {
        BottomSheetForForms target = this.target;
        // A second unbind throws; the reference is cleared before the fields are nulled, so any
        // later call hits this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewNewForm = null;
        target.viewStatus = null;
        target.viewVerification = null;
        target.view_close = null;
        target.tvStatus = null;
        target.tvNewForm = null;
        target.tvVerification = null;
        target.viewHorizontal = null;
    }
}
