/*
 * Lists oral courses and picks a layout for each item from its type field. The delegate set in
 * init maps each item's type to a view type key, and a layout is registered for each key. Items of
 * unrecognised type fall back to an empty layout. convert creates a view holder class for the
 * row's view type and adds debounced click forwarding to onItemClickListener.
 */
package com.teldara.subject.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseModule485
import com.teldara.subject.enums.StudyCourseType
import com.teldara.subject.ui.viewholder.SubjectEnglishSpecialCourseViewHolder
import com.teldara.subject.ui.viewholder.SubjectVietnamSpecialCourseViewHolder

/**
 * 口语课程适配器
 */
class SubjectOralCourseAdapter: BaseDelegateMultiAdapter<AllCourseModule485, BaseViewHolder>() {
    /** item 点击监听器 */
    var onItemClickListener: ((View, Int, AllCourseModule485) -> Unit)? = null

    /**
     * The delegate must be set before getMultiTypeDelegate() is called below. If it were null, the
     * ?.apply would be skipped silently and no layouts would be registered.
     */
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<AllCourseModule485>() {
            // Any type other than TYPE_1.type or TYPE_2.type maps to TYPE_UNKNOWN.key. Unexpected
            // data still gets a layout (item_empty) and does not fail the layout lookup.
            override fun getItemType(data: List<AllCourseModule485>, position: Int) =
                when(data[position].type) {
                    StudyCourseType.TYPE_1.type -> StudyCourseType.TYPE_1.key
                    StudyCourseType.TYPE_2.type -> StudyCourseType.TYPE_2.key
                    else -> StudyCourseType.TYPE_UNKNOWN.key
                }
        })

        getMultiTypeDelegate()?.apply {
            addItemType(StudyCourseType.TYPE_1.key, R.layout.item_subject_oral_english_special_course)
            addItemType(StudyCourseType.TYPE_2.key, R.layout.item_subject_vietnam_special_course)
            addItemType(StudyCourseType.TYPE_UNKNOWN.key, R.layout.item_empty)
        }
    }

    /**
     * Each view holder class is constructed with the context, holder and item to fill the row. The
     * when has no else branch, so any other view type gets no content binding.
     */
    override fun convert(holder: BaseViewHolder, item: AllCourseModule485) {
        val itemViewType = holder.itemViewType

        when(itemViewType) {
            StudyCourseType.TYPE_1.type -> {
                SubjectEnglishSpecialCourseViewHolder(context, holder, item)
            }

            StudyCourseType.TYPE_2.type -> {
                SubjectVietnamSpecialCourseViewHolder(context, holder, item)
            }
        }

        // The click listener is attached to every row regardless of its type, including rows that
        // got no content binding.
        holder.itemView.setDebouncingClick {
            onItemClickListener?.invoke(it!!,holder.layoutPosition, item)
        }

    }

}
