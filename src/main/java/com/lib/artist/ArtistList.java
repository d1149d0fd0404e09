package com.lib.artist;

import java.util.ArrayList;

/**
 * The singers of one song, in the order the server writes them.
 */
public class ArtistList extends ArrayList<String> {

    /**
     * The first singer, null when there is none.
     */
    public String getSingerName() {
        return isEmpty() ? null : get(0);
    }
}
