/*
 * Navigation effects for the purchased-course list, one per course kind, each carrying the course
 * id and a purchased flag.
 */
package com.cyvarix.taoliapp.course.purchased

sealed class PurchasedCourseListEffect {
    data class NavToMicroCourse(val courseId: String, val purchased: Boolean) : PurchasedCourseListEffect()

    data class NavToLiveCourse(val courseId: String, val purchased: Boolean) : PurchasedCourseListEffect()
}
