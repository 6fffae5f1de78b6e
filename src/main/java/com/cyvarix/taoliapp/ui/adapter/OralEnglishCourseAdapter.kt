/*
 * Lists CourseModule485 modules and picks each row's layout with the type delegate set in init.
 * The first three rows of a known type use that type's course layout. When there are more than
 * three modules, a fourth row uses that type's more layout. convert hands each row to the matching
 * item binder and gives every row the same click handler.
 */
package com.cyvarix.taoliapp.ui.adapter

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.CourseModule485
import com.cyvarix.taoliapp.enums.PlateCourseType.TYPE_1
import com.cyvarix.taoliapp.enums.PlateCourseType.TYPE_2
import com.cyvarix.taoliapp.enums.PlateCourseType.TYPE_UNKNOWN
import com.cyvarix.taoliapp.fx.common.util.singleClick
import course.OralEnglishCourseItem
import course.OralEnglishMoreItem
import course.VietnamCourseItem
import course.VietnamMoreItem

class OralEnglishCourseAdapter :
    BaseDelegateMultiAdapter<CourseModule485, BaseViewHolder>() {

    var onItemClickListener: ((module: CourseModule485, position: Int, refresh: Boolean) -> Unit)? =
        null

    val maxShow = 3
    /**
     * View-type ids for the more rows; each must differ from the enum keys, because addItemType
     * maps one id to one layout.
     */
    private val oralMoreType = 998
    private val vietnamMoreType = 999

    init {

        setMultiTypeDelegate(object : BaseMultiTypeDelegate<CourseModule485>() {
            override fun getItemType(data: List<CourseModule485>, position: Int): Int {
                val type = data[position].type
                if (type == TYPE_1.type) {
                    // Positions 0 to 2 count as shown items; getDefItemCount stops at four rows,
                    // so only position 3 reaches the more branch.
                    return if (position <= maxShow - 1) {
                        TYPE_1.key
                    } else {
                        oralMoreType
                    }
                } else if (type == TYPE_2.type) {
                    return if (position <= maxShow - 1) {
                        TYPE_2.key
                    } else {
                        vietnamMoreType
                    }
                }
                // A module of any other type maps to the empty layout.
                return TYPE_UNKNOWN.key
            }
        })

        getMultiTypeDelegate()?.let {
            it.addItemType(TYPE_1.key, R.layout.item_oral_english_special_course)
            it.addItemType(TYPE_2.key, R.layout.item_vietnam_special_course)
            it.addItemType(oralMoreType, R.layout.item_oral_english_special_course_more)
            it.addItemType(vietnamMoreType, R.layout.item_oral_vietnam_special_course_more)
            it.addItemType(TYPE_UNKNOWN.key, R.layout.item_empty)
        }

    }

    override fun getDefItemCount(): Int {
        // Caps the row count at maxShow plus one more row; for example, 10 modules give 4 rows,
        // while 2 modules give 2 rows and no more row.
        return if (data.size > maxShow) {
            maxShow + 1
        } else {
            data.size
        }
    }

    override fun convert(holder: BaseViewHolder, item: CourseModule485) {
        when (holder.itemViewType) {
            TYPE_1.type -> {
                // 口语专项课程
                OralEnglishCourseItem(context, holder, item)
            }

            TYPE_2.type -> {
                // 越南语专项课程
                VietnamCourseItem(context, holder, item)
            }

            oralMoreType -> {
                // 口语-查看更多
                OralEnglishMoreItem(context, holder, item)
            }

            vietnamMoreType -> {
                // 越南语-查看更多
                VietnamMoreItem(context, holder, item)
            }
        }
        // Every row, including the more rows, reports refresh as false along with its current
        // layout position.
        holder.itemView.singleClick {
            onItemClickListener?.invoke(item, holder.layoutPosition, false)
        }
    }

}
