/*
 * Shows at most three course modules and adds one "more" row when the list holds more than that.
 * The row count and the view type both depend on position, not on the item's content.
 * getDefItemCount caps the rows at maxShow + 1, and the delegate makes positions 0–2 normal rows
 * and position 3 the "more" row. As a result, the fourth data item backs the "more" row. convert
 * picks a binder by view type and attaches a click handler that reports the item.
 */
package com.cyvarix.taoliapp.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.CourseModule485
import com.cyvarix.taoliapp.fx.common.util.clickView
import binder.StartHomeWriteCourseBinder
import binder.StartHomeWriteCourseMoreBinder

class StartHomeWriteCourseChildAdapter :
    BaseDelegateMultiAdapter<CourseModule485, BaseViewHolder>() {

    /**
     * This adapter always passes false for isAddButton.
     */
    internal var onItemClickListener: ((data: CourseModule485, position: Int, isAddButton: Boolean) -> Unit)? =
        null

    private val typeItem = 1
    private val typeMore = 999
    private val maxShow = 3

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<CourseModule485>() {
            override fun getItemType(data: List<CourseModule485>, position: Int): Int {
                // With maxShow 3, positions 0, 1 and 2 map to typeItem. Position 3, the only other
                // position getDefItemCount allows, maps to typeMore.
                return if (position <= maxShow - 1) {
                    typeItem
                } else {
                    typeMore
                }
            }
        })

        // The layouts are registered only after the delegate is set, because they are added
        // through that same delegate.
        getMultiTypeDelegate()?.run {
            addItemType(typeItem, R.layout.item_start_home_write_course)
            addItemType(typeMore, R.layout.item_start_home_write_course_more)
        }
    }

    override fun getDefItemCount(): Int {
        val count = data.size
        // Five items give four rows, three normal rows plus "more". Three items give three rows
        // and no "more" row. An empty list gives zero rows.
        return if (count > maxShow) {
            maxShow + 1
        } else {
            count
        }
    }

    /**
     * Returns the same cap that both the type delegate and the row count use.
     */
    fun getMaxShow(): Int = maxShow

    override fun convert(holder: BaseViewHolder, item: CourseModule485) {
        if (holder.itemViewType == typeItem) {
            // The binders are created only for their effect on the holder, and their instances are
            // not kept.
            StartHomeWriteCourseBinder(context, holder, item)
        } else {
            StartHomeWriteCourseMoreBinder(context, holder, item)
        }

        // The handler is attached again on every bind, so it always captures the item currently
        // shown.
        holder.itemView.clickView(block = {
            onItemClickListener?.invoke(item, holder.layoutPosition, false)
        })
    }
}
