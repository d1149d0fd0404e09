/*
 * A choosing screen for choruses. start opens it from the given activity and passes launchSource
 * as an extra. onCreate loads the shared choose-leaf layout and sets only the title.
 */
package com.iflytek.ichang.activity.album;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.R;

/**
 * The choruses to join.
 */
public class ChorusShowActivity extends BaseFragmentActivity {

    public static void start(Activity from, String launchSource) {
        Intent intent = new Intent(from, ChorusShowActivity.class);
        intent.putExtra("launchSource", launchSource);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The downloaded and search screens load this same layout; only the title string differs.
        setContentView(R.layout.activity_choose_leaf);
        ((TextView) findViewById(R.id.title)).setText(R.string.choose_chorus);
    }
}
