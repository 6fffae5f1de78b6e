/*
 * Scrolls a list so a chosen item lands at the top, and reports which item the user's own
 * scrolling brings to the top. A touch-down marks later scrolls as user-driven and
 * anchorToViewByPosition clears that mark. The scroll listener therefore calls
 * OnViewAnchoredListener only after a touch, and only when the first visible position changes.
 * Anchoring picks one of three strategies from where the target sits against the visible range.
 * Only a LinearLayoutManager or a subclass gets animation and callbacks.
 */
package com.cyvarix.taoliapp.fx.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cyvarix.taoliapp.fx.common.util.logd
import kotlin.math.sqrt

private const val TAG = "AnchorRecyclerView"

/**
 * RecyclerView 图片对齐
 */
class AnchorRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    interface OnViewAnchoredListener {
        fun onViewAnchored(position: Int)
    }

    private val linearSmoothScroller: CustomLinearSmoothScroller by lazy {
        CustomLinearSmoothScroller(context)
    }
    private var onViewAnchoredListener: OnViewAnchoredListener? = null
    /**
     * Stays true from any touch-down until the next anchorToViewByPosition call, so fling momentum
     * after the finger lifts is still reported.
     */
    private var isRecyclerScroll = false
    /**
     * The first visible position last seen or anchored to. The listener fires only when the
     * current first visible position differs from it.
     */
    private var lastPos = 0

    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            "onScrolled: isRecyclerScroll=$isRecyclerScroll".logd(
                TAG
            )
            if (isRecyclerScroll && layoutManager is LinearLayoutManager) {
                val linearLayoutManager = layoutManager as LinearLayoutManager

                // 记录当前第一个可见 Item 的 position
                val position = linearLayoutManager.findFirstVisibleItemPosition()
                "onScrolled: lastPos=$lastPos, position=$position".logd(
                    TAG
                )
                if (lastPos != position) {
                    // 判断是当前 Item 且 位置发生也变化
                    onViewAnchoredListener?.onViewAnchored(position)
                }
                lastPos = position
            }
        }

    }

    /**
     * 根据状态判断滑动是否是由 RecyclerView 内部引起的
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        "dispatchTouchEvent: action=${event.action}".logd(TAG)
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 滑动事件可能是 RecyclerView 内部引起的
            isRecyclerScroll = true
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * 对齐到指定item
     *
     * @param position [Int]
     */
    fun anchorToViewByPosition(position: Int) {
        // Cleared before scrolling so the programmatic scroll does not echo back through the
        // listener.
        isRecyclerScroll = false
        moveToPosition(position)
    }

    private fun moveToPosition(position: Int) {
        when (val lm = layoutManager) {
            is LinearLayoutManager -> {
                // 当前屏幕所看到的自己的第一个位置
                val firstItem = lm.findFirstVisibleItemPosition()
                // 当前屏幕看到的子项中最后一个位置
                val lastItem = lm.findLastVisibleItemPosition()
                "firstItem=$firstItem, lastItem=$lastItem, position=$position".logd(TAG)
                // 将目标项显示为当前屏幕第一项
                when {
                    // The target is at or above the first visible item, so the layout manager's
                    // own smooth scroll handles it.
                    position <= firstItem -> smoothScrollToPosition(position)

                    // The target is already on screen, so the list scrolls by its top minus
                    // paddingTop. For example, top 340 with paddingTop 20 scrolls 320 px and
                    // leaves the item just under the padding. A view that is not found counts as
                    // top 0.
                    position <= lastItem -> {
                        val childView: View? = lm.findViewByPosition(position)
                        val top = childView?.top ?: 0
                        smoothScrollBy(0, top - paddingTop)
                    }

                    else -> smoothScrollToPositionWithOffset(position)
                }
                // Recorded so the next user scroll is compared against the anchored item rather
                // than the one shown before anchoring.
                lastPos = position
            }

            is StaggeredGridLayoutManager -> {
                // Jumps without animation and places the item at offset 0. It leaves lastPos and
                // the listener untouched.
                lm.scrollToPositionWithOffset(position, 0)
            }

            else -> "不支持".logd()
        }
    }

    fun setOnViewAnchoredListener(onViewAnchoredListener: OnViewAnchoredListener) {
        this.onViewAnchoredListener = onViewAnchoredListener
    }

    /**
     * Used for targets below the last visible item, which are not laid out yet. The scroller
     * locates the target while scrolling and snaps its top to the start.
     */
    private fun smoothScrollToPositionWithOffset(position: Int, offset: Int = 0) {
        // Offset and target are written onto the single lazily created scroller before each start.
        // The only caller passes 0.
        linearSmoothScroller.offset = offset
        linearSmoothScroller.targetPosition = position
        layoutManager?.startSmoothScroll(linearSmoothScroller)
    }

    init {
        addOnScrollListener(onScrollListener)
    }

    class CustomLinearSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        var offset: Int = 0

        /**
         * Forces SNAP_TO_START (-1) on the vertical axis and replaces the update that super made.
         * It subtracts offset, so the target stops offset pixels below the start edge. For
         * example, a target whose top is 500 px below the start, with offset 40, scrolls 460 px.
         */
        override fun onTargetFound(
            targetView: View,
            state: State,
            action: Action
        ) {
            super.onTargetFound(targetView, state, action)

            val dx =
                calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            val dy = calculateDyToMakeVisible(targetView, -1)
            val time: Int =
                calculateTimeForDeceleration(sqrt((dx * dx + dy * dy).toDouble()).toInt())
            // Zero distance gives zero time, and then the action is left unchanged.
            if (time > 0) {
                action.update(-dx, -dy - offset, time, mDecelerateInterpolator)
            }
        }
    }
}
