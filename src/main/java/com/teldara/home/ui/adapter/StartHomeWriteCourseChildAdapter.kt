/*
 * Lists up to MAX_SHOW courses, then one extra "more" row when there are more. getDefItemCount
 * caps the row count at MAX_SHOW + 1, and the delegate gives positions below MAX_SHOW the default
 * layout and later positions the more layout. Every row, the more row included, reports taps
 * through promoteCourseItemClick with its layout position and false.
 */
package com.teldara.home.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.home.R
import com.teldara.home.bean.CourseModule485
import com.teldara.home.ui.viewholder.StartHomeWriteCourseChildItemViewHolder
import com.teldara.home.ui.viewholder.StartHomeWriteCourseChildMoreItemViewHolder

/**
 * 首页——HSK拔高课程
 *
 */
class StartHomeWriteCourseChildAdapter : BaseDelegateMultiAdapter<CourseModule485, BaseViewHolder>() {

    /**
     * HSK拔高课程单项点击
     */
    var promoteCourseItemClick: ((CourseModule485?, Int, Boolean) -> Unit)? = null

    private val TYPE_DEFAULT: Int = 1
    private val TYPE_MORE = 999
    private val MAX_SHOW: Int = 3

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<CourseModule485>() {
            override fun getItemType(data: List<CourseModule485>, position: Int): Int {
                // With MAX_SHOW at 3, positions 0, 1 and 2 are default rows and position 3 is the
                // more row.
                return if (position <= MAX_SHOW - 1) TYPE_DEFAULT else TYPE_MORE
            }
        })
        getMultiTypeDelegate()?.apply {
            addItemType(TYPE_DEFAULT, R.layout.item_start_home_write_course)
            addItemType(TYPE_MORE, R.layout.item_start_home_write_course_more)
        }
    }

    fun getMaxShow() = MAX_SHOW

    // 最多显示 MAX_SHOW 项，超出时多显示一个“更多”项
    override fun getDefItemCount(): Int {
        val size = data.size
        // Example: 5 courses give 4 rows, and the fourth course is the item bound to the more row.
        // 2 courses give 2 rows and no more row.
        return if (size > MAX_SHOW) MAX_SHOW + 1 else size
    }

    override fun convert(holder: BaseViewHolder, item: CourseModule485) {
        if (holder.itemViewType == TYPE_DEFAULT) {
            StartHomeWriteCourseChildItemViewHolder(context, holder, item)
        } else StartHomeWriteCourseChildMoreItemViewHolder(context, holder, item)

        // The listener is read when the tap happens, not at bind time, so a listener set later
        // still applies. layoutPosition is also taken at tap time.
        holder.itemView.setDebouncingClick {
            promoteCourseItemClick?.invoke(item, holder.layoutPosition, false)
        }
    }

}
