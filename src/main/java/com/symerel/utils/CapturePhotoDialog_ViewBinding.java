/*
 * Assigns the camera and close views of a CapturePhotoDialog by resource id when it is bound, and
 * sets them to null in unbind.
 */
package com.symerel.utils;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.symerel.R;

public class CapturePhotoDialog_ViewBinding implements Unbinder {
    private CapturePhotoDialog target;

    public CapturePhotoDialog_ViewBinding(CapturePhotoDialog target, View source) {
        this.target = target;

        target.ctvOpenCamera = Utils.findRequiredView(source, R.id.viewPhoto, "field 'ctvOpenCamera'");
        target.view_close = Utils.findRequiredView(source, R.id.viewClose, "field 'view_close'");
    }

    @Override
    public void unbind() {
        CapturePhotoDialog target = this.target;
        // Throws on a second unbind, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctvOpenCamera = null;
        target.view_close = null;
    }
}
