/*
 * Wipes local data and restarts the app after a service-mode switch. In the background it saves
 * the new mode to preferences, drops simple_sql.db, and deletes the cache directory, plus the
 * storage directory when an SD card is available. Afterwards it hides the loading dialog and
 * restarts through AppRestarter.
 */
package com.iflytek.ichang.activity.setting;

import android.content.Context;

import com.selnotro.mi.wallpaper.AppCacheDirs;
import com.selnotro.mi.wallpaper.IchangApplication;
import com.iflytek.alex.os.task.IChangAsyncTask;
import com.iflytek.ichang.utils.AppRestarter;
import com.iflytek.ichang.utils.FileUtils;
import com.iflytek.ichang.utils.PreferenceHelper;
import com.iflytek.ichang.utils.SDCardManager;

/**
 * 清除系统缓存任务
 */
final class ClearDataTask extends IChangAsyncTask {
    final AboutUsActivity activity;
    final int serviceMode;

    ClearDataTask(AboutUsActivity activity, int serviceMode) {
        this.activity = activity;
        this.serviceMode = serviceMode;
    }


    @Override
    protected final Object doInBackground(Object... params) {
        PreferenceHelper.getInstance(IchangApplication.getInstance()).putInt("swich_service_mode", this.serviceMode);
        this.activity.deleteDatabase("simple_sql.db");
        String cacheDir = AppCacheDirs.getCacheDir();
        FileUtils.deleteDir(cacheDir);
        // Without an available SD card, the external storage directory is left in place.
        if (SDCardManager.isAvailable()) {
            FileUtils.deleteDir(AppCacheDirs.getStorageDir());
        }
        return null;
    }

    @Override
    protected final void onPostExecute(Object obj) {
        this.activity.dismissLoading();
        AppRestarter.restart((Context) this.activity);
    }
}
