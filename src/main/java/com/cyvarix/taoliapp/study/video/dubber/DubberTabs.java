/*
 * Names three tab indexes, 0 to 2, and tests an index for evenness.
 */
package com.cyvarix.taoliapp.study.video.dubber;

public final class DubberTabs {

    public static final int TAB_FIRST = 0;
    public static final int TAB_SECOND = 1;
    public static final int TAB_THIRD = 2;

    /**
     * 判断 index 为偶数
     * */
    public static final boolean isEven(int index) {
        // Also correct for negatives: -2 % 2 is 0, while -1 % 2 is -1.
        return index % 2 == 0;
    }
}
