/*
 * The hub for choosing a song. onCreate wires each entry and the six theme slots to their own
 * click listeners. It then makes two requests: the latest songs fill the list adapter, and the
 * themes fill the slot labels and themeList. onResume refreshes the cart count and the list, since
 * screens opened from here can change the cart. The listeners call showThemeDetail and read
 * launchSource and themeList.
 */
package com.iflytek.ichang.activity.studio;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.ichang.adapter.SongListAdapter;
import com.iflytek.ichang.domain.ThemeInfo;
import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.http.HttpManager;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.ApiUrls;
import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Choosing a song: the latest songs, the themes, and the entries to the other ways of choosing.
 */
public class SelectSongActivity extends BaseFragmentActivity {

    /** The six theme slots, in the order of the loaded themes. */
    private static final int[] THEME_SLOTS = {R.id.theme_1, R.id.theme_2, R.id.theme_3, R.id.theme_4,
            R.id.theme_5, R.id.theme_6};

    /** Where the choosing started; passed on to every screen opened from here. */
    String launchSource;

    /** The loaded themes; empty until the server answers. */
    List<ThemeInfo> themeList = new ArrayList<ThemeInfo>();

    /**
     * Given the SelectSongCallback so that rows can act on this screen.
     */
    private SongListAdapter adapter;

    /**
     * Shows the number of songs in the cart.
     */
    private TextView cartView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_song);
        // May be null if the opener gave no extra; it is passed on as it is.
        launchSource = getIntent().getStringExtra("launchSource");
        cartView = (TextView) findViewById(R.id.cart_count);
        // Set before any request, so an early answer always finds it.
        adapter = new SongListAdapter(new SelectSongCallback(this));
        ((ListView) findViewById(R.id.song_list)).setAdapter(adapter);
        findViewById(R.id.search_song).setOnClickListener(new SearchSongClickListener(this));
        findViewById(R.id.search_artist).setOnClickListener(new SearchArtistClickListener(this));
        findViewById(R.id.singer_select).setOnClickListener(new SingerSelectEntryClickListener(this));
        findViewById(R.id.downloaded).setOnClickListener(new DownloadedEntryClickListener(this));
        findViewById(R.id.cappella).setOnClickListener(new CappellaEntryClickListener(this));
        findViewById(R.id.chorus).setOnClickListener(new ChorusEntryClickListener(this));
        findViewById(R.id.theme_list).setOnClickListener(new ThemeListClickListener(this));
        findViewById(R.id.sing_for_gold).setOnClickListener(new SingForGoldClickListener(this));
        // Each slot has its own listener; a slot tapped before the themes load finds themeList
        // empty.
        findViewById(R.id.theme_1).setOnClickListener(new FirstThemeClickListener(this));
        findViewById(R.id.theme_2).setOnClickListener(new SecondThemeClickListener(this));
        findViewById(R.id.theme_3).setOnClickListener(new ThirdThemeClickListener(this));
        findViewById(R.id.theme_4).setOnClickListener(new FourthThemeClickListener(this));
        findViewById(R.id.theme_5).setOnClickListener(new FifthThemeClickListener(this));
        findViewById(R.id.theme_6).setOnClickListener(new SixthThemeClickListener(this));
        HttpManager.request(ApiUrls.latestSongListApi, new HashMap<String, Object>(), (error, result) -> {
            // On failure the list keeps what it showed before.
            if (result.baseResult.isSuccess()) {
                adapter.setSongs(result.baseResult.getListBody(Song.class));
            }
        });
        HttpManager.request("themeList", new HashMap<String, Object>(), (error, result) -> {
            // A failed answer or a missing body leaves themeList and the labels unchanged.
            List<ThemeInfo> themes = result.baseResult.isSuccess() ? result.baseResult.getListBody(ThemeInfo.class) : null;
            if (themes != null) {
                // Replaced as a whole, not merged, so the slot indexes match this list.
                themeList = themes;
                // Stops at the shorter of six slots and the themes loaded: with four themes, slots
                // 5 and 6 keep their layout text.
                for (int i = 0; i < THEME_SLOTS.length && i < themes.size(); i++) {
                    ((TextView) findViewById(THEME_SLOTS[i])).setText(themes.get(i).name);
                }
            }
        });
    }

    /** The cart may have changed on a screen opened from here: shows its size and ticks again. */
    @Override
    protected void onResume() {
        // Also runs on first start, when the list is still empty.
        super.onResume();
        refreshCartView();
        // Redraws the rows so their ticks follow the cart's current contents.
        adapter.notifyDataSetChanged();
    }

    /** Opens the songs of one theme. */
    void showThemeDetail(ThemeInfo theme) {
        // The theme screen gets the same launchSource as this one.
        ThemeSongListActivity.start(this, launchSource, theme);
    }

    /** Shows the cart's size after it changed. */
    void refreshCartView() {
        // The count comes from the application each time, so it is never cached here.
        cartView.setText(getString(R.string.choose_cart_count, IchangApplication.getInstance().getCartSize()));
    }
}
