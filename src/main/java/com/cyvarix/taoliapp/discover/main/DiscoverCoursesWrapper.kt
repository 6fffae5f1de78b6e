/*
 * Holds a section title and its course list, both empty by default and read through getters.
 */
package com.cyvarix.taoliapp.discover.main

import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity

data class DiscoverCoursesWrapper(
    private val title: String = "",
    private val courses: List<CourseMetaEntity> = emptyList(),
) {
    fun getCourseItems() = courses

    fun getTitleText() = title
}
