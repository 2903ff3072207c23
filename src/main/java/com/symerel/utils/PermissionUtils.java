package com.symerel.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks that ask for whatever is missing. Both checks return false after
 * asking, so the caller's action runs on the next tap once the user has allowed it.
 */
public class PermissionUtils {

    /**
     * The code MainActivity.onRequestPermissionsResult handles before it opens the image chooser.
     */
    private static final int CAMERA_STORAGE_REQUEST_CODE = 3;

    /**
     * Camera and storage, needed before Activities.selectImage.
     */
    public boolean checkIfAlreadyHavePermission(Context context, Activity activity) {
        List<String> permissions = storagePermissions();
        permissions.add(Manifest.permission.CAMERA);
        String[] missing = getMissingPermissions(context, permissions);
        if (missing.length == 0) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, missing, CAMERA_STORAGE_REQUEST_CODE);
        return false;
    }

    /**
     * Storage, needed before a download to the public Downloads folder. When the user has refused
     * before, a Snackbar on view explains why and asks again from its action.
     */
    public boolean checkPermission(Activity activity, int requestCode, View view) {
        String[] missing = getMissingPermissions(activity, storagePermissions());
        if (missing.length == 0) {
            return true;
        }
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, missing[0])) {
            Snackbar.make(view, "Storage permission is needed to download this file.", Snackbar.LENGTH_LONG)
                    .setAction("Allow", v -> ActivityCompat.requestPermissions(activity, missing, requestCode))
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, missing, requestCode);
        }
        return false;
    }

    /**
     * From API 33 the storage permissions can no longer be granted, and none is needed for
     * downloads or the pickers, so the list is empty there.
     */
    private List<String> storagePermissions() {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        return permissions;
    }

    private String[] getMissingPermissions(Context context, List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
