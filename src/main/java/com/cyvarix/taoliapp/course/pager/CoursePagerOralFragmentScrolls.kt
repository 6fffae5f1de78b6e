/*
 * Scrolls the oral unit list to a lesson once the unit animation has finished.
 * scrollToLessonAfterDelay suspends for the render's animation duration, then posts
 * smoothScrollToLesson to the main thread. That function stores the unit index before starting,
 * because LessonSmoothScroller reads it while computing distance.
 */
package com.cyvarix.taoliapp.course.pager

import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.course.oral.unit.OralUnitRender
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import kotlinx.coroutines.delay

internal suspend fun scrollToLessonAfterDelay(
    fragment: CoursePagerOralFragment,
    index: Int,
    position: Int
) {
    val animDuration = OralUnitRender.animDuration
    delay(animDuration)
    val layoutManager = fragment.binding.units.layoutManager
    // If the list has no layout manager yet, the scroll request is silently dropped.
    if (layoutManager != null) {
        MainThreadUtils.post {
            smoothScrollToLesson(fragment, index, position, layoutManager)
        }
    }
}

internal fun smoothScrollToLesson(
    fragment: CoursePagerOralFragment,
    index: Int,
    position: Int,
    layoutManager: RecyclerView.LayoutManager
) {
    fragment.scrolledUnitPosition = index
    fragment.lessonScroller.targetPosition = position
    layoutManager.startSmoothScroll(fragment.lessonScroller)
}
