/*
 * Resolves the app's cache and storage directories as absolute path strings, creating them when
 * needed. getCacheDir is the root. It prefers external cache storage when the sdcard is available,
 * falls back through two further sdcard locations, and returns null when there is no application
 * context. The log and transient helpers build on it and return null when it does. getStorageDir
 * uses a fixed hidden sdcard folder instead.
 */
package com.selnotro.mi.wallpaper;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.iflytek.ichang.utils.SDCardManager;

import java.io.File;
import java.io.IOException;

/**
 * 应用相关的目录读取. 比如SDCard,包的缓存文件等.
 */
public final class AppCacheDirs {

    
    /**
     * APP的cache目录. 如果系统支持sdcard优先使用sdcard.
     */
    public static final String getCacheDir() {
        File path = null;
        Context c = IchangApplication.getContext();
        if (c != null) {
            if (SDCardManager.isAvailable()) {
                path = c.getExternalCacheDir();
            } else {
                path = c.getCacheDir();
            }
            // Directory creation happens here only for a non-null path that is not yet a
            // directory; an existing directory or a null path skips it.
            if (path != null && !path.isDirectory()) {
                // 创建目录
                path.mkdirs();
            } else {
                // The fallbacks run only when the system gave no cache directory and the sdcard is
                // available. Without an sdcard, a null path is returned as is.
                if (path == null && SDCardManager.isAvailable()) {
                    // 尝试使用files的目录.
                    path = c.getExternalFilesDir("ichang");
                    if (path != null && path.exists()) {
                        // 搞定.
                    } else {
                        // 尝试直接创建sdcard中的目录.
                        StringBuffer combine = new StringBuffer();
                        // Last resort: builds the external data layout by hand, as <external
                        // storage>/Android/data/<package>/cache.
                        combine.append(Environment.getExternalStorageDirectory().getPath());
                        combine.append("/Android/data/");
                        combine.append(c.getPackageName());
                        combine.append("/cache");
                        path = new File(combine.toString());
                        if (!path.isDirectory()) {
                            if (!path.mkdirs()) {
                                // If even this directory cannot be made, the app is told by
                                // broadcast, and the uncreated path is still returned.
                                IchangApplication.getContext().sendBroadcast(new Intent("FILE_ERROR_RESTART_APP"));
                            }
                        }
                    }
                }
            }
        }
        return path == null ? null : path.getAbsolutePath();
    }

    /**
     * 采录 App 数据在 sdcard 的存放目录
     */
    public static final String getStorageDir() {
    	if(SDCardManager.isAvailable()){
    		// This path ends with a slash, while the getCacheDir fallback does not, so callers see
    		// both forms.
    		return Environment.getExternalStorageDirectory().getPath() + "/.ichang/";
    	}
    	else{
    		return getCacheDir();
    	}
    }
    
    public static final String getClogDir() {
		String logDir = getCacheDir();
		if (logDir == null) {
			return null;
		}
		File log = new File(logDir.concat("/.clog"));
		// 创建目录
		if (!log.exists()) {
			log.mkdirs();
		}
		return log.getPath() + "/";
	}

	/**
	 * 获取crash.log的文件路径
	 */
	public static final String getCrashLogPath() {

		// getClogDir already ends with a slash. File normalises the doubled separator, so the path
		// reads .../.clog/crash.log.
		File logFile = new File(getClogDir() + "/crash.log");
		// 创建文件.
		if (!logFile.exists()) {
			try {
				logFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}

		return logFile.getPath();
	}
	/**
	 * 临时的存放地址。
	 */
	public static final String getTransientDir() {
		String cacheDir = getCacheDir();
		return cacheDir == null ? null : cacheDir + "/transient/";
	}
}
