/*
 * Shows courses in one list with a different layout for each course kind. ItemTypeDelegate maps
 * each course's courseType to a view type, and the init block ties each view type to a layout.
 * convert hands the row to the binder for its kind and wires the click listener.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.View

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.enums.StudyCourseType
import com.cyvarix.taoliapp.fx.common.util.setOnIntervalClickListener

import binder.OralEnglishSpecialCourseBinder
import binder.VietnamSpecialCourseBinder

import model.CourseBean

class SubjectOralCourseAdapter : BaseDelegateMultiAdapter<CourseBean, BaseViewHolder>() {

    var onItemClickListener: ((View, position: Int, course: CourseBean) -> Unit)? = null

    /**
     * The delegate must be set before addItemType is called, because the apply block runs only
     * when multiTypeDelegate is non-null.
     */
    init {
        setMultiTypeDelegate(ItemTypeDelegate())
        multiTypeDelegate?.apply {
            addItemType(StudyCourseType.TYPE_1.key, R.layout.item_subject_oral_english_special_course)
            addItemType(StudyCourseType.TYPE_2.key, R.layout.item_subject_vietnam_special_course)
            addItemType(StudyCourseType.TYPE_UNKNOWN.key, R.layout.item_empty)
        }
    }

    override fun convert(holder: BaseViewHolder, item: CourseBean) {
        val type = holder.itemViewType
        // Rows that match neither branch, such as those using the empty layout, get no binder but
        // still receive the click listener.
        when (type) {
            StudyCourseType.TYPE_1.type -> {
                OralEnglishSpecialCourseBinder(context, holder, item)
            }

            StudyCourseType.TYPE_2.type -> {
                VietnamSpecialCourseBinder(context, holder, item)
            }

            else -> {
            }
        }
        holder.itemView.setOnIntervalClickListener {
            onItemClickListener?.invoke(it, holder.layoutPosition, item)
        }
    }

    class ItemTypeDelegate : BaseMultiTypeDelegate<CourseBean>() {
        override fun getItemType(data: List<CourseBean>, index: Int): Int {
            val value: Int? = data[index].courseType
            val v1 = StudyCourseType.TYPE_1
            // A null courseType, or one that matches neither TYPE_1 nor TYPE_2, falls through to
            // TYPE_UNKNOWN, which is tied to the empty layout.
            if (value == null || value != v1.type) {
                val v2 = StudyCourseType.TYPE_2
                if (value == null || value != v2.type) {
                    return StudyCourseType.TYPE_UNKNOWN.key
                }
                return v2.key
            }
            return v1.key
        }
    }
}
