package com.dorvofen.location_core;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

/**
 * Holds no state. Each check reads the current system setting, so results can differ between calls
 * and are not cached.
 */
public class PwLocationProviderConnectivityDetector {

    /** Return true if GPS is enabled in settings.
     * @param context the context used to reach the location service
     * @return true if the GPS provider is enabled
     */
    public boolean isGpsEnabled(Context context){
        // Reflects only the settings toggle, not whether a fix is currently available.
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
    public boolean isWifiConnectedOrConnecting(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State wifiState = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                .getState();
        // CONNECTING also counts, so this can be true before the Wi-Fi link carries traffic.
        return (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING);
    }
    public boolean isWifiOn(Context context) {
        WifiManager wifiManager = (WifiManager) context
                .getSystemService(Context.WIFI_SERVICE);
        // True whenever the radio is on, even if it has no network connection.
        return wifiManager.isWifiEnabled();
    }
    public boolean isBluetoothEnabled() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // No adapter means the device does not support Bluetooth
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }
}
