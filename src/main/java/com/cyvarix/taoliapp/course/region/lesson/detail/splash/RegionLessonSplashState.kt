/*
 * Immutable splash-screen state that names the course, unit and lesson by id and index, with a
 * lock flag, the optional loaded lesson, a request id and the current episode.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.splash

import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity

data class RegionLessonSplashState(
    val courseId: String = "", // 课程
    val unitId: String = "", // id
    val unitIndex: Int = 0, // index
    val lessonId: String = "",
    val lessonIndex: Int = 0,
    val isLocked: Boolean = false,
    val lessonEntity: RegionLessonEntity? = null,
    val requestId: String = "",
    val episode: Int = 0, // 当前集数
) {
    /**
     * Prints only the episode, so the ids and the lesson entity stay out of logs.
     */
    override fun toString(): String {
        return "RegionLessonSplashState(episode=$episode)"
    }
}
