/*
 * Supports visibility statistics for RecyclerView items. addScrollStatListener runs a callback on
 * the first scroll and whenever scrolling settles. reportRecyclerViewItems takes the view's layout
 * manager and hands it to reportVisibleItems. That function walks the visible position range,
 * passes each attached view that passes the on-screen check to statBlock, and then reports the
 * range.
 */
package com.cyvarix.taoliapp.feat.stat

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.cyvarix.taoliapp.fx.common.util.isVisibleOnScreen
import com.cyvarix.taoliapp.fx.common.util.logD
import com.cyvarix.taoliapp.fx.common.util.requireFirstVisibleItemPosition
import com.cyvarix.taoliapp.fx.common.util.requireLastVisibleItemPosition

// Runs statBlock once on the first scroll and again each time scrolling comes to rest.
fun <T : RecyclerView>T?.addScrollStatListener(statBlock: T.() -> Unit) {
    this?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        // This belongs to one listener instance and flips only once, so later onScrolled calls do
        // not fire statBlock again.
        private var isFirstScroll = true

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The listener is added only to this receiver, so the plain RecyclerView it gets
                // back is the same T instance.
                @Suppress("UNCHECKED_CAST")
                statBlock(recyclerView as T)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (isFirstScroll) {
                isFirstScroll = false
                @Suppress("UNCHECKED_CAST")
                statBlock(recyclerView as T)
            }
        }
    })
}

fun RecyclerView.LayoutManager?.reportVisibleItems(
    tag: String = "", onRange: ((first: Int, last: Int) -> Unit)? = null,
    statBlock: (position: Int, view: View) -> Unit
) {
    val manager = this ?: return
    // Both ends fall back to -1, which the check below treats as having no usable range.
    val first = manager.requireFirstVisibleItemPosition(-1)
    val last = manager.requireLastVisibleItemPosition(-1)
    val actualTag = if (tag.isBlank()) "statListVisible" else tag

    if (first != -1 && last != -1) {
        for (position in first..last) {
            // A position with no laid-out view is skipped and nothing is logged for it.
            val itemView = manager.findViewByPosition(position) ?: continue
            if (itemView.isVisibleOnScreen()) {
                statBlock(position, itemView)
            } else {
                logD("statEvent#$actualTag: view is invisible, ignore")
            }
        }
        // onRange gets the whole range even when items were skipped. For example, with first=3,
        // last=7 and position 5 off-screen, statBlock runs for 3, 4, 6 and 7, and then onRange(3,
        // 7) is called.
        onRange?.invoke(first, last)
    } else {
        logD("statEvent#$actualTag: first($first) or last($last) is -1, ignore")
    }
}

fun RecyclerView?.reportRecyclerViewItems(
    tag: String = "", onRange: ((first: Int, last: Int) -> Unit)? = null,
    statBlock: (position: Int, view: View) -> Unit
) {
    if (this == null) {
        return
    }
    // Without a layout manager, nothing is reported and onRange is not called.
    val layoutManager = layoutManager ?: return
    layoutManager.reportVisibleItems(tag, onRange, statBlock)
}
