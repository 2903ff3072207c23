/*
 * Assigns the four view fields of a CaptureAndSelectPhotoDialog by resource id when ButterKnife
 * binds it, and sets them to null in unbind.
 */
package com.symerel.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;

public class CaptureAndSelectPhotoDialog_ViewBinding implements Unbinder {
    private CaptureAndSelectPhotoDialog target;

    public CaptureAndSelectPhotoDialog_ViewBinding(CaptureAndSelectPhotoDialog target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent from the layout.
        target.ctvOpenCamera = Utils.findRequiredView(source, R.id.viewPhoto, "field 'ctvOpenCamera'");
        target.ctvOpenGallery = Utils.findRequiredView(source, R.id.viewGallery, "field 'ctvOpenGallery'");
        target.view_close = Utils.findRequiredView(source, R.id.viewClose, "field 'view_close'");
        target.viewFile = Utils.findRequiredView(source, R.id.viewFile, "field 'viewFile'");
    }

    @Override
    public void unbind() {
        CaptureAndSelectPhotoDialog target = this.target;
        // A repeated unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctvOpenCamera = null;
        target.ctvOpenGallery = null;
        target.view_close = null;
        target.viewFile = null;
    }
}
