/*
 * Stand-in for the image loading library the app was built with (its obfuscated entry point): only
 * what the app calls, its disk cache of loaded images over StoragePathConstants.uilImagesDir.
 */
package com.c.a.b;

import com.iflytek.ichang.utils.FileUtils;
import com.selnotro.mi.wallpaper.StoragePathConstants;

import java.io.File;

public final class f_2 {

    private static final f_2 INSTANCE = new f_2();

    private final DiskCache diskCache = new DiskCache(new File(StoragePathConstants.uilImagesDir));

    /** The image loader. */
    public static f_2 a() {
        return INSTANCE;
    }

    /** Its disk cache. */
    public DiskCache d() {
        return diskCache;
    }

    /** The folder the loaded images are kept in. */
    public static final class DiskCache {

        private final File dir;

        DiskCache(File dir) {
            this.dir = dir;
        }

        /** The size of the cached images, in bytes. */
        public long b() {
            return size(dir);
        }

        private static long size(File file) {
            File[] children = file.listFiles();
            if (children == null) {
                return file.isFile() ? file.length() : 0;
            }
            long total = 0;
            for (File child : children) {
                total += size(child);
            }
            return total;
        }

        /** Deletes every cached image. */
        public void clear() {
            FileUtils.deleteDir(dir.getPath());
        }
    }
}
