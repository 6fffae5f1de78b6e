/*
 * Immutable practice screen state whose fields default to empty strings, zero and false; the data
 * class copy method changes individual fields.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.practice

data class RegionLessonPracticeState(
    val courseId: String = "",

    val unitId: String = "",

    val unitPosition: Int = 0,

    val lessonId: String = "",

    val lessonPosition: Int = 0,

    val completed: Boolean = false,

    val requestId: String = ""
) {
    /**
     * The printed form shows only requestId and leaves the other fields out of logs.
     */
    override fun toString(): String {
        return "RegionLessonPracticeState(requestId='$requestId')"
    }
}
