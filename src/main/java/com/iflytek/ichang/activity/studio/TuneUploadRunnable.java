/*
 * Uploads music.pcm from the temporary record folder, using tuneEngine's parameters and the
 * activity's upload callback. tuneEngine must be non-null when this runs.
 */
package com.iflytek.ichang.activity.studio;

import com.selnotro.mi.wallpaper.StoragePathConstants;
import com.iflytek.ichang.audio.process.AudioUploader;

final class TuneUploadRunnable implements Runnable {
    final CappellaTuneActivity activity;

    TuneUploadRunnable(final CappellaTuneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        new AudioUploader().init(this.activity.tuneEngine.getParams()).upload(StoragePathConstants.recordTempDir + "music.pcm", CappellaTuneActivity.getUploadCallback(this.activity));
    }
}
