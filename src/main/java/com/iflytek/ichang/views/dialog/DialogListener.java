package com.iflytek.ichang.views.dialog;

import android.app.Dialog;

/**
 * Answers a {@link MessageDialog}: the button pressed (0 first) or the dialog cancelled, with its tag.
 */
public interface DialogListener {

    void onButtonClicked(Dialog dialog, int index, Object tag);

    void onCancelDialog(Dialog dialog, Object tag);
}
