/*
 * Opens the sing-for-gold screen. start launches it from any activity with no extras, and onCreate
 * fills the shared leaf layout and sets its title from a fixed string resource.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.R;

/**
 * Singing for gold.
 */
public class SingForGoldActivity extends BaseFragmentActivity {

    public static void start(Activity from) {
        Intent intent = new Intent(from, SingForGoldActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The singer-list and theme-list screens use this same activity_choose_leaf layout; only
        // the title sets them apart.
        setContentView(R.layout.activity_choose_leaf);
        ((TextView) findViewById(R.id.title)).setText(R.string.choose_sing_for_gold);
    }
}
