/*
 * Sends requests to the server on a shared cached thread pool and delivers each outcome on the
 * main thread. request builds a URL-encoded form from the api name, the params as JSON and the
 * session if there is one. upload sends a file's raw bytes to the file url. Both go through send,
 * which posts the body, parses the JSON envelope and turns any failure into a result with status
 * -1 and the error text. init runs lazily inside send, so callers need not call it first.
 */
package com.iflytek.ichang.http;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.iflytek.alex.http.volley.VolleyError;
import com.iflytek.ichang.utils.NetworkUtils;
import com.iflytek.wallpaper.domain.BaseResultJson;
import com.selnotro.mi.wallpaper.ApiUrls;
import com.selnotro.mi.wallpaper.IchangApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends an api and its parameters to the server ({@link ApiUrls#getApiUrl()}) and hands the reply,
 * parsed into a {@link BaseResultJson}, to the listener on the main thread.
 */
public final class HttpManager {

    /**
     * Both are set together under init's lock and never reset, so one pool and one handler serve
     * every request.
     */
    private static ExecutorService executor;
    private static Handler mainHandler;

    private HttpManager() {
    }

    /**
     * Synchronized so that concurrent first calls create only one pool; later calls return at
     * once.
     */
    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
            mainHandler = new Handler(Looper.getMainLooper());
        }
    }

    /**
     * POSTs the form {@code api=<api>&params=<json>&session=<currentSession>}; the reply's tag is the api.
     */
    public static void request(String api, Map<String, Object> params, HttpResultListener listener) {
        String session = IchangApplication.getInstance().currentSession;
        // With no session, the session field is left out entirely rather than sent empty.
        String form = "api=" + encode(api) + "&params=" + encode(JSON.toJSONString(params))
                + (session == null ? "" : "&session=" + encode(session));
        // getBytes uses the platform charset, but URL-encoded text is plain ASCII, so the bytes
        // come out the same.
        send(ApiUrls.getApiUrl(), "application/x-www-form-urlencoded", form.getBytes(), null, api, listener);
    }

    /**
     * POSTs a file's bytes to {@link ApiUrls#getFileApiUrl()}, named by api and file name.
     */
    public static void upload(String api, File file, HttpResultListener listener) {
        // The api and file name go in the query string because the body carries only the file's
        // bytes.
        String url = ApiUrls.getFileApiUrl() + "?api=" + encode(api) + "&name=" + encode(file.getName());
        send(url, "application/octet-stream", null, file, api, listener);
    }

    private static void send(String url, String type, byte[] body, File file, String api, HttpResultListener listener) {
        init();
        // Connectivity is checked on the caller's thread before queuing, so a request made while
        // offline fails even if the network is back when the worker runs.
        boolean online = NetworkUtils.isNetworkAvailable(IchangApplication.getContext());
        executor.execute(() -> {
            HttpResult result = new HttpResult();
            result.tag = api;
            VolleyError error = null;
            try {
                if (!online) {
                    throw new VolleyError("network unavailable");
                }
                // The file is read into memory inside the worker, so upload's caller does not wait
                // on disk. readAll closes the file stream.
                result.baseResult = parse(post(url, type, body != null ? body : readAll(new FileInputStream(file))));
            } catch (VolleyError e) {
                error = e;
            } catch (Exception e) {
                // Any other exception, such as an IOException from the connection, is wrapped, so
                // the listener always receives a VolleyError.
                error = new VolleyError(e);
            }
            // A failed request still gets an envelope, status -1 with the error text, so listeners
            // can read baseResult without a null test.
            if (error != null) {
                result.baseResult = new BaseResultJson();
                result.baseResult.status = -1;
                result.baseResult.message = error.getMessage();
            }
            // Copied to an effectively final local because the lambda below cannot capture the
            // reassigned error.
            VolleyError failure = error;
            if (listener != null) {
                // With a null listener the request still runs, but its outcome is dropped.
                mainHandler.post(() -> listener.resultUI(failure, result));
            }
        });
    }

    private static String post(String url, String type, byte[] body) throws IOException, VolleyError {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // Connecting and reading time out separately, after 10 s and 20 s.
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(20000);
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", type);
        try (OutputStream out = conn.getOutputStream()) {
            out.write(body);
        }
        // Any status other than 200, including other 2xx codes, is a failure, and the body of such
        // a reply is not read.
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            throw new VolleyError("HTTP " + conn.getResponseCode());
        }
        // The reply is decoded as UTF-8, whatever charset the server declares.
        return new String(readAll(conn.getInputStream()), "UTF-8");
    }

    private static BaseResultJson parse(String text) throws VolleyError {
        JSONObject json;
        try {
            json = JSON.parseObject(text);
        } catch (Exception e) {
            throw new VolleyError(e);
        }
        // Text that parses to null, or JSON without a status key, is rejected as not being the
        // server's envelope.
        if (json == null || !json.containsKey("status")) {
            throw new VolleyError("not a server reply");
        }
        BaseResultJson result = new BaseResultJson();
        result.status = json.getIntValue("status");
        result.message = json.getString("message");
        Object body = json.get("body");
        // A string body is kept as it is, and an object or array is serialised back to text, so
        // body is always JSON text or null. For example, a body of [1,2] becomes the string
        // "[1,2]".
        result.body = body == null || body instanceof String ? (String) body : JSON.toJSONString(body);
        return result;
    }

    public static byte[] readAll(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            // Copies in 8 KB chunks until the stream ends. The try-with-resources closes the given
            // stream even on error, so callers must not reuse it.
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
