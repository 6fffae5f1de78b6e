// Stand-in for the TikTok Business SDK (com.tiktok): app event tracking; events are kept in memory, nothing is sent.
package com.tiktok;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public final class TikTokBusinessSdk {
    public enum LogLevel {
        NONE, INFO, WARN, DEBUG
    }

    private static TTConfig config;
    private static boolean tracking;
    private static final List<String> events = new ArrayList<>();

    private TikTokBusinessSdk() {
    }

    public static synchronized void initializeSdk(TTConfig ttConfig) {
        config = ttConfig;
    }

    /** Starts tracking; events given before are dropped. */
    public static synchronized void startTrack() {
        tracking = config != null;
    }

    public static synchronized void trackEvent(String event, JSONObject properties) {
        if (tracking) {
            events.add(event + " " + properties);
        }
    }

    public static class TTConfig {
        private final Context context;
        private String appId;
        private String ttAppId;
        private boolean debug;
        private LogLevel logLevel = LogLevel.INFO;

        public TTConfig(Context context) {
            this.context = context;
        }

        public TTConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public TTConfig setTTAppId(String ttAppId) {
            this.ttAppId = ttAppId;
            return this;
        }

        public TTConfig openDebugMode() {
            this.debug = true;
            return this;
        }

        public TTConfig setLogLevel(LogLevel logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }
}
