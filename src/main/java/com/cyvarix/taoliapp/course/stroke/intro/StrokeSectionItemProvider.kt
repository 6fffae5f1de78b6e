/*
 * Binds wrappers of view type 1, built by createSectionWrapper, to the section layout by setting
 * the section's name on its name view. Wrappers without a section are left untouched.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R

internal class StrokeSectionItemProvider : BaseItemProvider<StrokeCourseIntroWrapper>() {

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.course_stroke_intro_item_section

    override fun convert(helper: BaseViewHolder, item: StrokeCourseIntroWrapper) {
        item.section?.let {
            helper.setText(R.id.name, it.name)
        }
    }
}
