/*
 * Lists promoted courses in a pager page, showing the first three as item rows and, if there are
 * more, a single trailing row with the more layout. Positions choose the layout through the type
 * delegate, getDefItemCount limits the row count to maxShow plus one, and convert picks the
 * matching binder. Taps go to onItemClickListener with the tapped row's layout position.
 */
package com.cyvarix.taoliapp.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.CourseModule485
import com.cyvarix.taoliapp.fx.common.util.setOnFastClickListener

import binder.PromoteCourseItemBinder
import binder.PromoteCourseMoreBinder

class HskPromoteCourseChildAdapter :
    BaseDelegateMultiAdapter<CourseModule485, BaseViewHolder>() {

    /**
     * The callback gets the bound module, its layout position and false. Rows of both types call
     * it.
     */
    var onItemClickListener: ((t: CourseModule485, position: Int, onFastClick: Boolean) -> Unit)? =
        null

    private val itemType = 1
    private val moreItemType = 999
    private val maxShow = 3

    init {
        // Positions 0, 1 and 2 get itemType, and any later position gets moreItemType.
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
            it.addItemType(itemType, R.layout.item_promote_course)
            it.addItemType(
                moreItemType,
                R.layout.item_promote_course_more
            )
        }
    }

    /**
     * For example, 10 modules give 4 rows, and only the first four modules are ever bound. 2
     * modules give 2 rows and no more row.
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

    /**
     * A new binder is created on each bind, and the result is not kept, so creating it is what
     * fills the row's views.
     */
    override fun convert(holder: BaseViewHolder, item: CourseModule485) {
        if (holder.itemViewType == itemType) {
            PromoteCourseItemBinder(context, holder, item)
        } else {
            PromoteCourseMoreBinder(context, holder, item)
        }
        holder.itemView.setOnFastClickListener {
            onItemClickListener?.invoke(item, holder.layoutPosition, false)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

}
