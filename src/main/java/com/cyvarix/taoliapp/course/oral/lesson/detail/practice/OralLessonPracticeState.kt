/*
 * Immutable practice-screen state; every field has a default, so a no-argument call builds an
 * empty state.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.practice

data class OralLessonPracticeState(
    val courseId: String = "",
    val unitId: String = "",
    val index: Int = 0,
    val lessonId: String = "",
    val level: Int = 0,
    val completed: Boolean = false,
    val requestId: String = ""
){
    /**
     * The printed form shows only requestId, so the other fields never appear in it.
     */
    override fun toString(): String {
       return "OralLessonPracticeState(requestId='$requestId')"
    }
}
