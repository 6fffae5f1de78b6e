/*
 * Practice-screen state: ids plus a lesson that is null until set.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail.practice

import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity

data class StrokeLessonStepPracticeState(
    val courseId: String = "",
    val lessonId: String = "",
    val lesson: StrokeLessonDetailEntity? = null,
) {
    /**
     * Fixed text, so printing the state never reveals its field values.
     */
    override fun toString(): String {
        return "StrokeLessonStepPracticeState()"
    }
}
