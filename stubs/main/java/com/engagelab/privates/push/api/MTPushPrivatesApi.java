// Stand-in for the EngageLab MTPush SDK (com.engagelab.privates): push settings; nothing connects to a push server here.
package com.engagelab.privates.push.api;

import android.content.Context;

public final class MTPushPrivatesApi {
    private static String userLanguage;

    private MTPushPrivatesApi() {
    }

    public static void init(Context context) {
    }

    public static void configUserLanguage(Context context, String language) {
        userLanguage = language;
    }

    /** Clears the launcher badge count. */
    public static void resetNotificationBadge(Context context) {
    }
}
