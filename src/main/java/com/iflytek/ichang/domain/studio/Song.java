package com.iflytek.ichang.domain.studio;

import com.iflytek.ichang.domain.User;

import java.io.Serializable;

public class Song implements Serializable {

    public String uuid;

    public String name;

    /**
     * The singers, as the server writes them (see com.lib.artist.ArtistParser).
     */
    public String artist;

    public String singerHead;

    /**
     * Whether the song has an original vocal: "n" or empty when it has none.
     */
    public String source;

    /**
     * Non-zero for a chorus, whose first part {@link #cUser} sang.
     */
    public int subIrc;

    public User cUser;

    public boolean isSelected;
}
