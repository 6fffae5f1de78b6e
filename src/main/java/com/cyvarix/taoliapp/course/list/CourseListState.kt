/*
 * Immutable list-page state holding the list type and the courses; courseList defaults to null.
 */
package com.cyvarix.taoliapp.course.list

import com.cyvarix.taoliapp.feat.domain.entity.CourseItemEntity

data class CourseListState(
    val type: Int = 0,
    val courseList: List<CourseItemEntity>? = null
)
