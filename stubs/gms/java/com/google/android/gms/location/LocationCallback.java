/*
 * Stand-in for com.google.android.gms.location.LocationCallback of Google Play services
 * (play-services-location), which no machine here runs (README, "Stand-ins").
 */
package com.google.android.gms.location;

public class LocationCallback {

    public void onLocationResult(LocationResult result) {
    }
}
