/*
 * Scrolls a RecyclerView so that a target item's leading edge lines up with the list's start,
 * along the given orientation. Items already on screen are aligned at once by scrolling by that
 * child's left or top. Items below the screen are first brought in by a position scroll; the
 * listener added at construction then aligns them, using pendingScroll, targetPosition and
 * smoothScroll shared with scrollToPosition.
 */
package com.cyvarix.taoliapp.fx.common.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class RecyclerViewScrollHelper(
    val rv: RecyclerView,
    val orientation: Int
) {
    /**
     * Set only for targets below the screen and cleared once the target's view is attached, so the
     * listener aligns at most once per request.
     */
    private var pendingScroll = false
    private var targetPosition = 0
    private var smoothScroll = true

    init {
        recyclerViewListener()
    }

    private fun recyclerViewListener() {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (pendingScroll) {
                    // Child index of the target. For example, target 12 with first visible 9 gives
                    // 2, and alignment waits until that index is among the attached children.
                    val offset = targetPosition - rv.requireFirstVisibleItemPosition(0)
                    if (offset in 0 until recyclerView.childCount) {
                        pendingScroll = false
                        scrollChildToStart(offset, smoothScroll)
                    }
                }
            }
        })
    }

    fun scrollToPosition(
        position: Int,
        smoothScroll: Boolean = true,
        forceScroll: Boolean = true,
        ignoreNoPosition: Boolean = true
    ) {
        val firstPosition = rv.requireFirstVisibleItemPosition(0)
        val lastPosition = rv.requireLastVisibleItemPosition(0)
        if (!ignoreNoPosition && firstPosition == RecyclerView.NO_POSITION && lastPosition == RecyclerView.NO_POSITION) {
            "scrollToPosition: position=$position but ignoreNoPosition".logD("RecyclerViewScrollHelper")
            return
        }
        "scrollToPosition: position=$position at [$firstPosition, $lastPosition]".logD("RecyclerViewScrollHelper")
        targetPosition = position
        // Targets above the screen get no later alignment, because pendingScroll stays false.
        if (position <= firstPosition) {
            // item is above screen
            if (smoothScroll) {
                rv.smoothScrollToPosition(position)
            } else {
                rv.scrollToPosition(position)
            }
        } else if (position <= lastPosition) {
            // item is in screen
            if (position == lastPosition || forceScroll) scrollChildToStart(
                position - firstPosition,
                smoothScroll
            )
        } else {
            // item is below screen; alignment is finished in onScrolled
            if (smoothScroll) {
                rv.smoothScrollToPosition(position)
            } else {
                rv.scrollToPosition(position)
            }
            pendingScroll = true
            this.smoothScroll = smoothScroll
        }
    }

    /**
     * Jumps without alignment, clamping the position into 0 to itemCount-1: -3 becomes 0, and 50
     * with 20 items becomes 19. It does nothing when there is no adapter or no items.
     */
    fun scrollToClampedPosition(position: Int) {
        val itemCount = rv.adapter?.itemCount ?: 0
        if (itemCount > 0) {
            val clampedPosition = when {
                position < 0 -> 0
                position >= itemCount -> itemCount - 1
                else -> position
            }
            rv.scrollToPosition(clampedPosition)
        }
    }

    private fun scrollChildToStart(position: Int, smoothScroll: Boolean = true) {
        // The position here is an index among attached children, not an adapter position. The
        // child's left or top is its distance from the list's start, so scrolling by it brings the
        // child to the start.
        val child = rv.getChildAt(position)
        val scrollDistance = if (orientation == LinearLayoutManager.HORIZONTAL) {
            child.left // x 轴距离
        } else {
            child.top // y 轴距离
        }
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            if (smoothScroll) {
                rv.smoothScrollBy(scrollDistance, 0)
            } else {
                rv.scrollBy(scrollDistance, 0)
            }
        } else {
            if (smoothScroll) {
                rv.smoothScrollBy(0, scrollDistance)
            } else {
                rv.scrollBy(0, scrollDistance)
            }
        }
    }
}
