/*
 * Reports whether a location fix is possible at all, by checking whether the network or GPS
 * provider is switched on. Each getInstance builds a new checker.
 */
package com.iflytek.ichang.utils;

import android.content.Context;
import android.location.LocationManager;

public final class LocationChecker {

    private final LocationManager manager;

    private LocationChecker(Context context) {
        manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationChecker getInstance(Context context) {
        return new LocationChecker(context);
    }

    /**
     * True when the network or GPS provider is on.
     */
    public boolean isAvailable() {
        // When the location service is missing, the manager is null and location counts as
        // unavailable.
        return manager != null && (manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || manager.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }
}
