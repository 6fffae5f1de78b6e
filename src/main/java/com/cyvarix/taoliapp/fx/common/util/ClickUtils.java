/*
 * Debounces clicks with one static timestamp shared by every caller.
 */
package com.cyvarix.taoliapp.fx.common.util;

public class ClickUtils {

    // 上次点击的系统时间
    private static long lastClickTime;
    // 点击间隔
    private static final long CLICK_INTERVAL = 600L;

    /**
     * 快速连点判定
     *
     * @return 是否快速点击
     */
    public static boolean isClickTooFast() {
        final long curClickTime = System.currentTimeMillis();
        final long timeOff = curClickTime - lastClickTime;
        // A gap of up to 600 ms counts as too fast and leaves the timestamp unchanged. For
        // example, after a click accepted at 1000, one at 1400 is rejected and one at 1700 is
        // accepted.
        if (timeOff < 0 || timeOff > CLICK_INTERVAL) {
            lastClickTime = curClickTime;
            return false;
        }
        return true;
    }
}
