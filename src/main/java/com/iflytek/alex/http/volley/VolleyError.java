package com.iflytek.alex.http.volley;

/**
 * A request that failed on its way: no network, no answer, or an answer that is not the server's.
 */
public class VolleyError extends Exception {

    public VolleyError(String message) {
        super(message);
    }

    public VolleyError(Throwable cause) {
        super(cause);
    }
}
