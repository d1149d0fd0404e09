package com.selnotro.mi.wallpaper;

/**
 * The server environment in use, a 1-based index into R.array.environment_names.
 */
public final class ServerEnvironment {

    public static int index = 1;
}
