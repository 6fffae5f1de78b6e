/*
 * Shows course modules as up to MAX_SHOW regular rows, plus one extra row with its own layout when
 * more modules exist. The delegate picks the view type from the position alone, and
 * getDefItemCount caps the count. convert builds the helper that matches the type, and every row
 * reports taps through hskBasicCourseItemClick.
 */
package com.teldara.home.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.home.R
import com.teldara.home.bean.CourseModule485
import com.teldara.home.ui.viewholder.HskBasicCourseItemViewHolder
import com.teldara.home.ui.viewholder.HskBasicCourseMoreItemViewHolder

class HskBasicCourseAdapter : BaseDelegateMultiAdapter<CourseModule485, BaseViewHolder>() {

    /**
     * Gets the item, its layout position at tap time and a flag; this adapter always passes false.
     */
    var hskBasicCourseItemClick: ((CourseModule485, Int, Boolean) -> Unit)? = null

    private val TYPE_DEFAULT = 1
    private val TYPE_MORE = 999

    private val MAX_SHOW = 3

    init {
        // Positions beyond the first MAX_SHOW items use the "more" layout
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<CourseModule485>() {
            override fun getItemType(data: List<CourseModule485>, position: Int): Int {
                // With MAX_SHOW 3, positions 0, 1 and 2 get TYPE_DEFAULT and position 3 gets
                // TYPE_MORE.
                return if (position <= MAX_SHOW - 1) {
                    TYPE_DEFAULT
                } else {
                    TYPE_MORE
                }
            }
        })

        getMultiTypeDelegate()?.run {
            addItemType(TYPE_DEFAULT, R.layout.item_basic_courses)
            addItemType(TYPE_MORE, R.layout.item_basic_courses_more)
        }
    }

    // At most MAX_SHOW items plus one "more" item
    override fun getDefItemCount(): Int {
        // Five modules give a count of 4: data[3] is bound to the more row and data[4] is never
        // bound. Three or fewer modules all show with no more row, and an empty list gives 0.
        return if (data.size > MAX_SHOW) {
            MAX_SHOW + 1
        } else {
            data.size
        }
    }

    fun getMaxShow() = MAX_SHOW

    override fun convert(holder: BaseViewHolder, item: CourseModule485) {
        if (holder.itemViewType == TYPE_DEFAULT) {
            // The helper is built only for what its constructor does to the holder; the instance
            // is not stored.
            HskBasicCourseItemViewHolder(context, holder, item)
        } else {
            HskBasicCourseMoreItemViewHolder(context, holder, item)
        }

        holder.itemView.setDebouncingClick {
            // layoutPosition is read when the tap happens, so it matches the row's position at
            // that moment, not at bind time.
            this@HskBasicCourseAdapter.hskBasicCourseItemClick?.invoke(
                item,
                holder.layoutPosition,
                false
            )
        }
    }
}
