/*
 * Listens to the cut-segment confirmation dialog. On button 1 it marks the segment at the current
 * duration and tells the recording screen's handler to end the recording. Cancelling the dialog
 * does nothing.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Dialog;

import com.iflytek.ichang.views.dialog.DialogListener;

/**
 * "确认" (button 1) ends the recording where it is, as the song's end does (message 2).
 */
final class CutSegmentDialogListener implements DialogListener {
    final RecordControlClickListener listener;

    CutSegmentDialogListener(RecordControlClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onButtonClicked(Dialog dialog, int index, Object tag) {
        if (index == 1) {
            // Set before the message is sent, so the handler finds the cut point already stored.
            listener.activity.lastSegmentTime = listener.activity.recordDuration;
            // The same message the song's end uses, so ending early follows the same path.
            listener.activity.handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onCancelDialog(Dialog dialog, Object tag) {
    }
}
