/*
 * Holds a header view type and an item spacing that is converted from 28 dp to pixels once, when
 * the class loads.
 */
package com.cyvarix.taoliapp.course.main;

import com.blankj.utilcode.util.SizeUtils;

public final class CourseAdapterConstants {
    public static final int VIEW_TYPE_HEADER = 1;

    public static final int ITEM_SPACING = SizeUtils.dp2px(28.0F);

    public static final int getItemSpacing() {
        return ITEM_SPACING;
    }
}
