/*
 * Lists one singer's songs so they can be ticked into the song cart. onCreate titles the screen
 * with the singerName extra and binds a SongListAdapter whose callback holds this activity. It
 * then shows the current cart size and asks the star song list api for that singer's songs,
 * filling the adapter when the reply succeeds. refreshCartView is package-visible so the callback
 * can update the count after a tick.
 */
package com.iflytek.ichang.activity.studio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.iflytek.ichang.adapter.SongListAdapter;
import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.http.HttpManager;
import com.iflytek.wallpaper.activity.BaseFragmentActivity;
import com.selnotro.mi.wallpaper.ApiUrls;
import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;

import java.util.HashMap;
import java.util.Map;

/**
 * One singer's songs, to tick into the song cart.
 */
public class SingerSongListActivity extends BaseFragmentActivity {

    private SongListAdapter adapter;

    private TextView cartView;

    public static void start(Activity from, String launchSource, String singerName, String singerHead) {
        // The short form passes a null code, so the intent carries a null code extra.
        start(from, launchSource, singerName, singerHead, null);
    }

    /**
     * @param code the event code of the screen it was opened from
     */
    public static void start(Activity from, String launchSource, String singerName, String singerHead, String code) {
        Intent intent = new Intent(from, SingerSongListActivity.class);
        intent.putExtra("launchSource", launchSource);
        intent.putExtra("singerName", singerName);
        intent.putExtra("singerHead", singerHead);
        intent.putExtra("code", code);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_song_list);
        String singerName = getIntent().getStringExtra("singerName");
        ((TextView) findViewById(R.id.title)).setText(singerName);
        cartView = (TextView) findViewById(R.id.cart_count);
        adapter = new SongListAdapter(new SingerSongSelectCallback(this));
        ((ListView) findViewById(R.id.song_list)).setAdapter(adapter);
        // Shown before the request is sent, so the count is right while the list is still empty or
        // if the request fails.
        refreshCartView();
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("singerName", singerName);
        // HttpManager delivers the reply on the main thread, so the adapter can be changed here.
        // On failure the list stays empty.
        HttpManager.request(ApiUrls.starSongListApi, params, (error, result) -> {
            if (result.baseResult.isSuccess()) {
                adapter.setSongs(result.baseResult.getListBody(Song.class));
            }
        });
    }

    /** Shows the cart's size after it changed. */
    void refreshCartView() {
        // Reads the application-wide cart on each call, so the count includes songs ticked on any
        // screen.
        cartView.setText(getString(R.string.choose_cart_count, IchangApplication.getInstance().getCartSize()));
    }
}
