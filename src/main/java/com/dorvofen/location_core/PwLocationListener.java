package com.dorvofen.location_core;

import android.location.Location;

/**
 * The listener to be notified of new location updates by a PwLocationProvider, directly or
 * through a PwLocationInterceptor.
 */
public interface PwLocationListener {

    /**
     * Called when a new location is available.
     *
     * @param location the new location
     */
    public void onLocationChanged(Location location);
}
