/*
 * Defines navigation events to micro or live course screens, each carrying the course id and
 * purchase flag.
 */
package com.cyvarix.taoliapp.course.purchased

sealed class NavEvent {
    data class NavToMicroCourse(val courseId: String, val purchased: Boolean) : NavEvent()
    data class NavToLiveCourse(val courseId: String, val purchased: Boolean) : NavEvent()
}
