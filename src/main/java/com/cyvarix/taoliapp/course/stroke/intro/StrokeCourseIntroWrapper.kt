/*
 * One row for the intro adapter. itemType selects the item provider, and section and matt both
 * default to null, so a row can carry either entity.
 */
package com.cyvarix.taoliapp.course.stroke.intro

import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseMattEntity
import com.cyvarix.taoliapp.feat.domain.entity.StrokeCourseSectionEntity
import com.cyvarix.taoliapp.fx.common.IProguard

data class StrokeCourseIntroWrapper(
    val itemType: Int,
    val section: StrokeCourseSectionEntity? = null,
    val matt: StrokeCourseMattEntity? = null
) : IProguard
