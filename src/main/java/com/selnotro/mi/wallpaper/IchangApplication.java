/*
 * Application singleton whose start work does the following: loads the build settings from assets,
 * gives the image loader a disk cache, registers the activity tracker, puts a crash-log writer in
 * front of any earlier uncaught-exception handler, and uploads a non-empty crash log left by an
 * earlier run. It also holds the logged-in user and session, and a song cart keyed by uuid in
 * insertion order. addToCart and removeFromCart keep each song's isSelected flag in step with
 * whether it is in the cart.
 */
package com.selnotro.mi.wallpaper;

import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.iflytek.ichang.activity.ActivityNavigator;
import com.iflytek.ichang.domain.User;
import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.http.HttpManager;
import com.iflytek.wallpaper.domain.ProjectConfig;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.LinkedHashMap;
import java.util.Map;

public class IchangApplication extends Application {

    private static IchangApplication instance;

    /**
     * The logged-in user, null when nobody is logged in.
     */
    public User currentUser;

    /**
     * The session the server gave at login, sent with every request.
     */
    public String currentSession;

    /**
     * The song cart, by song uuid.
     */
    private final Map<String, Song> cart = new LinkedHashMap<String, Song>();

    public static IchangApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any other start work, so getInstance and getContext return this app rather
        // than null from here on.
        instance = this;
        loadProjectConfig();
        ImageLoader.getInstance().init(new ImageLoaderConfiguration.Builder(this)
                .diskCache(new UnlimitedDiskCache(new File(StoragePathConstants.uilImagesDir))).build());
        registerActivityLifecycleCallbacks(ActivityNavigator.getInstance());
        // The earlier handler is captured so that a crash is first written to the log and then
        // still handled as it was before. It is null when no handler had been set.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            writeCrashLog(e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
        uploadCrashLog();
    }

    /**
     * assets/project_config.json is the build's settings: the server it talks to and the debug flag.
     */
    private void loadProjectConfig() {
        try {
            // Any failure here, such as a missing asset or bad JSON, is only printed, and
            // ApiUrls.baseUrl and BuildFlags.debug keep their prior values.
            String text = new String(HttpManager.readAll(getAssets().open("project_config.json")), "UTF-8");
            ProjectConfig config = JSON.parseObject(text, ProjectConfig.class);
            ApiUrls.baseUrl = config.baseUrl;
            BuildFlags.debug = config.debug;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void writeCrashLog(Throwable e) {
        String path = AppCacheDirs.getCrashLogPath();
        if (path != null) {
            // Opened in append mode, so each crash adds its stack trace after the traces already
            // in the file.
            try (PrintWriter out = new PrintWriter(new FileWriter(path, true))) {
                e.printStackTrace(out);
            } catch (Exception ignored) {
                // nothing more can be done while crashing
            }
        }
    }

    private void uploadCrashLog() {
        String path = AppCacheDirs.getCrashLogPath();
        // File.length() returns 0 for a missing file, so this one check skips both a missing log
        // and an empty one.
        if (path != null && new File(path).length() > 0) {
            HttpManager.upload("uploadCrashLog", new File(path), new CrashLogUploadCallback(this));
        }
    }

    public boolean isInCart(String uuid) {
        return cart.containsKey(uuid);
    }

    public void addToCart(Song song) {
        song.isSelected = true;
        // Adding a uuid that is already present replaces the entry but keeps its original place in
        // the LinkedHashMap.
        cart.put(song.uuid, song);
    }

    public void removeFromCart(String uuid) {
        // Removing a uuid that is not in the cart does nothing; only a song that was in the cart
        // has its flag cleared.
        Song song = cart.remove(uuid);
        if (song != null) {
            song.isSelected = false;
        }
    }

    public int getCartSize() {
        return cart.size();
    }
}
