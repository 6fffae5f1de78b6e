/*
 * Factories for list wrappers. The view type passed first is 2 for a matt and 1 for a section,
 * matching the itemViewType of StrokeMattItemProvider and StrokeSectionItemProvider respectively.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMattEntity
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseSectionEntity

internal fun createMattWrapper(matt: StrokeCourseMattEntity) : StrokeCourseIntroWrapper {
    return StrokeCourseIntroWrapper(2, matt = matt)
}

internal fun createSectionWrapper(section: StrokeCourseSectionEntity) : StrokeCourseIntroWrapper {
    return StrokeCourseIntroWrapper(1, section = section)
}
