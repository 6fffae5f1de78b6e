/*
 * Scrolls a vertical list to a chosen item and reports to a listener when a user-driven scroll
 * changes the first visible item. A touch-down turns reporting on, and anchorToPosition turns it
 * off before scrolling, so moves the code asked for are not reported back. doAnchorToPosition
 * picks one of three ways to scroll, based on where the target sits relative to the visible range.
 * For targets below that range it uses a shared scroller that puts the item's top at the list
 * start, shifted by an optional offset.
 */
package com.cyvarix.taoliapp.fx.widget.rv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cyvarix.taoliapp.fx.common.util.logDebug
import kotlin.math.sqrt

class AnchorRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Set from a touch-down until the next anchorToPosition call, and the scroll listener reports
     * position changes only while it is true.
     */
    private var recyclerScrolling: Boolean = false
    /**
     * Holds the last reported first visible position, or the last anchor target; a report goes out
     * only when the first visible position differs from it.
     */
    private var lastPosition: Int = 0
    private var onViewAnchoredListener: OnViewAnchoredListener? = null

    /**
     * Built on first use and then reused for every offset scroll.
     */
    private val linearSmoothScroller: CustomLinearSmoothScroller by lazy {
        CustomLinearSmoothScroller(context)
    }

    fun setOnViewAnchoredListener(onViewAnchoredListener: OnViewAnchoredListener) {
        this.onViewAnchoredListener = onViewAnchoredListener
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        "dispatchTouchEvent: action=${event.action}".logDebug("AnchorRecyclerView")
        if (event.action == MotionEvent.ACTION_DOWN) {
            recyclerScrolling = true
        }
        return super.dispatchTouchEvent(event)
    }

    private val onScrollListener = object : OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            "onScrolled: isRecyclerScroll=$recyclerScrolling".logDebug("AnchorRecyclerView")

            when (val layoutManager: androidx.recyclerview.widget.RecyclerView.LayoutManager? = layoutManager) {
                is LinearLayoutManager -> {
                    // Scrolls started by anchoring are skipped, so the listener is not told about
                    // positions it asked for itself.
                    if (!recyclerScrolling) return
                    val position = layoutManager.findFirstVisibleItemPosition()
                    "onScrolled: lastPos=$lastPosition, position=$position".logDebug(
                        "AnchorRecyclerView")
                    if (lastPosition != position) {
                        onViewAnchoredListener?.onViewAnchored(position)
                    }
                    lastPosition = position
                }
            }
        }
    }

    init {
        addOnScrollListener(onScrollListener)
    }

    fun anchorToPosition(position: Int) {
        recyclerScrolling = false
        doAnchorToPosition(position)
    }

    fun doAnchorToPosition(position: Int) {
        when (val layoutManager = layoutManager) {
            is LinearLayoutManager -> {
                // 判断如果指定的样式，是可以直接跳转，或者直接移动屏幕
                val firstItem = layoutManager.findFirstVisibleItemPosition()
                val lastItem = layoutManager.findLastVisibleItemPosition()
                "firstItem=$firstItem, lastItem=$lastItem, position=$position".logDebug(
                    "AnchorRecyclerView")
                when {
                    // 如果要定位的位置，在第一个显示项之前，可以直接滚动定位的
                    position <= firstItem -> {
                        smoothScrollToPosition(position)
                    }
                    // The target is already on screen, so scroll by its top edge minus the top
                    // padding: top 300 with paddingTop 20 scrolls 280 px, putting the item at the
                    // padded start. If the view is not found, the distance falls back to
                    // -paddingTop.
                    position <= lastItem -> {
                        val movePosition = layoutManager.findViewByPosition(position)?.top ?: 0
                        smoothScrollBy(0, movePosition - paddingTop)
                    }
                    else -> {
                        // The target is below the visible range, so the custom scroller snaps its
                        // top to the start.
                        smoothScrollWithOffset(position)
                    }
                }
                // Stored so the next user scroll reports only when the first visible item moves
                // away from this target.
                lastPosition = position
            }
            is StaggeredGridLayoutManager -> {
                // Staggered grids jump with no animation and place the item at the start.
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
            else -> "不支持".logDebug()
        }
    }


    /**
     * Leaves offset pixels between the list start and the target's top; with no layout manager
     * nothing scrolls.
     */
    fun smoothScrollWithOffset(position: Int, offset: Int = 0) {
        linearSmoothScroller.extraOffset = offset
        linearSmoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(linearSmoothScroller)
    }

    interface OnViewAnchoredListener {
        fun onViewAnchored(position: Int)
    }

    class CustomLinearSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        var extraOffset = 0
        override fun onTargetFound(
            targetView: View, state: RecyclerView.State,
            action: Action
        ) {
            super.onTargetFound(targetView, state, action)
            // Recomputed after super so the vertical snap always goes to the start, whichever way
            // the scroll came from.
            val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            val dy = calculateDyToMakeVisible(targetView, SNAP_TO_START)
            val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()
            val time: Int = calculateTimeForDeceleration(distance)
            // A time of zero means there is no distance to cover, and super's action stays in
            // place. Example: a target whose top is 500 px below the start gives dy -500; with
            // extraOffset 40 the scroll covers 460 px and the item ends 40 px down.
            if (time > 0) {
                action.update(
                    -dx,
                    -dy - extraOffset,
                    time,
                    mDecelerateInterpolator
                )
            }
        }

    }
}
