/*
 * Immutable state of the splash screen, replaced through copy by the view model. episode carries
 * the stage flags, and its default 0 together with a null lesson marks a state the fragment does
 * not render.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.splash

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity

data class OralLessonSplashState(
    val courseId: String? = null,
    val unitId: String? = null,
    val unitOrder: Int = 0,
    val lessonId: String? = null,
    val lessonOrder: Int = 0,
    val finished: Boolean = false,
    val lesson: OralLessonEntity? = null,
    val requestId: String? = null,
    val episode: Int = 0,
) {
    /**
     * Each Value getter turns a null id into an empty string for callers that need a non-null
     * String.
     */
    val courseIdValue: String
        get() = courseId.orEmpty()
    val requestIdValue: String
        get() = requestId.orEmpty()
    val lessonIdValue: String
        get() = lessonId.orEmpty()

    /**
     * Only episode is printed, so logged states leave out the ids and the lesson entity.
     */
    override fun toString(): String {
        return "OralLessonSplashState(episode=$episode)"
    }
}
