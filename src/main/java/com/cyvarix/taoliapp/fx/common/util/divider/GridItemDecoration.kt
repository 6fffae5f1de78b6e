package com.cyvarix.taoliapp.fx.common.util.divider

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Equal gaps between the cells of a grid (none on the outer edges): each cell of a row gives up its
 * share of the gaps, so every column keeps the same width.
 */
class GridItemDecoration(builder: Builder) : BaseItemDecoration(builder) {

    override fun setItemOffsets(position: Int, itemCount: Int, outRect: Rect, view: View, parent: RecyclerView) {
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val spacing = getDividerSize(position, parent)
        val column = position % spanCount
        outRect.left = column * spacing / spanCount
        outRect.right = spacing - (column + 1) * spacing / spanCount
        outRect.top = if (position >= spanCount) spacing else 0
        outRect.bottom = 0
    }

    override fun getDrawRectBounds(position: Int, itemCount: Int, view: View, parent: RecyclerView): ArrayList<Rect> = ArrayList()

    class Builder(context: Context, orientation: Int) : BaseItemDecoration.Builder(context, orientation) {
        override fun build(): BaseItemDecoration = GridItemDecoration(this)
    }
}
