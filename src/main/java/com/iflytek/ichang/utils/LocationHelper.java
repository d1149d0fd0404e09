/*
 * Listens for fixes from whichever of the network and GPS providers are on, delivered on the main
 * looper. Each fix is reverse-geocoded into province, city, postal code and first address line
 * before the callback is called. Listening starts in the constructor and lasts until stop, so the
 * callback may fire many times.
 */
package com.iflytek.ichang.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

/**
 * Asks the location providers for one fix, names the place with the Geocoder and hands it to the callback.
 */
public final class LocationHelper implements LocationListener {

    private final Context context;
    private final LocationCallback callback;
    private final LocationManager manager;

    public LocationHelper(Context context, LocationCallback callback) {
        this.context = context;
        this.callback = callback;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Without location permission, requestLocationUpdates throws SecurityException; it is
        // logged and no fix ever arrives.
        try {
            for (String provider : new String[]{LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER}) {
                if (manager.isProviderEnabled(provider)) {
                    // Zero time and distance limits mean every fix the provider produces is
                    // delivered.
                    manager.requestLocationUpdates(provider, 0L, 0f, this, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void stop() {
        // Unregisters from both providers; updates continue until this is called.
        manager.removeUpdates(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // These stay null when the Geocoder fails or finds no address, but the coordinates are
        // still passed on.
        String province = null, city = null, address = null, cityCode = null;
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address place = found.get(0);
                province = place.getAdminArea();
                city = place.getLocality();
                // The postal code is what is passed on as cityCode.
                cityCode = place.getPostalCode();
                address = place.getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        callback.onLocationResult(location.getLatitude(), location.getLongitude(), cityCode, province, city, address);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
