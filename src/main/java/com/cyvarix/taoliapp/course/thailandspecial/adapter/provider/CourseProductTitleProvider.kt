/*
 * Binds title rows of the course product list by writing the model's name into the title text.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductTitleModel

class CourseProductTitleProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int = 1003
    override val layoutId: Int = R.layout.item_course_product_title

    override fun convert(helper: BaseViewHolder, item: Any) {
        when (item) {
            is CourseProductTitleModel -> {
                // A null name becomes empty text, so a recycled view never keeps an earlier row's
                // title.
                helper.setText(R.id.courseTitleTv, item.name ?: "")
            }
        }
    }
}
