package com.iflytek.wallpaper.adapter;

/**
 * A list item that names the layout it is shown with.
 */
public interface ListItem {

    int getViewId();
}
