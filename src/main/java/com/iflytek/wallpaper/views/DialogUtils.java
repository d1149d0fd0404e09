package com.iflytek.wallpaper.views;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.iflytek.ichang.activity.ActivityNavigator;
import com.iflytek.ichang.views.dialog.DialogListener;
import com.iflytek.ichang.views.dialog.MessageDialog;

/**
 * Progress and message dialogs over the top activity.
 */
public final class DialogUtils {

    /** Told which button (0 first) was pressed. */
    public interface OnButtonClickListener {
        void onClick(int which);
    }

    private DialogUtils() {
    }

    /** Shows a progress dialog with the message. */
    public static Dialog showProgress(String message, boolean cancelable) {
        Activity activity = ActivityNavigator.getInstance().getTopActivity();
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        dialog.show();
        return dialog;
    }

    /** Shows a message with its buttons; the listener may be null. */
    public static Dialog showMessage(String title, String message, String[] buttons, OnButtonClickListener listener, boolean cancelable) {
        return MessageDialog.show(title, message, buttons, new DialogListener() {
            @Override
            public void onButtonClicked(Dialog dialog, int index, Object tag) {
                if (listener != null) {
                    listener.onClick(index);
                }
            }

            @Override
            public void onCancelDialog(Dialog dialog, Object tag) {
            }
        }, cancelable, true, null);
    }
}
