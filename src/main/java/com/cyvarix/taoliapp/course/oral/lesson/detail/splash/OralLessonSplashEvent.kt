/*
 * Carries the one input of the splash view model, sent by the fragment's onCreate.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.splash

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity

sealed class OralLessonSplashEvent {

    /**
     * The view model renames fields: episode becomes unitOrder, sequence lessonOrder, locked
     * finished, and flags is stored as state episode.
     */
    class InitEvent(
        val courseId: String,
        val unitId: String,
        val episode: Int,
        val lessonId: String,
        val sequence: Int,
        val locked: Boolean,
        val lesson: OralLessonEntity,
        val requestId: String,
        val flags: Int,
    ) : OralLessonSplashEvent()
}
