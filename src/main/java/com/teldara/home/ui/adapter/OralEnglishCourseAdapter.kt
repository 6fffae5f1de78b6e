/*
 * Shows a capped list of CourseModule485 entries with one layout per course type and turns the row
 * past maxShow into a "more" row. getDefItemCount limits the row count, and the delegate set up in
 * init maps each item's type and position to a view type. convert then builds the view holder for
 * that type, and every row, the more row included, reports taps through
 * oralEnglishCourseItemClick.
 */
package com.teldara.home.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.home.R
import com.teldara.home.bean.CourseModule485
import com.teldara.home.enums.PlateCourseType
import com.teldara.home.ui.viewholder.EnglishSpecialCourseMoreViewHolder
import com.teldara.home.ui.viewholder.EnglishSpecialCourseViewHolder
import com.teldara.home.ui.viewholder.VietnamSpecialCourseMoreViewHolder
import com.teldara.home.ui.viewholder.VietnamSpecialCourseViewHolder

/**
 * 精品课程
 */
class OralEnglishCourseAdapter :
    BaseDelegateMultiAdapter<CourseModule485, BaseViewHolder>() {

    /**
     * These must stay declared above init, because addItemType reads them there; declared below
     * it, they would still be 0 when the layouts are registered.
     */
    private val TYPE_ENGLISH_MORE = 998
    private val TYPE_VIETNAM_MORE = 999
    /**
     * This is the number of regular rows; the row at index maxShow becomes the more row.
     */
    val maxShow: Int = 3

    override fun getDefItemCount(): Int {
        // Example: 10 items give 4 rows (positions 0 to 3), while 2 items give 2 rows and no more
        // row.
        return if (data.size > maxShow) {
            maxShow + 1
        } else {
            data.size
        }
    }

    override fun convert(holder: BaseViewHolder, item: CourseModule485) {
        when (holder.itemViewType) {
            PlateCourseType.TYPE_1.type -> {
                //精品课程
                EnglishSpecialCourseViewHolder(context, holder, item)
            }

            PlateCourseType.TYPE_2.type -> {
                //精品课程
                VietnamSpecialCourseViewHolder(context, holder, item)
            }

            TYPE_ENGLISH_MORE -> {
                //精品课程
                EnglishSpecialCourseMoreViewHolder(context, holder, item)
            }

            TYPE_VIETNAM_MORE -> {
                //精品课程
                VietnamSpecialCourseMoreViewHolder(context, holder, item)
            }

        }

        // Reports fromPlay as false for every tap, using the layout position read when the tap
        // happens.
        holder.itemView.setDebouncingClick {
            oralEnglishCourseItemClick?.invoke(item, holder.layoutPosition, false)
        }
    }

    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<CourseModule485>() {
            // With maxShow 3, positions 0 to 2 keep their type's key, and position 3 becomes
            // TYPE_ENGLISH_MORE or TYPE_VIETNAM_MORE according to its item's type; a null or other
            // type maps to TYPE_UNKNOWN.key.
            override fun getItemType(data: List<CourseModule485>, position: Int): Int {
                return data[position].type?.let {
                    when (it) {
                        PlateCourseType.TYPE_1.type -> {
                            if (position > maxShow - 1) {
                                TYPE_ENGLISH_MORE
                            } else {
                                PlateCourseType.TYPE_1.key
                            }
                        }

                        PlateCourseType.TYPE_2.type -> {
                            if (position > maxShow - 1) {
                                TYPE_VIETNAM_MORE
                            } else {
                                PlateCourseType.TYPE_2.key
                            }
                        }

                        else -> {
                            PlateCourseType.TYPE_UNKNOWN.key
                        }
                    }
                } ?: run {
                    PlateCourseType.TYPE_UNKNOWN.key
                }
            }

        })
        // Runs after setMultiTypeDelegate, so it registers layouts on the delegate just set, and
        // every key that getItemType can return gets a layout here.
        getMultiTypeDelegate()?.apply {
            addItemType(PlateCourseType.TYPE_1.key, R.layout.item_oral_english_special_course)
            addItemType(PlateCourseType.TYPE_2.key, R.layout.item_vietnam_special_course)
            addItemType(TYPE_ENGLISH_MORE, R.layout.item_oral_english_special_course_more)
            addItemType(TYPE_VIETNAM_MORE, R.layout.item_oral_vietnam_special_course_more)
            addItemType(PlateCourseType.TYPE_UNKNOWN.key, R.layout.item_empty)
        }

    }


    var oralEnglishCourseItemClick: ((data: CourseModule485, position: Int, fromPlay: Boolean) -> Unit)? =
        null

}
