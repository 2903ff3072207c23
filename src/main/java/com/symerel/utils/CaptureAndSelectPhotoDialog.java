/*
 * Shows a bottom sheet offering camera, gallery and file picking plus a close button, and passes
 * the choice to an OpenCameraGallery callback. setupDialog inflates and binds the layout, then
 * registers this object for all four rows. Each choice calls the callback and then dismisses the
 * sheet.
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

public class CaptureAndSelectPhotoDialog extends BottomSheetDialogFragment implements View.OnClickListener {
    /**
     * Static, so the last listener passed to any instance's constructor serves every instance.
     */
    private static OpenCameraGallery openCameraGallery;

    @BindView(R.id.viewPhoto)
    View ctvOpenCamera;
    @BindView(R.id.viewGallery)
    View ctvOpenGallery;
    @BindView(R.id.viewFile)
    View viewFile;
    @BindView(R.id.viewClose)
    View view_close;

    /**
     * Writes the shared static field, which also changes where taps go in any sheet already
     * showing.
     */
    public CaptureAndSelectPhotoDialog(OpenCameraGallery openCameraGallery) {
        this.openCameraGallery = openCameraGallery;
    }
    public CaptureAndSelectPhotoDialog() {

    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        // The transparent background is applied to the parent that exists only after
        // setContentView, so those two steps cannot swap order.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.capture_select_image_video_dialog, null);
        dialog.setContentView(contentView);
        ((View) contentView.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        // Must precede setupListeners, since the view fields are null until bound.
        ButterKnife.bind(this, contentView);
        setupListeners();

    }

    private void setupListeners() {
        ctvOpenCamera.setOnClickListener(this);
        ctvOpenGallery.setOnClickListener(this);
        viewFile.setOnClickListener(this);
        view_close.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Camera, gallery and file each need a stored listener; without one the tap is ignored and
        // the sheet remains open.
        switch (v.getId()) {
            case R.id.viewPhoto:
                if (openCameraGallery != null) {
                    openCameraGallery.openCamera();
                    dismiss();
                }
                break;
            case R.id.viewGallery:
                if (openCameraGallery != null) {
                    openCameraGallery.openGallery();
                    dismiss();
                }
                break;
            case R.id.viewFile:
                if (openCameraGallery != null) {
                    openCameraGallery.openFileManager();
                    dismiss();
                }
                break;
            // Close does not depend on the listener.
            case R.id.viewClose:
                dismiss();
                break;

            default:
                break;
        }
    }
}
