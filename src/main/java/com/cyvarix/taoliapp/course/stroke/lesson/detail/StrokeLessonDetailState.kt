/*
 * Immutable lesson-detail screen state; lesson stays null and studyStartTimestamp stays 0 until a
 * caller copies in loaded values.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail

import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity

data class StrokeLessonDetailState(
    val courseId: String = "",
    val lessonId: String = "",
    val lesson: StrokeLessonDetailEntity? = null,
    val stepName: String = "",
    val isLessonUnlocking: Boolean = false,
    val studyStartTimestamp: Long = 0L,
)
