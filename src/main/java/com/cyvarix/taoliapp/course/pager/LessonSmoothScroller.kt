/*
 * Smooth-scrolls the oral unit list so that the target lesson stops below the unit cover instead
 * of at the top edge. CoursePagerOralFragment sets targetPosition and scrolledUnitPosition before
 * starting the scroll. calculateDtToFit derives the distance from those values and records the
 * target in lastTargetPosition.
 */
package com.cyvarix.taoliapp.course.pager

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller
import com.cyvarix.taoliapp.course.oral.unit.OralUnitRender
import com.cyvarix.taoliapp.fx.common.util.StringResUtils

class LessonSmoothScroller(
    private val fragment: CoursePagerOralFragment,
    context: Context
) :
    LinearSmoothScroller(context) {
    /**
     * -1 means no distance has been computed yet.
     */
    private var lastTargetPosition: Int = -1


    fun getLastTargetPosition(): Int {
        return lastTargetPosition
    }


    fun setLastTargetPosition(lastTargetPosition: Int) {
        this.lastTargetPosition = lastTargetPosition
    }

    // 按封面高度、间距和前一单元的偏移计算滚动距离，并记录目标位置
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Clamped at 0, so a unit position of 0 or 1 adds no previous-unit offset.
        val previousIndex = maxOf(fragment.scrolledUnitPosition - 1, 0)
        val offsetY = if (previousIndex != 0)
            OralUnitRender.getItemOffset(previousIndex, false)
        else 0
        val coverHeight = OralUnitRender.coverHeight
        val dp8 = StringResUtils.dpToPx(8)
        val dp12 = StringResUtils.dpToPx(12)
        // Example: boxStart 900, viewStart 0, coverHeight 300, both gaps 50 px together and offset
        // 0 give a dt of 550.
        val dt = boxStart - (viewStart + coverHeight + dp8 + dp12 + offsetY)
        lastTargetPosition = targetPosition
        return dt
    }
}
