/*
 * Shows a bottom sheet with upload and download challan actions and a close button, and forwards
 * taps to a ChallanForm listener kept in a static field. setupDialog inflates and binds the layout
 * and registers this object for the three rows. The upload and download rows call the listener and
 * then dismiss; close only dismisses.
 */
package com.symerel.utils;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symerel.R;
import com.symerel.interfaces.ChallanForm;

public class ChallanFormDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Static, so one listener is shared by all instances and replaced by each constructor call
     * that takes an argument.
     */
    private static ChallanForm challanForms;

    @BindView(R.id.viewUploadChallan)
    View viewUploadChallan;
    @BindView(R.id.viewDownloadChallan)
    View viewDownloadChallan;
    @BindView(R.id.viewClose)
    View view_close;

    /**
     * A recreated instance built through the no-arg constructor keeps using the listener stored
     * here last.
     */
    public ChallanFormDialog(ChallanForm challanForms) {
        this.challanForms = challanForms;
    }
    public ChallanFormDialog() {

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.challan_dialog, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // The view fields are null until this call, so it has to run before setupListeners.
        ButterKnife.bind(this, contentView);
        setupListeners();

    }

    private void setupListeners() {
        viewUploadChallan.setOnClickListener(this);
        viewDownloadChallan.setOnClickListener(this);
        view_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Upload and download close the sheet only after calling a stored listener; with none
        // stored the tap is ignored.
        switch (v.getId()) {
            case R.id.viewUploadChallan:
                if (challanForms != null) {
                    challanForms.uploadChallan();
                    dismiss();
                }
                break;
            case R.id.viewDownloadChallan:
                if (challanForms != null) {
                    challanForms.downloadChallan();
                    dismiss();
                }
                break;
            case R.id.viewClose:
                dismiss();
                break;

            default:
                break;
        }
    }
}
