// Stand-in for the Zalo SDK (com.zing.zalo.zalosdk): its log, to logcat.
package com.zing.zalo.zalosdk.core.log;

public final class Log {
    private static final String TAG = "ZaloSDK";

    private Log() {
    }

    public static void v(String message) {
        android.util.Log.v(TAG, message);
    }

    public static void e(String message) {
        android.util.Log.e(TAG, message);
    }
}
