/*
 * Shows one song's rank page from a Song passed as a serializable extra: the song name as title,
 * its singers formatted for display, and listeners for the singer label and the record button.
 * While the is_show_songrank setting is false, onCreate also opens a one-button tip dialog whose
 * listener holds this activity.
 */
package com.iflytek.ichang.activity.studio;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.utils.SettingsStore;
import com.iflytek.ichang.views.dialog.MessageDialog;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.lib.artist.ArtistParser;
import com.selnotro.mi.wallpaper.R;

/**
 * One song's rank page (the song comes in the intent): sing it, or open its singer's songs.
 */
public class SongRankActivity extends BaseFragmentActivity {

    Song song;

    String launchSource;

    /**
     * The singers of an artist text joined with "、" for showing; the text as is when none parse.
     */
    static String formatArtist(String artist) {
        // For example, if ArtistParser yields A and B, the label reads A、B. If the parse yields
        // nothing, the raw artist text is shown instead.
        String names = TextUtils.join("、", ArtistParser.parse(artist));
        return names.length() > 0 ? names : artist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_song_rank);
        // Every caller must put a song extra: without one, song is null and the title line below
        // throws.
        song = (Song) getIntent().getSerializableExtra("song");
        launchSource = getIntent().getStringExtra("launchSource");
        ((TextView) findViewById(R.id.title)).setText(song.name);
        TextView singer = (TextView) findViewById(R.id.song_singer);
        singer.setText(formatArtist(song.artist));
        singer.setOnClickListener(new SongRankSingerClickListener(this));
        findViewById(R.id.record).setOnClickListener(new SongRankRecordClickListener(this));
        // The flag defaults to false, so the tip keeps appearing until true is stored under
        // is_show_songrank.
        if (!SettingsStore.getInstance(this).getBoolean("is_show_songrank", false)) {
            MessageDialog.show(null, getString(R.string.choose_songrank_tip),
                    new String[] {getString(R.string.choose_songrank_tip_ok)}, new SongRankTipDialogListener(this),
                    true, true, null);
        }
    }
}
