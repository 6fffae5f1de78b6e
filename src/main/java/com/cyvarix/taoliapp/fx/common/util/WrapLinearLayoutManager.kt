/*
 * Wraps three LinearLayoutManager callbacks so that failures inside them do not propagate. Detach
 * and vertical scroll catch Exception and log its message; layout goes through executeCatchable.
 */
package com.cyvarix.taoliapp.fx.common.util

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 捕获 detach 与纵向滚动时异常的 LinearLayoutManager
 */
class WrapLinearLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = RecyclerView.VERTICAL,
    reverseLayout: Boolean = false
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        try {
            super.onDetachedFromWindow(view, recycler)
        } catch (e: Exception) {
            e.message.logE()
        }
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        executeCatchable {
            super.onLayoutChildren(recycler, state)
        }
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        // If the superclass throws, 0 is returned, which tells RecyclerView that no distance was
        // scrolled. Horizontal scrolling is not wrapped.
        var scrollRange = 0
        try {
            scrollRange = super.scrollVerticallyBy(dy, recycler, state)
        } catch (e: Exception) {
            e.message.logE()
        }
        return scrollRange
    }
}
