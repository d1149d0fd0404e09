package com.iflytek.ichang.activity.studio;

import android.app.Activity;
import android.content.Intent;

import com.iflytek.wallpaper.activity.BaseFragmentActivity;

/**
 * Sings a cappella: records the voice alone.
 */
public class CappellaActivity extends BaseFragmentActivity {

    public static void start(Activity from, String launchSource) {
        Intent intent = new Intent(from, CappellaActivity.class);
        intent.putExtra("launchSource", launchSource);
        from.startActivity(intent);
    }
}
