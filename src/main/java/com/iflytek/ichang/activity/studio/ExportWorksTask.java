/*
 * Background task that copies the files left by a recording from the shared temporary recording
 * directory to a works item's own location. When the copying is done it hands the works item back
 * to RecordTuneActivity through onWorksExported. The pitch, score and mp3 files are always copied.
 * The pcm copy depends on the activity's skipPcm flag, and the log copy depends on
 * AppConfig.debug.
 */
package com.iflytek.ichang.activity.studio;

import android.os.SystemClock;

import com.selnotro.mi.wallpaper.AppConfig;
import com.selnotro.mi.wallpaper.StoragePathConstants;
import com.iflytek.alex.os.task.IChangAsyncTask;
import com.iflytek.ichang.domain.studio.Works;
import com.iflytek.ichang.utils.FileUtils;

import java.io.File;

final class ExportWorksTask extends IChangAsyncTask {
	final RecordTuneActivity activity;

	private ExportWorksTask(RecordTuneActivity recordtuneactivity) {
		super();
		activity = recordtuneactivity;
	}

	ExportWorksTask(RecordTuneActivity recordtuneactivity, byte byte0) {
		this(recordtuneactivity);
	}

	protected final Object doInBackground(Object params[]) {
		// Expects the first parameter to be a Works held in a Works array; an array of any other
		// type fails the cast.
		Works works = ((Works[]) params)[0];
		SystemClock.sleep(200L);
		// Target names are built by plain concatenation, so with localPath "a/" and resNo "7" the
		// pitch data lands in "a/7.pitch".
		FileUtils.copy(new File((new StringBuilder()).append(StoragePathConstants.recordTempDir).append("localpitch.data").toString()), new File((new StringBuilder()).append(works.localPath).append(works.resNo).append(".pitch").toString()), Boolean.valueOf(true), Boolean.valueOf(true));
		FileUtils.copy(new File((new StringBuilder()).append(StoragePathConstants.recordTempDir).append("localscore.data").toString()), new File((new StringBuilder()).append(works.localPath).append(works.resNo).append(".score").toString()), Boolean.valueOf(true), Boolean.valueOf(true));
		FileUtils.copy(new File((new StringBuilder()).append(StoragePathConstants.recordTempDir).append("music.mp3").toString()), new File((new StringBuilder()).append(works.localPath).append(works.resNo).append(".mp3").toString()), Boolean.valueOf(true), Boolean.valueOf(true));
		if (!activity.skipPcm)
			FileUtils.copy(new File((new StringBuilder()).append(StoragePathConstants.recordTempDir).append("music.pcm").toString()), new File((new StringBuilder()).append(works.localPath).append(works.resNo).append(".pcm").toString()), Boolean.valueOf(true), Boolean.valueOf(true));
		if (AppConfig.debug)
			FileUtils.copy(new File((new StringBuilder()).append(StoragePathConstants.recordTempDir).append("log.txt").toString()), new File((new StringBuilder()).append(works.localPath).append("/").append("log.txt").toString()), Boolean.valueOf(true), Boolean.valueOf(true));
		return works;
	}

	protected final void onPostExecute(Object obj) {
		// A null result, which only arises when the Works passed in was null, is ignored rather
		// than reported.
		Works works = (Works) obj;
		if (works != null)
			activity.onWorksExported(works);
	}
}
