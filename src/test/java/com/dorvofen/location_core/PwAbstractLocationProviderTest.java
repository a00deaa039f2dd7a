/*
 * Checks that a subclass of PwAbstractLocationProvider keeps the base class's contract. The
 * constructor refuses a null context, connectivity detector or interceptor, and
 * requestLocationUpdates refuses a null listener without starting. A location fed to the
 * interceptor must also reach the listener the subclass attached. The two nested classes play a
 * caller's own interceptor and provider: the provider hands the listener to the interceptor after
 * the base call, so updates flow from interceptor to listener.
 */
package com.dorvofen.location_core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PwAbstractLocationProviderTest {

    /** A caller's interceptor: forwards each location to the attached listener. */
    private static class ForwardingInterceptor extends PwLocationInterceptor {
        @Override
        public void onLocationChanged(Location location) {
            // mPwLocationListener stays null until the provider attaches one, so a location that
            // arrives earlier is dropped rather than raising a NullPointerException.
            if (mPwLocationListener != null) {
                mPwLocationListener.onLocationChanged(location);
            }
        }
    }

    /** A caller's provider: attaches the listener to its interceptor. */
    private static class CustomProvider extends PwAbstractLocationProvider {
        CustomProvider(Context context, PwLocationProviderConnectivityDetector detector,
                PwLocationInterceptor interceptor) {
            super(context, detector, interceptor);
        }

        @Override
        public void requestLocationUpdates(PwLocationListener pwLocationListener) {
            // The base call comes first: when it throws for a null listener, the interceptor is
            // never given one.
            super.requestLocationUpdates(pwLocationListener);
            getLocationInterceptor().setPwLocationListener(pwLocationListener);
        }

        @Override
        public boolean isAvailable() {
            return true;
        }

        @Override
        public String getSettingIntentAction() {
            return null;
        }

        @Override
        public String locationProviderName() {
            return LOCATION_PROVIDER_MOCK;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void updatesReachTheListenerThroughTheInterceptorWhileRequested() {
        CustomProvider provider = new CustomProvider(context,
                new PwLocationProviderConnectivityDetector(), new ForwardingInterceptor());
        try {
            provider.requestLocationUpdates(null);
            fail("a null listener must be refused");
        } catch (IllegalArgumentException expected) {
            // A refused request must leave isUpdating false, so a failed call leaves no trace in
            // the provider's state.
            assertFalse(provider.isUpdating());
        }

        final List<Location> received = new ArrayList<Location>();
        provider.requestLocationUpdates(new PwLocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                received.add(location);
            }
        });
        assertTrue(provider.isUpdating());
        Location location = new Location("gps");
        // Feeding the interceptor directly plays the system's part. assertSame checks that the
        // very same object, not an equal one, reaches the listener.
        provider.getLocationInterceptor().onLocationChanged(location);
        assertSame(location, received.get(0));

        // Removal is passed null here, yet the test expects updating to stop, so stopping does not
        // depend on naming the listener that was added.
        provider.removeLocationUpdates(null);
        assertFalse(provider.isUpdating());
    }

    @Test
    public void constructorRefusesNullContextDetectorOrInterceptor() {
        PwLocationProviderConnectivityDetector detector = new PwLocationProviderConnectivityDetector();
        PwLocationInterceptor interceptor = new ForwardingInterceptor();
        // Each row nulls exactly one of the three arguments, so every null check is exercised on
        // its own.
        Object[][] cases = {{null, detector, interceptor}, {context, null, interceptor},
                {context, detector, null}};
        for (Object[] c : cases) {
            try {
                new CustomProvider((Context) c[0], (PwLocationProviderConnectivityDetector) c[1],
                        (PwLocationInterceptor) c[2]);
                fail("a null argument must be refused");
            } catch (IllegalArgumentException expected) {
            }
        }
    }
}
