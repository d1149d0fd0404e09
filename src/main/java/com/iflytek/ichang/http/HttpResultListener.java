package com.iflytek.ichang.http;

import com.iflytek.alex.http.volley.VolleyError;

/**
 * Receives a request's reply on the main thread.
 */
public interface HttpResultListener {

    /**
     * @param error null unless the request failed on its way
     * @param result never null; its baseResult is never null
     */
    void resultUI(VolleyError error, HttpResult result);
}
