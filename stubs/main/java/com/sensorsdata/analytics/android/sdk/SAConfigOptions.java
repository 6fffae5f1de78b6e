// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android): start options.
package com.sensorsdata.analytics.android.sdk;

public class SAConfigOptions {
    final String serverUrl;
    int autoTrackEventType;
    boolean trackPageLeave;
    boolean trackFragmentPageLeave;
    boolean javaScriptBridge;
    boolean log;
    boolean visualizedAutoTrack;
    boolean visualizedProperties;
    boolean autoTrackFragment = true;
    int flushBulkSize = 100;
    int flushInterval = 15000;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions setAutoTrackEventType(int autoTrackEventType) {
        this.autoTrackEventType = autoTrackEventType;
        return this;
    }

    public SAConfigOptions enableTrackPageLeave(boolean isTrackPageLeave, boolean isTrackFragmentPageLeave) {
        this.trackPageLeave = isTrackPageLeave;
        this.trackFragmentPageLeave = isTrackFragmentPageLeave;
        return this;
    }

    public SAConfigOptions enableJavaScriptBridge(boolean enable) {
        this.javaScriptBridge = enable;
        return this;
    }

    public SAConfigOptions enableLog(boolean enable) {
        this.log = enable;
        return this;
    }

    public SAConfigOptions enableVisualizedAutoTrack(boolean enable) {
        this.visualizedAutoTrack = enable;
        return this;
    }

    public SAConfigOptions enableVisualizedProperties(boolean enable) {
        this.visualizedProperties = enable;
        return this;
    }

    public SAConfigOptions enableAutoTrackFragment(boolean enable) {
        this.autoTrackFragment = enable;
        return this;
    }

    public SAConfigOptions setFlushBulkSize(int flushBulkSize) {
        this.flushBulkSize = Math.max(50, flushBulkSize);
        return this;
    }

    public SAConfigOptions setFlushInterval(int flushInterval) {
        this.flushInterval = Math.max(5000, flushInterval);
        return this;
    }
}
