package com.cyvarix.taoliapp.course.oral.lesson.detail.splash

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity

data class OralLessonSplashState(
    val courseId: String = "",
    val unitId: String = "",
    val unitOrder: Int = 0,
    val lessonId: String = "",
    val lessonOrder: Int = 0,
    val finished: Boolean = false,
    val oralLesson: OralLessonEntity? = null,
    val requestId: String = "",
    val episode: Int = 0,
) {
    /**
     * toString reports only episode, so logging this state never prints ids, the request id or the
     * whole lesson entity.
     */
    override fun toString(): String {
        return "OralLessonSplashState(episode=$episode)"
    }
}
