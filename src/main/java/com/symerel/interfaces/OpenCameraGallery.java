package com.symerel.interfaces;

/**
 * Source chosen in CaptureAndSelectPhotoDialog or CapturePhotoDialog.
 */
public interface OpenCameraGallery {

    void openCamera();

    void openGallery();

    void openFileManager();
}
