/*
 * Shows a titled screen for one kind of singer. start packs launchSource, title and code into the
 * intent, and onCreate reads back the title to label the shared leaf layout.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.R;

/**
 * The singers of one kind, under the title its entry gave.
 */
public class SingerListActivity extends BaseFragmentActivity {

    public static void start(Activity from, String launchSource, String title, String code) {
        Intent intent = new Intent(from, SingerListActivity.class);
        intent.putExtra("launchSource", launchSource);
        intent.putExtra("title", title);
        intent.putExtra("code", code);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title comes straight from the caller's extra, so a caller that passes a null title
        // gets an empty title view.
        setContentView(R.layout.activity_choose_leaf);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
    }
}
