/*
 * Test helper that reads or answers the newest dialog Robolectric recorded; both methods assume
 * the screen has just shown one.
 */
package com.android.test.test;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Reads and answers the dialog that a screen showed last. */
class Dialogs {
    static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog has been shown, so an assertion on the message fails as a
        // plain mismatch.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Types the values into the fields of the latest dialog, in order, and presses 确定. */
    static void enter(int[] fields, double... values) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fields and values pair by index; extra values are ignored and too few values throw.
        // String.valueOf types 1 as "1.0".
        for (int i = 0; i < fields.length; i++) {
            ((TextView) dialog.findViewById(fields[i])).setText(String.valueOf(values[i]));
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the click posted, so the screen's state is updated
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
