/*
 * Shows the screen that lists all song themes. start passes only a launchSource extra, and
 * onCreate reuses the shared leaf layout with a fixed theme-list title.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.R;

/**
 * All the song themes.
 */
public class ThemeListActivity extends BaseFragmentActivity {

    public static void start(Activity from, String launchSource) {
        Intent intent = new Intent(from, ThemeListActivity.class);
        intent.putExtra("launchSource", launchSource);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The singer-list and sing-for-gold screens share this layout; only the title resource
        // tells them apart.
        setContentView(R.layout.activity_choose_leaf);
        ((TextView) findViewById(R.id.title)).setText(R.string.choose_theme_list);
    }
}
