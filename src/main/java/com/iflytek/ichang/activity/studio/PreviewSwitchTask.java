package com.iflytek.ichang.activity.studio;

import android.os.AsyncTask;

/**
 * Switches the preview button once the click's work is done: its tag and label show the other state.
 */
final class PreviewSwitchTask extends AsyncTask<Void, Void, Void> {
    final RecordControlClickListener listener;
    final boolean wasPreview;

    PreviewSwitchTask(RecordControlClickListener listener, boolean wasPreview) {
        this.listener = listener;
        this.wasPreview = wasPreview;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        listener.activity.previewButton.setTag(!wasPreview);
        listener.activity.refreshViews();
    }
}
