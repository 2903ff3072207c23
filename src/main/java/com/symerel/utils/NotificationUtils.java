package com.symerel.utils;

import android.content.Context;

/**
 * Notification helper the download screens create with their context.
 */
public class NotificationUtils {

    private Context context;

    public NotificationUtils(Context context) {
        this.context = context;
    }
}
