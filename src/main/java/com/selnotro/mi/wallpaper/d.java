package com.selnotro.mi.wallpaper;

/**
 * The build's distribution channel.
 */
public final class d {

    public static String a = "official";
}
