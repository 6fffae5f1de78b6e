/*
 * One-shot signals the view model emits for the UI; only OpenCourse carries data, a title and a
 * column id.
 */
package com.cyvarix.taoliapp.course.main

sealed class CourseEffect {
    object OpenGradeSetup : CourseEffect()
    object OpenGradeSelection : CourseEffect()
    object OpenOther : CourseEffect()
    class OpenCourse(val title: String, val columnId: Int) : CourseEffect()
    object ShowLoaded : CourseEffect()
}
