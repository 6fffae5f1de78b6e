/*
 * Nested list, for example inside a pager, that asks its parent not to intercept touches while
 * handleDisable is false. Every handled action, whether touch-down, move past the touch slop, up
 * or cancel, requests that the parent leave the touch stream with this list.
 */
package com.cyvarix.taoliapp.fx.widget.rv

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ViewPagerInnerRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {

    private var touchDownX: Float = 0.0f
    private var touchDownY: Float = 0.0f
    var handleDisable: Boolean = false

    /**
     * Moves shorter than this system distance, in pixels, change nothing.
     */
    private val touchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        if (!handleDisable) {
            val action = e.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    touchDownX = e.x
                    touchDownY = e.y
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = e.x - touchDownX
                    val dy = e.y - touchDownY
                    // Both directions request the same thing once either offset passes the slop.
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) {
                        if (abs(dx) > abs(dy)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(true)
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                MotionEvent.ACTION_CANCEL -> {
                    parent.requestDisallowInterceptTouchEvent(true)

                }
            }
        }
        // Only the parent's permission is changed here; the list's own interception comes from
        // super.
        return super.onInterceptTouchEvent(e)
    }

}
