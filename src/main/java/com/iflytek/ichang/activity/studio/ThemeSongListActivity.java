/*
 * Lists the songs of one theme for ticking into the song cart. The ThemeInfo arrives as a
 * serializable extra. onCreate titles the screen with the theme's name, binds a SongListAdapter
 * whose listener holds this activity and shows the cart size. It then requests themeSongList with
 * the theme id and fills the list when the reply succeeds.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.ichang.adapter.SongListAdapter;
import com.iflytek.ichang.domain.ThemeInfo;
import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.http.HttpManager;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The songs of one theme, to tick into the song cart.
 */
public class ThemeSongListActivity extends BaseFragmentActivity {

    private SongListAdapter adapter;

    private TextView countView;

    public static void start(Activity from, String launchSource, ThemeInfo theme) {
        Intent intent = new Intent(from, ThemeSongListActivity.class);
        intent.putExtra("launchSource", launchSource);
        intent.putExtra("theme", theme);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_song_list);
        // The theme extra is required: without it, theme is null and reading its name throws.
        ThemeInfo theme = (ThemeInfo) getIntent().getSerializableExtra("theme");
        ((TextView) findViewById(R.id.title)).setText(theme.name);
        countView = (TextView) findViewById(R.id.cart_count);
        adapter = new SongListAdapter(new ThemeSongSelectListener(this));
        ((ListView) findViewById(R.id.song_list)).setAdapter(adapter);
        // Shown before the request returns, so the count is right even if the list never loads.
        refreshSelectedCount();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("themeId", theme.id);
        // HttpManager sends this name as the api form field, with the theme id inside the JSON
        // params.
        HttpManager.request("themeSongList", params, (error, result) -> {
            if (result.baseResult.isSuccess()) {
                adapter.setSongs(result.baseResult.getListBody(Song.class));
            }
        });
    }

    /** Shows the cart's size after it changed. */
    void refreshSelectedCount() {
        // Reads the cart held by the application on each call, so songs ticked on other screens
        // are counted too.
        countView.setText(getString(R.string.choose_cart_count, IchangApplication.getInstance().getCartSize()));
    }
}
