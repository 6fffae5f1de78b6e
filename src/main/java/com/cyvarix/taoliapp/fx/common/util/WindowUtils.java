/*
 * Requests a fixed landscape or portrait orientation for an activity and reports whether landscape
 * was requested.
 */
package com.cyvarix.taoliapp.fx.common.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class WindowUtils {

    /**
     * 设置是否横屏
     * @param activity  Activity
     * @param isLandscape  是否横屏
     */
    public static void setActivityOrientation(Activity activity, boolean isLandscape) {
        if (activity == null) return;
        if (isLandscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 是否横屏
     */
    public static boolean isScreenInLandscape(Activity activity) {
       // Reads the requested orientation, not the actual screen. It returns false for null, or
       // when any other value was requested, even if the device is turned sideways.
       return activity != null && activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

}
