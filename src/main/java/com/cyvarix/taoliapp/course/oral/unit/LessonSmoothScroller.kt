/*
 * Smooth-scrolls the unit list to a target item with a custom alignment built from the fragment's
 * currentUnitIndex, so that index must be set before the scroll starts.
 */
package com.cyvarix.taoliapp.course.oral.unit

import android.content.Context

import androidx.recyclerview.widget.LinearSmoothScroller

import com.cyvarix.taoliapp.fx.common.util.StringResUtils

// 口语模块
@Suppress("ClassName")
private class LessonSmoothScroller(
    private val fragment: OralUnitListFragment,
    context: Context,
) : LinearSmoothScroller(context) {
    var lastTargetPosition = -1
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int {
        var offset1 = 0
        // The previous unit's index, clamped at 0; index 3 gives 2, while 0 or 1 give 0 and skip
        // the extra offset.
        val lastPosition = (fragment.currentUnitIndex - 1).coerceAtLeast(0)
        if (lastPosition != 0) {
            offset1 = OralUnitRender.getItemOffset(lastPosition, false)
        }
        // The view's start lands cover height, offset1 and 20dp above boxStart; snapPreference and
        // both ends are ignored.
        val offsetDt: Int = boxStart - (viewStart + OralUnitRender.coverHeight + offset1 + StringResUtils.dpToPx(
            8
        ) + StringResUtils.dpToPx(12))
        // Keeps the position this scroll aimed at, readable after the scroll ends.
        this.lastTargetPosition = this.targetPosition
        return offsetDt
    }
}
