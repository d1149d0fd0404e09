/*
 * Builds an AlertDialog on the activity that ActivityNavigator reports on top, shows it and
 * returns it. It returns null when there is no top activity or that activity is finishing. Up to
 * three buttons map to the negative, neutral and positive slots. Each press or cancel is reported
 * to the listener with the tag.
 */
package com.iflytek.ichang.views.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.iflytek.ichang.activity.ActivityNavigator;

/**
 * A message with up to three buttons over the top activity; buttons are indexed from 0 in the order given.
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    public static Dialog show(String title, String message, String[] buttons, DialogListener listener,
                              boolean cancelable, boolean dismissOnClick, Object tag) {
        Activity activity = ActivityNavigator.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setMessage(message).setCancelable(cancelable);
        if (title != null && title.length() > 0) {
            builder.setTitle(title);
        }
        // A one-slot array lets the listeners, made before the dialog exists, pass the dialog on
        // later.
        AlertDialog[] shown = new AlertDialog[1];
        DialogInterface.OnClickListener click = (dialog, which) -> {
            // Maps the slot back to the caller's index. With two buttons, negative gives 0 and
            // positive gives 1. With three buttons the slots give 0, 1 and 2. A single button sits
            // in the positive slot and gives 0.
            int index = which == DialogInterface.BUTTON_NEGATIVE ? 0
                    : which == DialogInterface.BUTTON_NEUTRAL ? 1 : buttons.length - 1;
            if (listener != null) {
                listener.onButtonClicked(shown[0], index, tag);
            }
        };
        // With null or no buttons the dialog has none, and it can then be closed only by
        // cancelling, if cancelable.
        if (buttons != null && buttons.length > 0) {
            if (buttons.length == 1) {
                builder.setPositiveButton(buttons[0], click);
            } else {
                builder.setNegativeButton(buttons[0], click);
                // Only the second of three or more buttons goes to the neutral slot; buttons
                // between the second and the last are not shown.
                if (buttons.length > 2) {
                    builder.setNeutralButton(buttons[1], click);
                }
                builder.setPositiveButton(buttons[buttons.length - 1], click);
            }
        }
        // Back press or outside touch, when cancelable, reaches onCancelDialog instead of
        // onButtonClicked.
        builder.setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onCancelDialog(shown[0], tag);
            }
        });
        shown[0] = builder.create();
        shown[0].show();
        return shown[0];
    }
}
