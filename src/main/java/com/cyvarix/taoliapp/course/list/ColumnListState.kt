/*
 * An immutable snapshot of a course list's type, column id and courses.
 */
package com.cyvarix.taoliapp.course.list

import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity

data class ColumnListState(
    val type: Int = 0,
    val columnId: Int = 0,
    val courses: List<CourseMetaEntity>? = null,
) {

    /**
     * Type 2 marks the live list.
     */
    val isLiveType: Boolean get() = type == 2
}
