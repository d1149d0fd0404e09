/*
 * Copies the temporary recording into the work's own files on a background thread. When that
 * finishes, it hands the Works back to CappellaTuneActivity.
 */
package com.iflytek.ichang.activity.studio;

import com.selnotro.mi.wallpaper.StoragePathConstants;
import com.iflytek.alex.os.task.IChangAsyncTask;
import com.iflytek.ichang.domain.studio.Works;
import com.iflytek.ichang.utils.FileUtils;

import java.io.File;

final class SaveWorksTask extends IChangAsyncTask {
    final CappellaTuneActivity activity;

    private SaveWorksTask(CappellaTuneActivity cappellaTuneActivity) {
        super();
        this.activity = cappellaTuneActivity;
    }

    SaveWorksTask(CappellaTuneActivity cappellaTuneActivity, byte unused) {
        this(cappellaTuneActivity);
    }

    @Override
    protected final Object doInBackground(final Object[] array) {
        // Only the first argument is read. execute must get a Works array whose first element is
        // non-null, because its fields build the target paths.
        final Works works = ((Works[])array)[0];
        // The target path is plain concatenation: localPath "/x/" and resNo 7 give "/x/7.mp3". For
        // the file to land inside the folder, localPath must end with a separator.
        FileUtils.copyFile(new File(StoragePathConstants.recordTempDir + "music.mp3"), new File(works.localPath + works.resNo + ".mp3"), true, true);
        // The pcm copy is skipped when the activity's mp3Only flag is set.
        if (!activity.mp3Only) {
            FileUtils.copyFile(new File(StoragePathConstants.recordTempDir + "music.pcm"), new File(works.localPath + works.resNo + ".pcm"), true, true);
        }
        return works;
    }

    @Override
    protected final void onPostExecute(final Object o) {
        Works works = (Works) o;
        if (works != null) {
            CappellaTuneActivity.onWorksSaved(this.activity, works);
        }
    }
}
