/*
 * Turns a pager position into a top-tab update event. The tab name comes from TopTabCodes, and
 * true is always passed as the second argument.
 */
package com.cyvarix.taoliapp.course.pager;

import org.jetbrains.annotations.NotNull;

public final class PagerItemFactory {
    /**
     * 根据位置索引创建对应的事件
     *
     * @param position 位置索引
     */
    @NotNull
    public static final CoursePagerEvent.TopTabUpdated createPagerItem(int position) {
        return new CoursePagerEvent.TopTabUpdated(TopTabCodes.INSTANCE.toTabName(position), true);
    }
}
