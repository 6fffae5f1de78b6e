/*
 * Multi-type list adapter that registers a section provider and a matt provider and picks each
 * row's provider from the wrapper's itemType.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class StrokeCourseIntroAdapter :
    BaseProviderMultiAdapter<StrokeCourseIntroWrapper>() {

    init {
        addItemProvider(StrokeSectionItemProvider())
        addItemProvider(StrokeMattItemProvider())
    }

    override fun getItemType(data: List<StrokeCourseIntroWrapper>, position: Int): Int {
        // A position outside the list falls back to type 1, which isFixedViewType also treats as
        // fixed.
        return data.getOrNull(position)?.itemType ?: 1
    }

    override fun isFixedViewType(type: Int): Boolean {
        return super.isFixedViewType(type) || type == 1
    }
}
