/*
 * Shows a bottom sheet of up to three actions plus a close button, with labels and row visibility
 * chosen from the static HomeFragment.formType when the dialog is built. setupDialog inflates the
 * layout, binds views through ButterKnife, fills labels and visibility in initVariables, then
 * attaches this object as the click listener. onClick reads formType again and forwards a tap to
 * the matching BottomSheetOptions callback held in a static field. The row a tap reaches therefore
 * matches its label only while formType is unchanged between building the sheet and the tap.
 */
package com.symerel.utils;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symerel.App;
import com.symerel.R;
import com.symerel.fragment.HomeFragment;
import com.symerel.interfaces.BottomSheetOptions;

public class BottomSheetForForms extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Static, so every instance shares one listener, and the most recently constructed instance
     * that took an argument decides where taps go.
     */
    public static BottomSheetOptions bottomSheetOptions;

    @BindView(R.id.viewNewForm)
    View viewNewForm;
    @BindView(R.id.viewStatus)
    View viewStatus;
    @BindView(R.id.viewVerification)
    View viewVerification;
    @BindView(R.id.viewClose)
    View view_close;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvNewForm)
    TextView tvNewForm;
    @BindView(R.id.tvVerification)
    TextView tvVerification;
    @BindView(R.id.viewHorizontal)
    View viewHorizontal;

    /**
     * Assigning a static through this still overwrites the listener shared by all instances,
     * including sheets already showing.
     */
    public BottomSheetForForms(BottomSheetOptions bottomSheetOptions) {
        this.bottomSheetOptions = bottomSheetOptions;
    }
    /**
     * A fragment recreated by the framework through this constructor stores no listener, so it
     * uses whatever listener was last stored.
     */
    public BottomSheetForForms() {

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // Inflates with a null parent because setContentView below does the attaching.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.bottom_sheet_forms, null);
        // Only after this call does contentView have a parent, which the next statement makes
        // transparent so only the inflated layout's own background shows.
        dialog.setContentView(contentView);

        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Must run before initVariables and setupListeners, because the bound view fields stay
        // null until then.
        ButterKnife.bind(this, contentView);
        initVariables();
        setupListeners();

    }

    /**
     * Uses formType values 0 to 4; any other value matches no branch and leaves the layout's texts
     * and visibility unchanged. For example, formType 2 labels the first row with the magisterial
     * courts text and the second row with the revenue courts text, and hides the verification row
     * and its divider.
     */
    private void initVariables() {
        if (HomeFragment.formType == 0) { // Domicile
            tvNewForm.setText(App.context.getString(R.string.apply_for_domicile));
            tvStatus.setText(App.context.getString(R.string.get_domicile_status));
            tvVerification.setText(App.context.getString(R.string.verify_domiciles));

            viewVerification.setVisibility(View.VISIBLE);
            viewHorizontal.setVisibility(View.VISIBLE);
            viewStatus.setVisibility(View.VISIBLE);

        } else if (HomeFragment.formType == 1) { //IDP
            tvNewForm.setText(App.context.getString(R.string.apply_for_idp));
            tvStatus.setText(App.context.getString(R.string.get_idp_status));
            tvVerification.setText(App.context.getString(R.string.verify_idps));

            viewVerification.setVisibility(View.VISIBLE);
            viewHorizontal.setVisibility(View.VISIBLE);
            viewStatus.setVisibility(View.VISIBLE);
        } else if (HomeFragment.formType == 2){ // Courts
            tvNewForm.setText(App.context.getString(R.string.magestrial_courts));
            tvStatus.setText(App.context.getString(R.string.revenue_courts));

            viewVerification.setVisibility(View.GONE);
            viewHorizontal.setVisibility(View.GONE);
            viewStatus.setVisibility(View.VISIBLE);
        }else if (HomeFragment.formType == 3) { // Bills
            tvNewForm.setText(App.context.getString(R.string.check_bill));
            tvStatus.setText(App.context.getString(R.string.pay_bill));

            viewVerification.setVisibility(View.GONE);
            viewHorizontal.setVisibility(View.GONE);
            viewStatus.setVisibility(View.GONE);
        }
        else if (HomeFragment.formType == 4) { // Corona
            tvNewForm.setText(App.context.getString(R.string.chorono_help));
            tvStatus.setText(App.context.getString(R.string.corona_complaint));

            viewVerification.setVisibility(View.GONE);
            viewHorizontal.setVisibility(View.GONE);

        }
    }

    private void setupListeners() {
        viewNewForm.setOnClickListener(this);
        viewStatus.setOnClickListener(this);
        viewVerification.setOnClickListener(this);
        view_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each forwarding branch calls dismiss only after a callback has run, so with no listener
        // stored a tap leaves the sheet open.
        switch (v.getId()) {
            case R.id.viewNewForm:
                // Types 0 and 1 share the same callback, so the listener receives no formType from
                // this method.
                if (HomeFragment.formType == 0 || HomeFragment.formType == 1) {
                    if (bottomSheetOptions != null) {
                        bottomSheetOptions.openNewForm();
                        dismiss();
                    }
                } else if (HomeFragment.formType == 2){ //Courts
                    if (bottomSheetOptions != null) {
                        bottomSheetOptions.openMagisterialCourt();
                        dismiss();
                    }
                }
                else if (HomeFragment.formType == 3) { //Bills
                    if (bottomSheetOptions != null) {
                        bottomSheetOptions.openWebview();
                        dismiss();
                    }
                }
                else if (HomeFragment.formType == 4) { //Corona
                    if (bottomSheetOptions != null) {
                        bottomSheetOptions.openCoronaChatBoard();
                        dismiss();
                    }
                }
                break;
            case R.id.viewStatus:
                if (HomeFragment.formType == 0 || HomeFragment.formType == 1) {
                    if (bottomSheetOptions != null) {
                        bottomSheetOptions.openStatus();
                        dismiss();
                    }
                } else if (HomeFragment.formType == 2){ //Courts
                    if (bottomSheetOptions != null) {
                        bottomSheetOptions.openRevenueCourt();
                        dismiss();
                    }
                }
                else if (HomeFragment.formType == 3){ //Bills
                    if (bottomSheetOptions != null) {
                        bottomSheetOptions.payBill();
                        dismiss();
                    }
                }
                else if (HomeFragment.formType == 4){ //Corona
                    if (bottomSheetOptions != null) {
                        bottomSheetOptions.openCoronaComplaintForm();
                        dismiss();
                    }
                }
                break;
            // Not checked against formType; the row can be tapped only when it is visible, which
            // initVariables allows for types 0 and 1.
            case R.id.viewVerification:
                if (bottomSheetOptions != null) {
                    bottomSheetOptions.openVerification();
                    dismiss();
                }
                break;
            // Needs no listener, so close works even when none has been stored.
            case R.id.viewClose:
                dismiss();
                break;

            default:
                break;
        }
    }
}
