/*
 * Stand-in for the Umeng analytics SDK (a third-party statistics service, not available here).
 * It sends nothing: events and page views are only counted in memory.
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class MobclickAgent {

    /**
     * What was reported, in order ("event:ID", "start:PAGE", "end:PAGE").
     */
    public static final List<String> reported = new ArrayList<String>();

    private MobclickAgent() {
    }

    public static synchronized void onEvent(Context context, String eventId) {
        reported.add("event:" + eventId);
    }

    public static synchronized void onPageStart(String page) {
        reported.add("start:" + page);
    }

    public static synchronized void onPageEnd(String page) {
        reported.add("end:" + page);
    }
}
