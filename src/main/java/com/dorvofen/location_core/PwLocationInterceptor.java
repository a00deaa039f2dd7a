package com.dorvofen.location_core;

import android.location.LocationListener;

/**
 * This class is intended to be internally implemented by the PwLocationProvider.
 * The reason we are not using the android.location.LocationListener on its own is that we need a
 * way to overcome some limitations on third party library like the Google Play Services FLP. Also,
 * there is no way of knowing if the LocationListener is already registered. To solve those
 * limitation what we are doing is to keep track and intercept the calls from the managed provider
 * like the FLP to the PwLocationListener. A PwLocationInterceptor should be attached to the
 * Managed PwLocationProvider in order to listen the callbacks.
 */
public abstract class PwLocationInterceptor implements LocationListener {

    public static final String KEY_EXTRA_MAP_INDEX = "mapIndex";

    /**
     * Null until setPwLocationListener is called, so subclasses that forward callbacks need to
     * check it first.
     */
    protected PwLocationListener mPwLocationListener;

    /**
     * Null until setProvider is called.
     */
    protected String provider;

    public void setProvider(String provider) {
        this.provider = provider;
    }

    /** Attach the PwLocationListener to the underline managed PwLocationProvider.
     *
     * @param pwLocationListener the listener that receives the intercepted callbacks
     */
    public void setPwLocationListener(PwLocationListener pwLocationListener) {
        // Replaces any previously attached listener. Only one is held at a time, and passing null
        // detaches it.
        this.mPwLocationListener = pwLocationListener;
    }

    public PwLocationListener getPwLocationListener() {
        return mPwLocationListener;
    }
}
