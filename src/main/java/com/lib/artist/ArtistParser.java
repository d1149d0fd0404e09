package com.lib.artist;

/**
 * Reads a song's artist text: the singers joined with "&" (e.g. "Jay&Lin"); blank parts are dropped.
 */
public final class ArtistParser {

    public static final String SEPARATOR = "&";

    private ArtistParser() {
    }

    public static ArtistList parse(String artist) {
        ArtistList list = new ArtistList();
        if (artist != null) {
            for (String name : artist.split(SEPARATOR)) {
                if (name.trim().length() > 0) {
                    list.add(name.trim());
                }
            }
        }
        return list;
    }
}
