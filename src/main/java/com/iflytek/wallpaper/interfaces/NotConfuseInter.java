package com.iflytek.wallpaper.interfaces;

/**
 * Marks classes whose names and fields must stay as written (they are read and written as JSON).
 */
public interface NotConfuseInter {
}
