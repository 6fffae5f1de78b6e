/*
 * Computes RecyclerView item offsets so that items get chosen outer margins and gaps while all
 * columns keep the same width. For staggered, grid and linear managers, getItemOffsets first
 * derives a row position, a column count and a column index. It then fills outRect for horizontal
 * or vertical flow, and getTotalSpacing sizes the columns.
 */
package com.github.pelsania.ui.kit

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.github.pelsania.kotlin.recyclerAdapter

import app.async.Logger2

class SmartSpaceDecoration(
    hSpace: Int,
    vSpace: Int = hSpace,
    private var headerCount: Int = 0,
    footerCount: Int = 0
) : RecyclerView.ItemDecoration() {
    private var vSpaces = intArrayOf(vSpace, vSpace, vSpace) /*上、中、底间隔*/
    private var hSpaces = intArrayOf(hSpace, hSpace, hSpace) /*左、中、右间隔*/

    /**
     * @param hSpaces 内容会按照spanCount等分空间
     */
    constructor(hSpaces: IntArray, vSpaces: IntArray) : this(0) {
        this.vSpaces = vSpaces
        this.hSpaces = hSpaces
    }

    fun getTotalSpacing(spanCount: Int): Int {
        var sum = 0
        if (hSpaces.size == 3) {
            // Three entries mean outer left, inner gap and outer right. For example, [12,6,12]
            // with 3 spans gives 12+12+6*2 = 36. An array of any other length is summed as it is
            // given.
            sum += hSpaces.first() + hSpaces.last() + hSpaces[1] * (spanCount - 1)
        } else {
            sum += hSpaces.sum()
        }
        return sum
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        var position = parent.getChildAdapterPosition(view) /* 需要扣除header*/

        // Headers, and anything past the adapter data such as footers, get no offsets.
        if (position < headerCount || position >= parent.recyclerAdapter.getData().size + headerCount) {
            Logger2.d("footer")
            return
        }
        var spanCount: Int
        var spanIndex = 0
        val manager = parent.layoutManager
        if (manager is StaggeredGridLayoutManager) {
            spanIndex = (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).spanIndex
            spanCount = manager.spanCount
            if (position - headerCount < spanCount) {/*header不参与计算*/
                position = 0
            }
        } else if (manager is GridLayoutManager) {
            val lookup = manager.spanSizeLookup
            val spanSize = lookup.getSpanSize(position)
            // Items that span several cells are laid out as fewer, wider columns. For example,
            // spanCount 4 with spanSize 2 gives 2 columns, and span index 2 becomes column 1.
            spanCount = manager.spanCount / spanSize
            spanIndex = lookup.getSpanIndex(position, manager.spanCount) / spanSize
            position = lookup.getSpanGroupIndex(position, manager.spanCount) - headerCount
        } else {
            position -= headerCount
            spanCount = 1
        }


        if (manager is LinearLayoutManager && manager.orientation == LinearLayoutManager.HORIZONTAL) {
            //水平方向
            if (position == 0) { //左
                outRect.left = hSpaces[0]
            }
            if (position >= parent.adapter!!.itemCount - spanCount) {
                outRect.right = hSpaces[2] //右
            } else {
                outRect.right = hSpaces[1] //间隔
            }

            //top bottom
            outRect.top = vSpaces[0]
            outRect.bottom = vSpaces[2]
        } else {
            val originWidth = parent.measuredWidth / spanCount

            val itemWidth = (parent.measuredWidth - getTotalSpacing(spanCount)) / spanCount
            // 累加到当前列（含）为止的水平间隔
            var hOffset = 0
            var index = 0
            while (index <= spanIndex) {
                // Column 0 adds the start value and each later column adds the gap, so column i
                // accumulates start + i*gap. The clamp means the last array entry is never added
                // here.
                hOffset += hSpaces[index.coerceIn(0, hSpaces.size - 2)]
                index++
            }
            // Moves the item from its even slot to its spaced place, and the right offset shrinks
            // it to itemWidth. For example, with width 300, 3 spans and [12,6,12], itemWidth is 88
            // and the slot is 100. Column 1 then gets left 18-12 = 6 and right 6, so it covers 106
            // to 194.
            outRect.left = hOffset + (itemWidth - originWidth) * spanIndex
            outRect.right = -(outRect.left + itemWidth - originWidth)
            outRect.bottom = vSpaces[1]
            if (position == 0) { //顶部
                outRect.top = vSpaces[0]
            }

            if (position >= parent.adapter!!.itemCount - spanCount) {
                outRect.bottom = vSpaces[2]
            }
        }
    }
}
