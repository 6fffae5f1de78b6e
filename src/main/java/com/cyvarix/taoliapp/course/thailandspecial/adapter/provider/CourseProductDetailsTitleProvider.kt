/*
 * Binds the heading above the course description from a fixed string resource. The item's fields
 * are never read; only its type is checked.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.adapter.model.CourseProductDetailsTitleModel
import app.strings.ResourceStrings

class CourseProductDetailsTitleProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 1006

    override val layoutId: Int
        get() = R.layout.item_course_product_details_title

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Other item types leave the row untouched.
        if (item !is CourseProductDetailsTitleModel) return
        helper.setText(
            R.id.courseDetailsTitleTv, ResourceStrings.getString(R.string.slicingcourse_details_des_title)
        )
    }
}
