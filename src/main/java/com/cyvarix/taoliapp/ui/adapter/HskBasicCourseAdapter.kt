/*
 * Shows at most three basic-course rows and, when there are more modules, a fourth row with a
 * different layout. The type delegate decides the layout by position, getDefItemCount caps the row
 * count, and convert builds the row with the matching binder. Every row reports its item and
 * position through onItemClickListener.
 */
package com.cyvarix.taoliapp.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.CourseModule485
import com.cyvarix.taoliapp.fx.common.util.setOnFastClickListener

import binder.BasicCourseItemBinder
import binder.BasicCourseMoreBinder

class HskBasicCourseAdapter :
    BaseDelegateMultiAdapter<CourseModule485, BaseViewHolder>() {

    /**
     * Type ids that map positions to layouts. They must differ from each other for the delegate to
     * tell the two rows apart.
     */
    private val itemType = 1
    private val moreItemType = 999
    private val maxShow = 3

    var onItemClickListener: ((t: CourseModule485, position: Int, onFastClick: Boolean) -> Unit)? =
        null

    /**
     * The binder instance is not kept, because building it is what fills the row.
     */
    override fun convert(holder: BaseViewHolder, item: CourseModule485) {
        if (holder.itemViewType == itemType) {
            BasicCourseItemBinder(context, holder, item)
        } else {
            BasicCourseMoreBinder(context, holder, item)
        }
        // Positions 0 to 2 and the extra row all report a tap through this callback, always with
        // false as the last argument.
        holder.itemView.setOnFastClickListener {
            onItemClickListener?.invoke(item, holder.layoutPosition, false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    init {
        // The delegate has to be set before getMultiTypeDelegate is called below, or the layout
        // registration would be skipped.
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<CourseModule485>() {
            override fun getItemType(data: List<CourseModule485>, position: Int): Int {
                return if (position <= maxShow - 1) {
                    itemType
                } else {
                    moreItemType
                }
            }
        })
        getMultiTypeDelegate()?.let {
            it.addItemType(itemType, R.layout.item_basic_courses)
            it.addItemType(moreItemType, R.layout.item_basic_courses_more)
        }
    }

    /**
     * With 7 modules this returns 4: rows 0 to 2 use the item layout, and row 3 uses the more
     * layout, bound with data[3]. With 3 or fewer modules, every module gets a normal row and no
     * extra row appears.
     */
    override fun getDefItemCount(): Int {
        val size = data.size
        return if (size > maxShow) {
            maxShow + 1
        } else {
            size
        }
    }

    fun getMaxShow(): Int {
        return maxShow
    }

}
