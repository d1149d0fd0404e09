package com.iflytek.alex.os.task;

import android.os.AsyncTask;

/**
 * The app's background task: parameters, progress and result are plain objects.
 */
public abstract class IChangAsyncTask extends AsyncTask<Object, Object, Object> {
}
