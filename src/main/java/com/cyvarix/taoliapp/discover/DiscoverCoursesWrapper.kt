/*
 * Pairs a discover section title with its courses; both default to empty.
 */
package com.cyvarix.taoliapp.discover

import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity

data class DiscoverCoursesWrapper(
    val title: String = "",
    val courses: List<CourseItemEntity> = emptyList()
)
