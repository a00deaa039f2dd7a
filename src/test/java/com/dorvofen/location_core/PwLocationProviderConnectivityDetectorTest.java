/*
 * Drives PwLocationProviderConnectivityDetector through Robolectric's shadows, switching each
 * system state on and off and checking that the detector's answer follows it. The states are the
 * GPS provider flag, the Wi-Fi radio, the Wi-Fi network state and the Bluetooth adapter. The
 * detector takes the context on each call, so one detector instance serves every test.
 */
package com.dorvofen.location_core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PwLocationProviderConnectivityDetectorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final PwLocationProviderConnectivityDetector detector = new PwLocationProviderConnectivityDetector();

    @Test
    public void isGpsEnabledFollowsTheGpsSetting() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(detector.isGpsEnabled(context));
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(detector.isGpsEnabled(context));
    }

    @Test
    public void isWifiOnFollowsTheRadio() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.setWifiEnabled(true);
        assertTrue(detector.isWifiOn(context));
        wifiManager.setWifiEnabled(false);
        assertFalse(detector.isWifiOn(context));
    }

    @Test
    public void isWifiConnectedOrConnectingCountsConnectingButNotDisconnected() {
        // CONNECTING counts as true, so a network that is still being joined is reported, while
        // DISCONNECTED gives false.
        assertTrue(wifiConnectedOrConnecting(NetworkInfo.State.CONNECTED));
        assertTrue(wifiConnectedOrConnecting(NetworkInfo.State.CONNECTING));
        assertFalse(wifiConnectedOrConnecting(NetworkInfo.State.DISCONNECTED));
    }

    private boolean wifiConnectedOrConnecting(NetworkInfo.State state) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the state differs between calls. The network is always Wi-Fi and marked available,
        // so the detector's answer rests on the state alone.
        shadowOf(connectivityManager).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, state));
        return detector.isWifiConnectedOrConnecting(context);
    }

    @Test
    public void isBluetoothEnabledNeedsAnEnabledAdapter() {
        // Toggling the same default adapter shows that the result tracks whether the adapter is
        // enabled, not merely that it exists.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        assertTrue(detector.isBluetoothEnabled());
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        assertFalse(detector.isBluetoothEnabled());
        // This simulates a device without Bluetooth support, and the detector must then answer
        // false rather than fail.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        assertFalse(detector.isBluetoothEnabled());
    }
}
