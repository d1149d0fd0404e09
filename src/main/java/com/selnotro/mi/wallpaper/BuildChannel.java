package com.selnotro.mi.wallpaper;

/**
 * The build's distribution channel.
 */
public final class BuildChannel {

    public static String name = "official";
}
