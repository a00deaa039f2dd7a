/*
 * Checks that a PwLocationUpdateResult built from a Play services ConnectionResult carries over
 * its error code, NETWORK_ERROR here, and reports success only for ConnectionResult.SUCCESS.
 */
package com.dorvofen.location_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.common.ConnectionResult;

import org.junit.Test;

public class PwLocationUpdateResultTest {

    @Test
    public void takesTheConnectionResultsCode() {
        PwLocationUpdateResult failed = new PwLocationUpdateResult(
                new ConnectionResult(ConnectionResult.NETWORK_ERROR));
        assertEquals(PwLocationUpdateResult.NETWORK_ERROR, failed.getErrorCode());
        assertFalse(failed.isSuccess());
        assertTrue(new PwLocationUpdateResult(new ConnectionResult(ConnectionResult.SUCCESS)).isSuccess());
    }
}
