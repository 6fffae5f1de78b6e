package com.cyvarix.taoliapp.course.list

import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity

sealed class CourseListEffect {

    class TabSelected(val tab: Int) : CourseListEffect()

    /**
     * Fields are mutable, so a receiver can update one instance in place.
     */
    class FilterState(var visible: Boolean = false, var page: Int = 0, var count: Int = 0) : CourseListEffect()

    class CourseSelected(val course: CourseMetaEntity? = null, val index: Int = 0) : CourseListEffect()

    class PositionChange(val position: Int) : CourseListEffect()

    // the older course list (CourseListActivity): a course tapped, with whether it is open to the user
    class NavToMicroCourse(val courseId: String, val purchased: Boolean) : CourseListEffect()

    class NavToLiveCourse(val courseId: String, val purchased: Boolean) : CourseListEffect()
}
