package com.selnotro.mi.wallpaper;

/**
 * Build flags: {@code debug}, set from the project config at start.
 */
public final class BuildFlags {

    public static boolean debug = false;
}
