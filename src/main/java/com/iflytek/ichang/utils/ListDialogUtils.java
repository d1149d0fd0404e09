package com.iflytek.ichang.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.iflytek.ichang.activity.ActivityNavigator;

/**
 * A list of choices with a cancel button, over the top activity.
 */
public final class ListDialogUtils {

    /**
     * Answers the choice: its index, its text and the dialog's tag.
     */
    public interface OnItemClickListener {
        void onItemClick(int index, String item, Object tag);
    }

    private ListDialogUtils() {
    }

    public static void showListDialog(final String[] items, String cancelText, final OnItemClickListener listener,
                                      final Object tag) {
        Activity activity = ActivityNavigator.getInstance().getTopActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> listener.onItemClick(which, items[which], tag))
                .setNegativeButton(cancelText, null)
                .show();
    }
}
