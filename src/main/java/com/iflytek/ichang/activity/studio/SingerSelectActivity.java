/*
 * Lets the user pick a singer category. onCreate stores the launchSource extra in a
 * package-visible field, then gives the male, female and group/band views three separate listener
 * objects, each holding this activity.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.R;

/**
 * Choosing a singer by kind: male, female, group or band.
 */
public class SingerSelectActivity extends BaseFragmentActivity {

    /**
     * Package-private so the click listeners, which hold this activity, can read where the flow
     * started. It is null when the intent carried no such extra.
     */
    String launchSource;

    public static void start(Activity from, String launchSource) {
        Intent intent = new Intent(from, SingerSelectActivity.class);
        intent.putExtra("launchSource", launchSource);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singer_select);
        // Read before any listener is attached, so the first click already sees the value.
        launchSource = getIntent().getStringExtra("launchSource");
        findViewById(R.id.male_singer).setOnClickListener(new MaleSingerClickListener(this));
        findViewById(R.id.female_singer).setOnClickListener(new FemaleSingerClickListener(this));
        findViewById(R.id.group_band).setOnClickListener(new GroupBandClickListener(this));
    }
}
