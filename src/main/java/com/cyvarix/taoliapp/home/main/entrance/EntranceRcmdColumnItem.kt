/*
 * Holds a named column of courses, and lessons yields each course's lesson in course order,
 * keeping nulls.
 */
package com.cyvarix.taoliapp.home.main.entrance

data class EntranceRcmdColumnItem(
    val columnName: String = "",
    val courseList: List<EntranceRcmdCourseItem> = listOf()
){
    val lessons: List<EntranceRcmdLessonItem?>
        get() = courseList.map { it.lesson }
}
