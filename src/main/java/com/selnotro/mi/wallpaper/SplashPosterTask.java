/*
 * Background task that downloads the splash poster from a URL into a fixed file in the splash
 * directory. It writes to a side file and renames it into place. The result is true only when the
 * server answers 200 and the rename succeeds; any exception deletes the side file and returns
 * false.
 */
package com.selnotro.mi.wallpaper;

import com.iflytek.alex.os.task.IChangAsyncTask;
import com.iflytek.ichang.http.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the splash poster into {@link StoragePathConstants#splashDir}, where the next start finds it.
 */
final class SplashPosterTask extends IChangAsyncTask {

    static final String POSTER_FILE = "poster";

    private final String url;

    SplashPosterTask(SplashPosterCallback callback, String url) {
        this.url = url;
    }

    static File posterFile() {
        return new File(StoragePathConstants.splashDir, POSTER_FILE);
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        File target = posterFile();
        // Bytes go to this side file, so a failed download leaves the poster already in place
        // untouched.
        File part = new File(target.getPath() + ".part");
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return false;
            }
            try (OutputStream out = new FileOutputStream(part)) {
                out.write(HttpManager.readAll(conn.getInputStream()));
            }
            return part.renameTo(target);
        } catch (Exception e) {
            e.printStackTrace();
            part.delete();
            return false;
        }
    }
}
