/*
 * Lets a RecyclerView take a touch gesture away from its children only once the drag is clearly
 * vertical. DOWN records the start point and clears dragging. Each MOVE then compares the distance
 * on both axes against the touch slop, and once vertical wins, the dragging flag makes every later
 * MOVE intercept too.
 */
package com.cyvarix.taoliapp.fx.widget.rv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class NestedScrollRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
                // Base resets its touch state; it only claims DOWN to stop a fling.
                return super.onInterceptTouchEvent(e)
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) return true

                val dx = abs(e.x - downX)
                val dy = abs(e.y - downY)

                // With a slop of 8, dx = 12 and dy = 5 stay with the child, dx = 5 and dy = 12 are
                // intercepted, and equal or sub-slop distances stay undecided.
                if (dx > dy && dx > touchSlop) {
                    // 明确横滑：永不拦截
                    return false
                }

                if (dy > dx && dy > touchSlop) {
                    // 明确竖滑：才拦截
                    dragging = true
                    return true
                }
                return false
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
