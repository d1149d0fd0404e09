package com.selnotro.mi.wallpaper;

/**
 * Build flags: {@code a} is debug, set from the project config at start.
 */
public final class c {

    public static boolean a = false;
}
