/*
 * A choosing screen for searches. start passes launchSource and a mode as extras. onCreate loads
 * the shared layout and picks the title from the mode.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.R;

/**
 * Searching songs (mode 0) or singers (mode 1).
 */
public class SearchArtistAndSongActivity extends BaseFragmentActivity {

    /**
     * Any mode other than 1 gives the song-search title, for example 0 or 2.
     */
    public static void start(Activity from, String launchSource, int mode) {
        Intent intent = new Intent(from, SearchArtistAndSongActivity.class);
        intent.putExtra("launchSource", launchSource);
        // Read back in onCreate with a default of 0, so a missing extra means songs.
        intent.putExtra("mode", mode);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_leaf);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getIntExtra("mode", 0) == 1 ? R.string.choose_search_artist : R.string.choose_search_song);
    }
}
