package com.iflytek.ichang.utils;

import java.io.File;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Deletes a file or a folder with all it holds.
     */
    public static boolean deleteDir(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return !file.exists() || file.delete();
    }

    /**
     * Makes sure the folder exists.
     */
    public static boolean prepareDir(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
