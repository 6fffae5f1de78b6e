// Stand-in for the SensorsData analytics SDK (com.sensorsdata.analytics.android): keeps ids, super properties and events in memory, sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

public class SensorsDataAPI {

    public enum AutoTrackEventType {
        APP_START, APP_END, APP_CLICK, APP_VIEW_SCREEN
    }

    private static SensorsDataAPI instance;

    private final SAConfigOptions options;
    /**
     * Each instance draws a fresh random id, so the id changes on every launch, and also when
     * startWithConfigOptions replaces an instance that sharedInstance made earlier. The
     * SensorsData SDK keeps its anonymous id in storage across launches.
     */
    private final String anonymousId = UUID.randomUUID().toString();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private final List<JSONObject> events = new ArrayList<>();
    private String loginId;

    private SensorsDataAPI(SAConfigOptions options) {
        this.options = options;
    }

    public static synchronized void startWithConfigOptions(Context context, SAConfigOptions options) {
        instance = new SensorsDataAPI(options);
    }

    /** The started instance; before startWithConfigOptions, one that records without a server. */
    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI(new SAConfigOptions(null));
        }
        return instance;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public synchronized void login(String loginId) {
        this.loginId = loginId;
    }

    public synchronized void logout() {
        loginId = null;
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public synchronized void track(String eventName, JSONObject properties) {
        JSONObject event = new JSONObject();
        try {
            JSONObject all = new JSONObject();
            merge(all, superProperties);
            merge(all, properties);
            event.put("event", eventName);
            event.put("distinct_id", loginId != null ? loginId : anonymousId);
            event.put("properties", all);
        } catch (JSONException ignored) {
            // names and values come from JSONObjects already
        }
        events.add(event);
        if (events.size() >= options.flushBulkSize) {
            events.clear(); // a flush: there is no server to send to
        }
    }

    public synchronized void profileSet(JSONObject properties) {
        merge(profile, properties);
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        if (properties == null) {
            return;
        }
        for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
            String key = it.next();
            if (!profile.has(key)) {
                try {
                    profile.put(key, properties.opt(key));
                } catch (JSONException ignored) {
                    // key and value come from a JSONObject
                }
            }
        }
    }

    public SensorsDataAPI setFlushInterval(int flushInterval) {
        options.setFlushInterval(flushInterval);
        return this;
    }

    public SensorsDataAPI setFlushBulkSize(int flushBulkSize) {
        options.setFlushBulkSize(flushBulkSize);
        return this;
    }

    private static void merge(JSONObject into, JSONObject from) {
        if (from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            try {
                into.put(key, from.opt(key));
            } catch (JSONException ignored) {
                // key and value come from a JSONObject
            }
        }
    }
}
