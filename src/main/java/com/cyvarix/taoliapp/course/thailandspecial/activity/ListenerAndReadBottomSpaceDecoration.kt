/*
 * Adds 270dp of bottom offset below the adapter's last item and leaves the offsets of all other
 * items unchanged.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat

class ListenerAndReadBottomSpaceDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View,
        parent: RecyclerView, state: RecyclerView.State
    ) {

        val position = parent.getChildAdapterPosition(view)
        // state.itemCount is the count for the current layout pass. With 5 items, only position 4
        // gets the extra space.
        val itemCount = state.itemCount
        // 判断是否为最后一个item
        if (position == itemCount - 1) {
            // 为最后一个item添加高距离
            val bottom = 270.dpToPxFloat().toInt()
            outRect.bottom = bottom
        }
    }
}
