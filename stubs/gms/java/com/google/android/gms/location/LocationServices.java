/*
 * Stand-in for com.google.android.gms.location.LocationServices of Google Play services
 * (play-services-location), which no machine here runs (README, "Stand-ins"). Its fused location
 * client is backed by Android's LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
