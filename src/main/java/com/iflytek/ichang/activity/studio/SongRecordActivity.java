package com.iflytek.ichang.activity.studio;

import android.app.Activity;
import android.content.Intent;

import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;

/**
 * Sings a song: plays its accompaniment and records.
 */
public class SongRecordActivity extends BaseFragmentActivity {

    public static void start(Activity from, String uuid, String launchSource, Song song) {
        Intent intent = new Intent(from, SongRecordActivity.class);
        intent.putExtra("uuid", uuid);
        intent.putExtra("launchSource", launchSource);
        intent.putExtra("song", song);
        from.startActivity(intent);
    }
}
