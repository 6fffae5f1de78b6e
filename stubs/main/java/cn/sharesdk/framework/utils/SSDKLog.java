// Stand-in for ShareSDK (cn.sharesdk.framework.utils): its log, written to logcat.
package cn.sharesdk.framework.utils;

import android.util.Log;

public class SSDKLog {
    private static final String TAG = "ShareSDK";
    private static final SSDKLog instance = new SSDKLog();

    public static SSDKLog getInstance() {
        return instance;
    }

    public void d(String format, Object... args) {
        Log.d(TAG, args.length == 0 ? format : String.format(format, args));
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void logError(String message) {
        Log.e(TAG, message);
    }

    public void w(Throwable t) {
        Log.w(TAG, t);
    }

    public void w(Throwable t, String format, Object... args) {
        Log.w(TAG, args.length == 0 ? format : String.format(format, args), t);
    }

    public void logThrowable(Throwable t) {
        Log.e(TAG, "", t);
    }
}
