/*
 * Empties the HTTP cache, the audio cache directory, the temp-file path and the image directory,
 * then reports the outcome to SystemSettingActivity's handler.
 */
package com.iflytek.ichang.activity.setting;

import com.selnotro.mi.wallpaper.StoragePathConstants;
import com.iflytek.ichang.http.HttpCache;
import com.iflytek.ichang.utils.FileCleaner;
import com.iflytek.ichang.utils.FileUtils;

import java.io.File;

/**
 * 缓存清除
 */
final class ClearCacheTask implements Runnable {
    final SystemSettingActivity activity;

    ClearCacheTask(SystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        HttpCache.getInstance(this.activity).clear();
        File tempFile = new File(StoragePathConstants.tempFilePath);
        File avatarFile = new File(StoragePathConstants.uilImagesDir);
    	File audioCacheFile = new File(StoragePathConstants.cacheAudioDir);
       
        // The result of deleting the audio directory is not checked, so only the temp and image
        // deletions decide which message is sent.
        FileUtils.deleteDir(audioCacheFile.getPath()); 

        // 1: both directories cleared, 2: clearing failed
        if (FileCleaner.delete(tempFile, false) && FileCleaner.delete(avatarFile, false)) {
            this.activity.handler.sendEmptyMessage(1);
        } else {
            this.activity.handler.sendEmptyMessage(2);
        }
    }
}
