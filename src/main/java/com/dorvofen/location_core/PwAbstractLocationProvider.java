package com.dorvofen.location_core;

import android.content.Context;

import java.lang.ref.WeakReference;

/**
 * A receiver of location updates from the system.
 *
 * <p>
 * Requests location updates from the system using
 * {@link #requestLocationUpdates(PwLocationListener)}
 *
 * Override {@link #requestLocationUpdates(PwLocationListener)} and
 * {@link #removeLocationUpdates(PwLocationListener)} to customize this.
 *
 */
public abstract class PwAbstractLocationProvider implements PwLocationProvider {

    /**
     * Held weakly so the provider does not keep an Activity or other Context alive. getContext
     * returns null once that Context has been collected.
     */
    private WeakReference<Context> mContextWeakReference;

    protected boolean mUpdating = false;

    private PwLocationProviderConnectivityDetector pwLocationProviderConnectivityDetector;

    private PwLocationInterceptor mPwLocationInterceptor;

    /**
     * Leaves the weak reference, detector and interceptor unset, so getContext must not be called
     * on instances built this way.
     */
    protected PwAbstractLocationProvider() {
    }

    /**
     * Sets only the context; getLocationInterceptor and getPwLocationProviderConnectivityDetector
     * return null for instances built this way.
     */
    protected PwAbstractLocationProvider(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context should not be null");
        }
        mContextWeakReference = new WeakReference<Context>(context);
    }

    protected PwAbstractLocationProvider(
            Context context,
            PwLocationProviderConnectivityDetector pwLocationProviderConnectivityDetector,
            PwLocationInterceptor pwLocationInterceptor) {
        if (context == null) {
            throw new IllegalArgumentException("context should not be null");
        }
        if (pwLocationProviderConnectivityDetector == null) {
            throw new IllegalArgumentException("pwLocationProviderConnectivityDetector should not be null");
        }
        if (pwLocationInterceptor == null) {
            throw new IllegalArgumentException("pwLocationInterceptor should not be null");
        }
        mContextWeakReference = new WeakReference<Context>(context);
        this.pwLocationProviderConnectivityDetector = pwLocationProviderConnectivityDetector;
        this.mPwLocationInterceptor = pwLocationInterceptor;
    }

    /**
     * Indicates whether location updates are currently being receieved.
     *
     * @return true if it is updating
     */
    public boolean isUpdating() {
        return mUpdating;
    }

    /**
     * Request location updates for this receiver.
     *
     * <p>
     * Updates previous settings used when requesting location updates.
     *
     * @throws IllegalArgumentException
     *             if pwLocationListener is null
     * @param pwLocationListener The listener to be notified of new location updates.
     */
    @Override
    public void requestLocationUpdates(PwLocationListener pwLocationListener) {

        if (pwLocationListener == null) {
            throw new IllegalArgumentException("pwLocationListener can't be null");
        }

        // isUpdating becomes true only here, so overrides need to call through to keep it
        // accurate. The flag is set only after the null check passes.
        mUpdating = true;

    }

    /**
     * Stop receiving location updates.
     *
     * @param pwLocationListener The listener to be removed.
     */
    @Override
    public void removeLocationUpdates(PwLocationListener pwLocationListener) {
        // Clears the flag whatever listener is passed, including null.
        mUpdating = false;
    }

    public PwLocationInterceptor getLocationInterceptor() {
        return this.mPwLocationInterceptor;
    }

    protected PwLocationProviderConnectivityDetector getPwLocationProviderConnectivityDetector() {
        return this.pwLocationProviderConnectivityDetector;
    }

    /**
     * Gets the first update time.
     *
     * @return the first update time
     */
    @Override
    public long getFirstUpdateTime() {
        return 0;
    }

    public Context getContext() {
        // May be null after collection, so callers must check the result.
        return mContextWeakReference.get();
    }
}
