/*
 * Screen state for the guide: only the course, null until Initialized arrives.
 */
package com.cyvarix.taoliapp.course.stroke.guide

import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMetaEntity

data class StrokeCourseGuideState(
    val course: StrokeCourseMetaEntity? = null,
)
