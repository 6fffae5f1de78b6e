/*
 * Waits out the render animation, then smooth-scrolls the fragment's unit list to a layout
 * position on the main thread.
 */
package com.cyvarix.taoliapp.course.oral.unit

import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils

import kotlinx.coroutines.delay

@Suppress("LocalVariableName", "PropertyName", "ClassName")
private suspend fun scrollToPosition(
    fragment: OralUnitListFragment,
    unitIndex: Int,
    layoutPosition: Int,
) {
    delay(OralUnitRender.animDuration)
    val layoutManager = fragment.binding.units.layoutManager
    // With no layout manager attached, nothing is scrolled.
    if (layoutManager != null) {
        // start the smooth scroll on the main thread
        MainThreadUtils.runOnMainThread {
            // Set before starting because the scroller reads currentUnitIndex when computing its
            // alignment.
            fragment.currentUnitIndex = unitIndex
            fragment.lessonScroller.targetPosition = layoutPosition
            layoutManager.startSmoothScroll(fragment.lessonScroller)
        }
    }
}
