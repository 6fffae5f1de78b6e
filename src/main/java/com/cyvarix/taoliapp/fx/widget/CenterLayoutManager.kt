/*
 * A LinearLayoutManager whose animated scroll-to-position hands each request to a new
 * CenterSmoothScroller, so that scroller decides where the target ends up.
 */
package com.cyvarix.taoliapp.fx.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.widget.rv.CenterSmoothScroller

/**
 * 始终在中间的 LayoutManager
 */
class CenterLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int
    ) {
        // A new scroller is built per call, so each request carries its own target position.
        val linearSmoothScroller: RecyclerView.SmoothScroller =
            CenterSmoothScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }
}
