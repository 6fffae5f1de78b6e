// Stand-in for the EngageLab MTPush SDK (com.engagelab.privates): core settings and the device's registration id; there is no push server here, so there is no id.
package com.engagelab.privates.core.api;

import android.content.Context;

public final class MTCorePrivatesApi {
    private static boolean tcpSsl = true;
    private static boolean debugMode;

    private MTCorePrivatesApi() {
    }

    public static void setTcpSSl(boolean enable) {
        tcpSsl = enable;
    }

    public static void configDebugMode(Context context, boolean enable) {
        debugMode = enable;
    }

    /** The id the push server gave this device: none without a server. */
    public static String getRegistrationId(Context context) {
        return "";
    }
}
