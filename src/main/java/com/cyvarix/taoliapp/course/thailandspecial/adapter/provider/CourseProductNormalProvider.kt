/*
 * Inflates an empty layout and binds nothing, so rows of this view type show only that layout.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter.provider

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

class CourseProductNormalProvider : BaseItemProvider<Any>() {

    override val itemViewType: Int
        get() = 1001

    override val layoutId: Int
        get() = R.layout.item_empty

    override fun convert(helper: BaseViewHolder, item: Any) {

    }
}
