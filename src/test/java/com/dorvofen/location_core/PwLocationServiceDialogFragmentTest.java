/*
 * Shows a PwLocationServiceDialogFragment built from framework string resources inside a bare
 * FragmentActivity, then checks the AlertDialog it produces. The title and message must come from
 * the resources, the positive button must be visible and the negative one hidden. The dialog must
 * cancel on back but not on a touch outside. A click on the positive button must reach the
 * listener set with setOnPositiveClick.
 */
package com.dorvofen.location_core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PwLocationServiceDialogFragmentTest {

    @Test
    public void showsTitleMessageAndOnlyThePositiveButtonWhichCallsItsListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The arguments run message, title, positive label, negative label, as the assertions
        // below show. With Integer.MIN_VALUE as the negative label, the test expects no negative
        // button.
        PwLocationServiceDialogFragment fragment = PwLocationServiceDialogFragment.newInstance(
                android.R.string.unknownName, android.R.string.dialog_alert_title,
                android.R.string.ok, Integer.MIN_VALUE);
        final boolean[] clicked = {false};
        fragment.setOnPositiveClick(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                clicked[0] = true;
            }
        });
        fragment.show(activity.getSupportFragmentManager(), "location");
        // show only queues a fragment transaction; executing it now creates the dialog, so
        // getDialog below returns it.
        activity.getSupportFragmentManager().executePendingTransactions();

        AlertDialog dialog = (AlertDialog) fragment.getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(android.R.string.dialog_alert_title), shadowOf(dialog).getTitle());
        assertEquals(activity.getString(android.R.string.unknownName), shadowOf(dialog).getMessage());
        assertEquals(View.VISIBLE, dialog.getButton(AlertDialog.BUTTON_POSITIVE).getVisibility());
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        assertTrue(shadowOf(dialog).isCancelable());
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The click's listener call goes through the main looper, so the looper must be idled
        // before the flag is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clicked[0]);
    }
}
