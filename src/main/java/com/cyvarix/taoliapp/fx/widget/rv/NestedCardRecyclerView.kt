/*
 * Keeps a vertical list nested inside another RecyclerView in step with the outer list during one
 * touch gesture. Each event first looks up the nearest RecyclerView ancestor, and with none the
 * event goes straight to the base class. The first MOVE whose offset from DOWN favours one axis by
 * more than a pixel locks the direction. A horizontal lock leaves the outer list free to
 * intercept. A vertical lock blocks it until shouldReleaseToParent reports that this list cannot
 * scroll further in the finger's direction. DOWN, UP and CANCEL reset the lock fields and clear
 * the block.
 */
package com.cyvarix.taoliapp.fx.widget.rv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class NestedCardRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "NestedCardRecyclerView"
    }

    private var downX = 0f
    private var downY = 0f
    private var isDirectionLocked = false

    // true == 竖向 ; false == 横向
    private var isVerticalScroll = false

    /**
     * Replaceable edge test that shouldReleaseToParent consults on every vertical MOVE.
     */
    var scrollBoundaryChecker: ScrollBoundaryChecker = DefaultScrollBoundaryChecker()

    interface ScrollBoundaryChecker {
        fun isAtBottom(recyclerView: RecyclerView): Boolean
        fun isScrollable(recyclerView: RecyclerView): Boolean
        fun isAtTop(recyclerView: RecyclerView): Boolean
    }

    class DefaultScrollBoundaryChecker : ScrollBoundaryChecker {
        override fun isAtBottom(recyclerView: RecyclerView): Boolean {
            return !recyclerView.canScrollVertically(1)
        }

        override fun isScrollable(recyclerView: RecyclerView): Boolean {
            // Counts as scrollable only when the content exceeds the visible extent by more than
            // one pixel; for example, range 1001 with extent 1000 is not scrollable.
            return recyclerView.computeVerticalScrollRange() > recyclerView.computeVerticalScrollExtent() + 1
        }

        override fun isAtTop(recyclerView: RecyclerView): Boolean {
            return !recyclerView.canScrollVertically(-1)
        }
    }

    /**
     * Walks up the ViewParent chain past containers that are not RecyclerViews, and returns null
     * when no ancestor is a RecyclerView.
     */
    private fun getParentRecyclerView(): RecyclerView? {
        var parentView = parent
        // 向上遍历查找 RecyclerView（而不是 ViewGroup）
        while (parentView != null && parentView !is RecyclerView) {
            parentView = parentView.parent
        }
        return parentView
    }

    /**
     * dy is finger travel since DOWN and is positive when the finger moves down. A list with
     * nothing to scroll always releases. Otherwise, dy = 20 while already at the top releases, and
     * dy = 20 in the middle of the list keeps the gesture.
     */
    fun shouldReleaseToParent(dy: Float): Boolean {
        if (!scrollBoundaryChecker.isScrollable(this)) {
            return true
        }

        val isAtTop = scrollBoundaryChecker.isAtTop(this)
        val isAtBottom = scrollBoundaryChecker.isAtBottom(this)

        return when {
            // 向下滑动手指但已到顶
            dy > 0 && isAtTop -> true
            // 向上滑动手指但已到底
            dy < 0 && isAtBottom -> true
            else -> false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val parentRecyclerView = getParentRecyclerView()
        if (parentRecyclerView == null) {
            return super.dispatchTouchEvent(ev)
        }

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                isDirectionLocked = false
                isVerticalScroll = false
                parentRecyclerView.requestDisallowInterceptTouchEvent(false)
            }
            MotionEvent.ACTION_MOVE -> {
                // 第一次方向判定
                if (!isDirectionLocked) {
                    val dx = ev.x - downX
                    val dy = ev.y - downY
                    val dxAbs = abs(dx)
                    val dyAbs = abs(dy)
                    // With threshold 1, dx = 5 and dy = 3 lock horizontal, while dx = 3 and dy =
                    // 3.5 decide nothing, so the next MOVE tries again.
                    val threshold = 1f

                    // 判定为横向 - 默认不认领事件
                    if (dxAbs > dyAbs + threshold) {
                        isDirectionLocked = true
                        isVerticalScroll = false
                        parentRecyclerView.requestDisallowInterceptTouchEvent(false)
                    }
                    // 判定为竖向，直接进入检查流程
                    else if (dyAbs > dxAbs + threshold) {
                        isDirectionLocked = true
                        isVerticalScroll = true
                        parentRecyclerView.requestDisallowInterceptTouchEvent(!shouldReleaseToParent(dy))
                    }
                }
                // 多次判定 联动 外层 RecyclerView ，以便外层可以纵向滚动
                // 当已经判定为竖向后，每个 MOVE 事件都检查
                else if (isVerticalScroll) {
                    // Measured from DOWN rather than from the previous MOVE, so a finger that goes
                    // down 30 px and then back up 10 px still counts as moving down (dy = 20).
                    val dy = ev.y - downY
                    val canIntercept = shouldReleaseToParent(dy)
                    parentRecyclerView.requestDisallowInterceptTouchEvent(!canIntercept)
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // 重置状态
                isDirectionLocked = false
                isVerticalScroll = false
                parentRecyclerView.requestDisallowInterceptTouchEvent(false)
            }
        }

        // Every event still reaches the base class, so this list scrolls itself whatever the outer
        // list was told.
        return super.dispatchTouchEvent(ev)
    }
}
