/*
 * Runs an app's GPS provider built on location_core from end to end in Robolectric, with
 * ShadowLocationManager acting as the device's GPS. With GPS off, it shows that the provider is
 * unavailable and opens the location-service dialog, whose positive button prints the settings
 * action to open. With GPS on, it requests updates, simulates two fixes and then removes updates.
 * The LocationManager delivers fixes to GpsLocationInterceptor, which is the registered system
 * listener, and the interceptor passes them on to the PwLocationListener that the provider
 * attached. Results are printed, not asserted.
 */
package com.dorvofen.location_core.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;

import com.dorvofen.location_core.PwAbstractLocationProvider;
import com.dorvofen.location_core.PwLocationInterceptor;
import com.dorvofen.location_core.PwLocationListener;
import com.dorvofen.location_core.PwLocationProviderConnectivityDetector;
import com.dorvofen.location_core.PwLocationServiceDialogFragment;
import com.dorvofen.location_core.PwLocationUpdateResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLocationManager;

/**
 * The library's example: an app's GPS provider built on location_core, with Robolectric as the
 * app's host and its ShadowLocationManager as the device's GPS. Run it with
 * {@code mvn -q test -Dtest=LocationExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationExample {

    /** Forwards each location from the system to the attached PwLocationListener. */
    static class GpsLocationInterceptor extends PwLocationInterceptor {
        @Override
        public void onLocationChanged(Location location) {
            // The listener is null until requestLocationUpdates attaches one, so fixes that arrive
            // before that are dropped.
            if (mPwLocationListener != null) {
                mPwLocationListener.onLocationChanged(location);
            }
        }
    }

    /** A custom provider served by the system's GPS provider. */
    static class GpsLocationProvider extends PwAbstractLocationProvider {

        GpsLocationProvider(Context context) {
            super(context, new PwLocationProviderConnectivityDetector(), new GpsLocationInterceptor());
        }

        private LocationManager getLocationManager() {
            return (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        }

        @Override
        public boolean isAvailable() {
            // Availability follows only the system GPS provider flag, read through the detector on
            // every call, so it changes as soon as the setting does.
            return getPwLocationProviderConnectivityDetector().isGpsEnabled(getContext());
        }

        @Override
        public String getSettingIntentAction() {
            return Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        }

        @Override
        public String locationProviderName() {
            return LOCATION_PROVIDER_GPS;
        }

        @Override
        public void requestLocationUpdates(PwLocationListener pwLocationListener) {
            // The base call runs first and throws IllegalArgumentException for a null listener.
            // Nothing below it then runs, so the system never gets a registration with no listener
            // behind it.
            super.requestLocationUpdates(pwLocationListener);
            getLocationInterceptor().setPwLocationListener(pwLocationListener);
            getLocationInterceptor().setProvider(locationProviderName());
            // A minimum time of 0 and a minimum distance of 0 ask for every fix. The system holds
            // the interceptor, not the caller's listener, so the interceptor must be a platform
            // LocationListener.
            getLocationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0,
                    getLocationInterceptor());
        }

        @Override
        public void removeLocationUpdates(PwLocationListener pwLocationListener) {
            super.removeLocationUpdates(pwLocationListener);
            // removeUpdates must receive the object that was registered, here whatever
            // getLocationInterceptor returns, or the system keeps delivering to it.
            getLocationManager().removeUpdates(getLocationInterceptor());
        }
    }

    @Test
    public void run() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShadowLocationManager gps = shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE));
        final GpsLocationProvider provider = new GpsLocationProvider(activity);

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        System.out.println("GPS off: provider available = " + provider.isAvailable());
        System.out.println("GPS off: update result error code = "
                + new PwLocationUpdateResult(PwLocationUpdateResult.LOCATION_SOURCE_ERROR).getErrorCode());
        PwLocationServiceDialogFragment dialogFragment = PwLocationServiceDialogFragment.newInstance(
                android.R.string.unknownName, android.R.string.dialog_alert_title,
                android.R.string.ok, Integer.MIN_VALUE);
        dialogFragment.setOnPositiveClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                System.out.println("Dialog's positive button: open settings " + provider.getSettingIntentAction());
            }
        });
        dialogFragment.show(activity.getSupportFragmentManager(), "location_service");
        activity.getSupportFragmentManager().executePendingTransactions();
        System.out.println("Location-service dialog shown: " + dialogFragment.getDialog().isShowing());
        ((AlertDialog) dialogFragment.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The positive click's callback runs through the main looper, so idling it prints the
        // settings action before GPS is switched on.
        shadowOf(Looper.getMainLooper()).idle();

        gps.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        System.out.println("GPS on: provider available = " + provider.isAvailable());
        PwLocationListener printer = new PwLocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                System.out.println("Location received: " + location.getLatitude() + ", " + location.getLongitude());
            }
        };
        provider.requestLocationUpdates(printer);
        // The two fixes are 0.001 degrees apart in both latitude and longitude. With zero minimum
        // time and distance, both reach the printer.
        gps.simulateLocation(fix(52.5200, 13.4050));
        gps.simulateLocation(fix(52.5210, 13.4060));
        // Runs anything queued on the main looper, so the printed fixes appear before the
        // isUpdating line.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("After requestLocationUpdates: isUpdating = " + provider.isUpdating());
        provider.removeLocationUpdates(printer);
        System.out.println("After removeLocationUpdates: isUpdating = " + provider.isUpdating());
    }

    /**
     * Builds a fix tagged with the GPS provider name that has only latitude and longitude set.
     */
    private static Location fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }
}
