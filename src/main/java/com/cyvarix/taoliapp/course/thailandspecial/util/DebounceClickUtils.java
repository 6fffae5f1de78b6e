/*
 * Flags a click as fast when it arrives within the interval after the last accepted click, using
 * one static timestamp that all callers share.
 */
package com.cyvarix.taoliapp.course.thailandspecial.util;

/**
 * 防止重复点击
 */
public final class DebounceClickUtils {

    public static final DebounceClickUtils INSTANCE = new DebounceClickUtils();

    private static long lastClickTime;
    private static final long DEFAULT_CLICK_INTERVAL = 350L;

    private DebounceClickUtils() {}

    public final boolean isFastClick() {
        return this.isFastClick(DEFAULT_CLICK_INTERVAL);
    }

    public final boolean isFastClick(long mmsTime) {
        long nowTime = System.currentTimeMillis();
        boolean isFast;
        // lastClickTime is updated only when a click is accepted. For example, with clicks at
        // 1000, 1200 and 1400 ms, the results are false, true (200 < 350) and false (400 >= 350).
        if (nowTime - lastClickTime < mmsTime) {
            isFast = true;
        } else {
            lastClickTime = nowTime;
            isFast = false;
        }

        return isFast;
    }


}
