package com.iflytek.ichang.listener;

import com.iflytek.ichang.domain.studio.Song;

/**
 * What a song list asks of its screen: tick a song, tap its singer, long-press it.
 */
public interface SongSelectListener {

    /**
     * @return whether the song's ticked state changed
     */
    boolean onToggleSelect(Song song);

    void onSingerClick(Song song);

    boolean onItemLongClick(Song song);
}
