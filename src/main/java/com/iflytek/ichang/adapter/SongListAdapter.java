/*
 * Backs a ListView of songs, each row showing the name, the singer and a tick box. setSongs
 * replaces the whole list. getView rebinds a row on every call: it syncs the song's isSelected
 * flag from the application-wide cart and sends singer taps, tick clicks and long presses to the
 * one SongSelectListener given at construction.
 */
package com.iflytek.ichang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.iflytek.ichang.domain.studio.Song;
import com.iflytek.ichang.listener.SongSelectListener;
import com.selnotro.mi.wallpaper.IchangApplication;
import com.selnotro.mi.wallpaper.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of songs with a tick box (the song cart) and the singer to tap; the screen's listener decides.
 */
public class SongListAdapter extends BaseAdapter {

    private final List<Song> songs = new ArrayList<Song>();

    private final SongSelectListener listener;

    public SongListAdapter(SongSelectListener listener) {
        this.listener = listener;
    }

    /**
     * The songs are copied into the adapter's own list, so later changes to the caller's list only
     * show after another setSongs. A null list empties the rows.
     */
    public void setSongs(List<Song> list) {
        songs.clear();
        if (list != null) {
            songs.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return songs.size();
    }

    @Override
    public Song getItem(int position) {
        return songs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are positions, so they change whenever setSongs replaces or reorders the songs.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row gets fresh listeners below on every call, so a reused view never acts on
        // the song it showed before.
        View view = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_choose_song, parent, false);
        final Song song = songs.get(position);
        // The cart is the truth: a song ticked on another screen shows ticked here too.
        song.isSelected = IchangApplication.getInstance().isInCart(song.uuid);
        ((TextView) view.findViewById(R.id.song_name)).setText(song.name);
        TextView singer = (TextView) view.findViewById(R.id.song_singer);
        singer.setText(song.artist);
        singer.setOnClickListener(v -> listener.onSingerClick(song));
        CheckBox tick = (CheckBox) view.findViewById(R.id.song_tick);
        tick.setChecked(song.isSelected);
        // After the listener changes the cart, redrawing every row re-reads isInCart, so each tick
        // box shows what the cart actually holds.
        tick.setOnClickListener(v -> {
            listener.onToggleSelect(song);
            notifyDataSetChanged();
        });
        // The listener's boolean is returned as the long-click result, deciding whether the press
        // is consumed.
        view.setOnLongClickListener(v -> listener.onItemLongClick(song));
        return view;
    }
}
