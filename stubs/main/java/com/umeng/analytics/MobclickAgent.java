// Stand-in for Umeng analytics (com.umeng.analytics): events are counted in memory, nothing is sent.
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    private static PageMode pageMode = PageMode.AUTO;
    private static final Map<String, Integer> eventCounts = new HashMap<>();

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }

    public static synchronized void onEventObject(Context context, String eventId, Map<String, Object> params) {
        Integer n = eventCounts.get(eventId);
        eventCounts.put(eventId, n == null ? 1 : n + 1);
    }

    /** Saves what must outlive the process before it is killed: nothing here. */
    public static void onKillProcess(Context context) {
    }
}
