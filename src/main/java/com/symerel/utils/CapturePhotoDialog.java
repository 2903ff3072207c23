/*
 * Shows a bottom sheet with a single camera action and a close button. A camera tap calls the
 * static OpenCameraGallery listener and dismisses the sheet.
 */
package com.symerel.utils;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.symerel.R;
import com.symerel.interfaces.OpenCameraGallery;

public class CapturePhotoDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Static, and the same interface type as in CaptureAndSelectPhotoDialog but a separate field,
     * so each dialog class keeps its own last listener.
     */
    private static OpenCameraGallery openCameraGallery;
    @BindView(R.id.viewPhoto)
    View ctvOpenCamera;
    @BindView(R.id.viewClose)
    View view_close;
    public CapturePhotoDialog(OpenCameraGallery openCameraGallery) {
        this.openCameraGallery = openCameraGallery;
    }
    public CapturePhotoDialog() {

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.capture_image_dialog, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Binding must come before setupListeners, since both fields are null until then.
        ButterKnife.bind(this, contentView);
        setupListeners();

    }

    private void setupListeners() {
        ctvOpenCamera.setOnClickListener(this);
        view_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The camera row dismisses only when a listener is stored; close always dismisses.
        switch (v.getId()) {
            case R.id.viewPhoto:
                if (openCameraGallery != null) {
                    openCameraGallery.openCamera();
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
