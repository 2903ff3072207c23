/*
 * Stand-in for com.google.android.gms.location.FusedLocationProviderClient of Google Play services
 * (play-services-location), which no machine here runs (README, "Stand-ins"). It asks Android's
 * LocationManager instead of the fused provider; the caller holds the location permissions.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.tasks.Task;

import java.util.Collections;

public class FusedLocationProviderClient {

    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known location of the enabled providers, or null when none has one. */
    public Task<Location> getLastLocation() {
        Location last = null;
        for (String provider : manager.getProviders(true)) {
            Location location = manager.getLastKnownLocation(provider);
            if (location != null && (last == null || location.getTime() > last.getTime())) last = location;
        }
        return new Task<>(last);
    }

    /** High accuracy listens to GPS when it is on, otherwise to the network provider. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        String provider = request.priority == LocationRequest.PRIORITY_HIGH_ACCURACY
                && manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        manager.requestLocationUpdates(provider, request.interval, 0, new LocationListener() {
            int updates;

            @Override
            public void onLocationChanged(Location location) {
                if (++updates >= request.numUpdates) manager.removeUpdates(this);
                callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
            }
        }, looper);
        return new Task<>(null);
    }
}
