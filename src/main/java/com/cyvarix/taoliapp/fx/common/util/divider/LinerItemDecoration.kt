/*
 * Computes spacing and divider rectangles for RecyclerView items laid out in one direction.
 * setItemOffsets reserves room around each item: header space before the first item, footer space
 * after the last, and divider size plus margins wherever hasDivider allows. getDrawRectBounds then
 * places divider rects inside that reserved room, measured from the item's decorated bounds. Both
 * methods take the size from the size provider when one exists and from getDividerSize otherwise,
 * so the drawn divider fits the reserved space. Both switch axes on orientation, and Builder
 * creates instances through the base builder.
 */
package com.cyvarix.taoliapp.fx.common.util.divider

import android.content.Context
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

/**
 * 线性布局的divider
 */
class LinerItemDecoration(builder: Builder) :
    BaseItemDecoration(builder) {

    /**
     * 偏移后的左右上下
     * 用于切换orientation
     */
    private var left = 0
    private var right = 0
    private var top = 0
    private var bottom = 0


    /**
     * Written on each setItemOffsets call and read only there; getDrawRectBounds works from its
     * own local value.
     */
    private var dividerSize: Int = 0

    /**
     * The offset fields are reused for every item, so they are cleared first; without this, header
     * or footer space from one item would carry over to the next.
     */
    private fun resetOffsets() {
        left = 0
        top = 0
        right = 0
        bottom = 0
    }

    /**
     * 设置divider绘制的位置
     */
    override fun getDrawRectBounds(
        position: Int,
        itemCount: Int,
        view: View,
        parent: RecyclerView
    ): ArrayList<Rect> {
        // Shadows the field; the drawn size uses the same size provider as the offsets.
        val dividerSize = getSizeProvider()?.getSize(position, parent) ?: getDividerSize(position, parent)
        val viewBound = Rect()
        val list = ArrayList<Rect>()
        // Decorated bounds include the item margins and the offsets from setItemOffsets, so their
        // bottom (or right) edge lies past the reserved divider space.
        parent.getDecoratedBoundsWithMargins(view, viewBound)
        // The divider rect, starting as the item's decorated bounds including margins and
        // offsets.
        val dividerRect = Rect(viewBound)/*绘制的divider*/
        if (orientation == LinearLayoutManager.VERTICAL) {//竖向滚动
            if (useItemBounds()) {//按item边界绘制
                // dividerMargins() is read by index as left, top, right, bottom throughout this
                // class.
                dividerRect.left += dividerMargins()[0] /*item左侧+左偏移*/
                dividerRect.right -= dividerMargins()[2] /*item右侧-右偏移*/
            } else {
                // Without item bounds the divider spans the whole list, inset by the list padding
                // only when the list clips to its padding.
                if (parent.clipToPadding) {//支持padding偏移
                    dividerRect.left = parent.paddingLeft + dividerMargins()[0]
                    dividerRect.right = parent.width - parent.paddingRight - dividerMargins()[2]
                } else {
                    dividerRect.left = dividerMargins()[0]
                    dividerRect.right = parent.width - dividerMargins()[2]
                }
            }

            dividerRect.left += view.translationX.toInt()
            dividerRect.right += view.translationX.toInt()
            dividerRect.bottom += view.translationY.toInt() - dividerMargins()[3]
            /* 截掉最后一条分隔符*/
            if (position == itemCount - 1) {
                // On the last item the footer space lies beyond the divider, so the divider is
                // pulled back by that amount.
                dividerRect.bottom -= footerSpace()
            }

            // Example: decorated bottom 200, translationY 0, bottom margin 4 and size 2 give a
            // divider from 194 to 196.
            dividerRect.top = dividerRect.bottom - dividerSize

            list.add(dividerRect)

            //头部分割线
            if (position == 0 && showHeaderDivider()) {
                val rectHead = Rect(dividerRect)
                // The header divider sits just past the header space and top margin, inside the
                // extra top offset reserved for position 0.
                rectHead.top =
                    (viewBound.top + headerSpace() + (view.translationY.toInt() + dividerMargins()[1]))
                rectHead.bottom = rectHead.top + dividerSize
                list.add(rectHead)
            }
        } else {//横向滚动
            if (useItemBounds()) {
                dividerRect.top += dividerMargins()[1]/*item顶部+上偏移*/
                dividerRect.bottom -= dividerMargins()[3]/*item底部-底偏移*/
            } else {
                if (parent.clipToPadding) {//支持padding偏移
                    dividerRect.top = parent.paddingTop + dividerMargins()[1]
                    dividerRect.bottom = parent.height - parent.paddingBottom - dividerMargins()[3]
                } else {
                    dividerRect.top = dividerMargins()[1]
                    dividerRect.bottom = parent.height - dividerMargins()[3]
                }
            }

            dividerRect.top += view.translationY.toInt()
            dividerRect.bottom += view.translationY.toInt()
            // Same placement on the horizontal axis: the divider ends at the decorated right edge
            // minus the right margin, shifted by translationX.
            dividerRect.right += view.translationX.toInt() - dividerMargins()[2]
            /* 截掉最后一条分隔符*/
            if (position == itemCount - 1) {
                dividerRect.right -= footerSpace()
            }
            dividerRect.left = dividerRect.right - dividerSize
            list.add(dividerRect)
            //头部分割线
            if (position == 0 && showHeaderDivider()) {
                val rectHead = Rect(dividerRect)
                // The header divider starts after the header space and the left margin.
                rectHead.left =
                    viewBound.left + headerSpace() + (view.translationX.toInt() + dividerMargins()[0])
                rectHead.right = rectHead.left + dividerSize
                list.add(rectHead)
            }
        }

        logTag()
        "getDrawRectBound,list=$list"
        return list
    }

    /**
     * 跟踪orientation的左右上下进行更改 offset
     */
    override fun setItemOffsets(
        position: Int,
        itemCount: Int,
        outRect: Rect,
        view: View,
        parent: RecyclerView
    ) {

        // The same size source as in getDrawRectBounds, so the reserved room matches the drawn
        // rect.
        dividerSize = getSizeProvider()?.getSize(position, parent) ?: getDividerSize(position, parent)

        resetOffsets()

        if (orientation == LinearLayoutManager.VERTICAL) {
            //头部间距
            if (position == 0) {
               // Header and footer spaces are assigned first, and the divider room below is added
               // to them with +=.
               top = headerSpace()
            }
            //尾部间距
            if (position == itemCount - 1) {
                bottom = footerSpace()
            }
            if (hasDivider(position, itemCount)) {
                // Example: size 2 with top and bottom margins of 4 reserves 10 px below the item;
                // the last item gets footerSpace plus 10.
                bottom += dividerSize + dividerMargins()[1] + dividerMargins()[3]
                //头部分割线
                if (showHeaderDivider() && position == 0) {
                    top += dividerSize + dividerMargins()[1] + dividerMargins()[3]
                }
            }
        } else {
            if (position == 0) {
                left = headerSpace()
            }
            if (position == itemCount - 1) {
                right = footerSpace()
            }
            if (hasDivider(position, itemCount)) {
                // Horizontal lists reserve the left and right margins instead of the top and
                // bottom ones.
                right += dividerSize + dividerMargins()[0] + dividerMargins()[2]
                //头部分割线
                if (showHeaderDivider() && position == 0) {
                    left += dividerSize + dividerMargins()[0] + dividerMargins()[2]
                }
            }
        }

        logTag()
        "setItemOffsets,left=$left,right=$right,top=$top,bottom=$bottom"

        outRect.set(left, top, right, bottom)
    }

    class Builder(mContext: Context, orientation: Int) :
        BaseItemDecoration.Builder(mContext, orientation) {
        /**
         * Lets the shared base Builder produce this linear variant.
         */
        override fun build(): BaseItemDecoration {
            return LinerItemDecoration(this)
        }

    }

}
