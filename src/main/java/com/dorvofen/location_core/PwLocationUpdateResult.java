package com.dorvofen.location_core;

import com.google.android.gms.common.ConnectionResult;

/**
 * Represents updates to an activity's starting location updates.
 *
 */
public class PwLocationUpdateResult {

    /**
     * Codes 7, 8 and 10 line up with ConnectionResult values, since that constructor passes its
     * code through unchanged.
     */
    public static final int SUCCESS = 0;
    public static final int NETWORK_ERROR = 7;
    public static final int INTERNAL_ERROR = 8;
    public static final int DEVELOPER_ERROR = 10;
    /**
     * Local codes start at 100 to stay clear of codes taken from ConnectionResult.
     */
    public static final int BLUETOOTH_ERROR = 100;
    public static final int LOCATION_SOURCE_ERROR = 101;
    public static final int DEVELOPMENT_SETTINGS_ERROR = 102;

    private int errorCode;

    /**
     * Set only by the ConnectionResult constructor; null otherwise.
     */
    private ConnectionResult connectionResult;

    /**
     * connectionResult must not be null. Its error code becomes this result's code as is.
     */
    public PwLocationUpdateResult(ConnectionResult connectionResult) {
        this(connectionResult.getErrorCode());
        this.connectionResult = connectionResult;
    }

    public PwLocationUpdateResult(int errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Gets the error corresponding to the location update status, or
     * SUCCESS if background location activity started successfully.
     *
     * @return The error code for the operation requested when the status changed.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Returns true if status indicates success.
     *
     * @return true if background location has been started. Otherwise it returns false.
     */
    public boolean isSuccess() {
        return errorCode == SUCCESS;
    }
}
