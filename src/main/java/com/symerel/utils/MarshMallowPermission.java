/*
 * Wraps runtime permission checks and requests for storage, phone and camera. Checks run against
 * the activity given to the constructor. The single-permission requests go through a Fragment, so
 * that fragment receives the result callback. If the system says a rationale should be shown,
 * those requests only show an alert and make no request. The combined request instead shows an
 * alert whose button makes the request.
 */
package com.symerel.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class MarshMallowPermission {

    /**
     * Used only by the single-permission checks and requests; the combined methods take their own
     * activity or context.
     */
    private Activity activity;

    public MarshMallowPermission(Activity activity) {

        this.activity = activity;
    }

    public boolean checkPermissionForExternalStorage() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForExternalStorage(int requestCode, Fragment object) {

        // The rationale flag is true after an earlier denial that was not permanent. In that case
        // the user sees a message and the request must be started again later.
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            AlertOP.showAlert(activity, "Alert", "External Storage permission needed. Please allow in App Settings for additional functionality.");
        } else {
            object.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
        }
    }

    public boolean checkPermissionForPhone() {
        int result = ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        return result == PackageManager.PERMISSION_GRANTED;
    }

    public void requestPermissionForPhone(int requestCode, Fragment object) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
            AlertOP.showAlert(activity, "Alert", "Phone call permission needed. Please allow in App Settings for additional functionality.");
        } else {
            object.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, requestCode);
        }
    }

    /**
     * The activity parameter hides the field, so the rationale checks, the alert and the request
     * all use the caller's activity. Any permissions can be requested, but the rationale decision
     * looks only at camera and storage.
     */
    public void requestPermissionForExternalStorageAndCamera(int requestCode, Activity activity, final String... permissions) {
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA ) ||
                ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            AlertOP.showAlert(activity, "Alert", "Camera and External Storage permission needed. Please allow in App Settings, or allow here for additional functionality.",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request runs only when the alert button is pressed. Dismissing
                            // the alert another way requests nothing.
                            activity.requestPermissions(permissions, requestCode);
                        }
                    }
            );
        } else {
            activity.requestPermissions(permissions, requestCode);
        }
    }

    public boolean checkPermissionForExternalStorageAndCamera(Context context, String... permissions) {
        // Returns true without checking below Android 6.0, since permissions are granted at
        // install there. It also returns true for a null context, a null array or an empty array.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
