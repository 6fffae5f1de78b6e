/*
 * Replaces smooth scrolling with a scroller that moves the target item to a fixed offset, and not
 * to the nearest edge, at a slower speed.
 */
package com.cyvarix.taoliapp.course.thailandspecial.util

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

class CenterLayoutManager : LinearLayoutManager {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        val centerSmoothScroller = CenterSmoothScroller(recyclerView.context)
        centerSmoothScroller.targetPosition = position
        startSmoothScroll(centerSmoothScroller)
    }

    class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
        override fun calculateDtToFit(
            viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
        ): Int {
            // 计算目标位置并进行偏移
            val centerDelta =
                (boxEnd - boxStart) / 5 - (viewEnd - viewStart) / 5

            // The view start moves to one fifth of the box size minus one fifth of the view size.
            // For a box from 0 to 1000 and a 100-pixel view starting at 600, the delta is 200 - 20
            // = 180, and this returns -420.
            return boxStart + centerDelta - viewStart
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Since densityDpi is pixels per inch, this works out to 100 ms per inch of travel.
            return 100f / displayMetrics.densityDpi
        }
    }

}
