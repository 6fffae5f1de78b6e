/*
 * Adds fixed padding around RecyclerView items through item offsets. Left and right values go to
 * every item. Top and bottom go to every item when verticalPaddingForAll is set. Otherwise they
 * apply only under a LinearLayoutManager, where the first item loses its top and the last item
 * loses its bottom, so the list's outer edges get no vertical padding.
 */
package com.cyvarix.taoliapp.fx.common.util.divider

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表的padding
 */
class PaddingItemDecoration(
    private var left: Int = 0,
    private var top: Int = 0,
    private var right: Int = 0,
    private var bottom: Int = 0,
    private var removeFirstTop: Boolean = false, // 第一个item是否移除padding
    private var verticalPaddingForAll: Boolean = false
) : RecyclerView.ItemDecoration() {

    private fun getAdapterItemCount(parent: RecyclerView): Int {
        // A missing adapter counts as zero items.
        return parent.adapter?.itemCount ?: 0
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val adapterItemCount = getAdapterItemCount(parent)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        outRect.left = left
        outRect.right = right
        if (verticalPaddingForAll) {
            outRect.top = top
            outRect.bottom = bottom
        } else {
            if (parent.layoutManager is LinearLayoutManager) {
                outRect.top = top
                outRect.bottom = bottom
                // With exactly one item this branch is skipped, so the checks below clear both its
                // top and its bottom.
                if (removeFirstTop && adapterItemCount != 1) {
                    if (childAdapterPosition == 0) {
                        outRect.top = 0
                        outRect.bottom = bottom
                        return
                    }
                }
                if (childAdapterPosition == 0) {
                    outRect.top = 0
                }
                // Example: top 4, bottom 6 and three items give (0,6), (4,6), (4,0), so each gap
                // between items is 10.
                if (childAdapterPosition == adapterItemCount - 1) {
                    outRect.bottom = 0
                }
            }
        }
    }
}
