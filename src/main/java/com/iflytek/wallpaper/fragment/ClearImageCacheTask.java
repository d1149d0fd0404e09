package com.iflytek.wallpaper.fragment;

import android.app.Dialog;
import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Clears the image cache in the background, then closes the progress dialog and refreshes the page.
 */
final class ClearImageCacheTask extends AsyncTask<Void, Void, Void> {

    private final MyFragment fragment;
    private final Dialog dialog;

    ClearImageCacheTask(MyFragment fragment, int which, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /** Starts the task. */
    final void start(Void[] params) {
        execute(params);
    }

    @Override
    protected Void doInBackground(Void... params) {
        ImageLoader.getInstance().getDiskCache().clear();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (fragment.isAdded()) {
            fragment.refreshNumbers();
        }
    }
}
