/*
 * Nested vertical list that decides, gesture by gesture, whether its parent may take the touch
 * stream. A scroll listener tracks whether the list sits at its top, its bottom or its last item.
 * onInterceptTouchEvent reads those flags along with the finger's offset from the touch-down
 * point. It hands the gesture to the parent for horizontal swipes, or when the finger pushes past
 * an edge the list has already reached. Setting handleDisable skips all of this.
 */
package com.cyvarix.taoliapp.fx.widget.rv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class DoubleInnerRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var touchDownX: Float = 0.0f
    private var touchDownY: Float = 0.0f
    var handleDisable: Boolean = false
    var scrollBottom: Boolean = false
    /**
     * Starts true because a new list begins at its top; it is true only after an upward scroll
     * that shows item 0.
     */
    var scrollTop: Boolean = true
    private var reachedEnd: Boolean = false

    init {
        // 添加滚动事件
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Requires a LinearLayoutManager, and the cast throws with any other kind.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val visibleItemCount = layoutManager.childCount
                val totalItemCount = layoutManager.itemCount
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                reachedEnd = (lastVisibleItem == totalItemCount - 1)
                // Zero-delta callbacks, such as those after a layout pass, keep the previous top
                // state.
                if (dy != 0) {
                    scrollTop = dy < 0 && firstVisibleItemPosition == 0
                }
                // Set only while scrolling down when attached children plus the first position
                // reach the item count.
                scrollBottom = (dy > 0) && (visibleItemCount + firstVisibleItemPosition >= totalItemCount)
            }
        })
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        // 横向滑动或已到顶部/底部时交还给父容器处理
        if (!handleDisable) {
            val action = e.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = e.x
                    touchDownY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    // These offsets are finger movement from the touch-down point: a positive dy
                    // means the finger moves down, which scrolls the content toward its top.
                    val dx = e.x - touchDownX
                    val dy = e.y - touchDownY
                    if (abs(dx) > abs(dy)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else if (scrollTop && dy > 0) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else if (scrollBottom && dy < 0) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else if (reachedEnd && dy < 0) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
        }
        // Only the parent's permission changes here; the list's own interception result comes from
        // super.
        return super.onInterceptTouchEvent(e)
    }

}
