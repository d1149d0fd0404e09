package com.selnotro.mi.wallpaper;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.iflytek.ichang.activity.main.HomeActivity;
import com.iflytek.ichang.http.HttpManager;
import com.iflytek.ichang.utils.CacheManager;
import com.iflytek.ichang.utils.LocationCallback;
import com.iflytek.ichang.utils.LocationHelper;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.qq.e.ads.splash.SplashADListener;

import java.io.File;
import java.util.HashMap;

/**
 * The launcher: shows the splash (or the server's poster) while the start work runs, then opens the
 * home screen.
 */
public class SplashActivity extends BaseFragmentActivity {

    /**
     * Whether the start looks up the user's place when none is cached.
     */
    static boolean needLocation = true;

    long startTime;
    int splashMode = 0;
    boolean locationReady;
    boolean adShowing;
    ViewGroup adContainer;
    SplashADListener adListener;
    LocationHelper locationHelper;
    LocationCallback locationListener;
    Handler handler;

    private ImageView posterView;
    private boolean nextStarted;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        posterView = (ImageView) findViewById(R.id.splash_poster);
        adContainer = (ViewGroup) findViewById(R.id.splash_ad_container);
        handler = new SplashHandler(this, getMainLooper());
        adListener = new SplashAdListener(this);
        locationListener = new SplashLocationListener(this);
        if (IchangApplication.getInstance().currentSession != null) {
            HttpManager.request(ApiUrls.checkLoginApi, new HashMap<String, Object>(), new SplashEmptyCallback(this));
        }
        new SplashLoadTask(this).execute();
    }

    /**
     * Opens the home screen, once, and not while an ad is showing.
     */
    final void goNext() {
        if (adShowing || nextStarted || isFinishing()) {
            return;
        }
        nextStarted = true;
        if (locationHelper != null) {
            locationHelper.stop();
            locationHelper = null;
        }
        handler.removeMessages(1);
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }

    /**
     * Shows the downloaded poster (true) or the plain splash (false).
     */
    final void updateSplash(boolean showPoster) {
        File poster = SplashPosterTask.posterFile();
        if (showPoster && poster.isFile()) {
            posterView.setImageBitmap(BitmapFactory.decodeFile(poster.getPath()));
        } else {
            posterView.setImageDrawable(null);
        }
    }

    /**
     * Message 2 when a downloaded poster is still valid, else 3; then asks the server for the current poster.
     */
    final void checkSplashConf() {
        long endTime = CacheManager.getInstance(this).getLong("endTime", 0L);
        boolean valid = endTime > System.currentTimeMillis() && SplashPosterTask.posterFile().isFile();
        handler.sendEmptyMessage(valid ? 2 : 3);
        HttpManager.request("splashPoster", new HashMap<String, Object>(), new SplashPosterCallback(this));
    }
}
