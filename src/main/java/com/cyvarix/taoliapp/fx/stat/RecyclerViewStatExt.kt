/*
 * Reports which list items are on screen. The LayoutManager extension walks the visible position
 * range, passes each laid-out, visible item view to statBlock, and then hands the range to
 * saveBlock. The scroll-listener helper decides when such a pass runs: once on the first scroll
 * callback and again each time scrolling settles to idle. The RecyclerView overload only forwards
 * to its layout manager, and it does nothing when the view or its manager is null.
 */
package com.cyvarix.taoliapp.fx.stat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.common.util.checkVisible
import com.cyvarix.taoliapp.fx.common.util.findFirstVisibleItemPositionOr
import com.cyvarix.taoliapp.fx.common.util.findLastVisibleItemPositionOr
import com.cyvarix.taoliapp.fx.common.util.logd

fun RecyclerView?.statVisible(
    tag: String = "",
    saveBlock: ((first: Int, last: Int) -> Unit)? = null,
    statBlock: (position: Int, itemView: View) -> Unit,
) {
    this?.layoutManager?.statVisible(tag, saveBlock, statBlock)
}

fun RecyclerView.LayoutManager?.statVisible(
    tag: String = "",
    saveBlock: ((first: Int, last: Int) -> Unit)? = null,
    statBlock: (position: Int, itemView: View) -> Unit,
) {
    val layoutManager = this ?: return
    val first = layoutManager.findFirstVisibleItemPositionOr(-1)
    val last = layoutManager.findLastVisibleItemPositionOr(-1)
    // A blank tag falls back to statListVisible, which only appears in the log lines.
    val tag = tag.ifBlank { null } ?: "statListVisible"
    // -1 is the default passed to both lookups, so a list with no known visible range reports
    // nothing and saveBlock is not called.
    if (first == -1 || last == -1) {
        logd("statEvent#$tag: first($first) or last($last) is -1, ignore")
        return
    }
    for (position in first..last) {
        val itemView = layoutManager.findViewByPosition(position)
        if (itemView == null) {
            continue
        }
        if (itemView.checkVisible()) {
            statBlock(position, itemView)
        } else {
            logd("statEvent#$tag: view is invisible, ignore")
        }
    }
    saveBlock?.invoke(first, last)
}

fun RecyclerView?.addOnStatListener(statBlock: (viewGroup: RecyclerView) -> Unit) {
    this?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // RecyclerView also calls onScrolled with zero deltas after a layout. This flag makes that
        // first callback trigger a pass before the user scrolls.
        private var isFirstVisible = true

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                statBlock(recyclerView)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (isFirstVisible) {
                isFirstVisible = false
                statBlock(recyclerView)
            }
        }
    })
}
