package com.selnotro.mi.wallpaper;

/**
 * The server environment in use, a 1-based index into R.array.environment_names.
 */
public final class f {

    public static int c = 1;
}
