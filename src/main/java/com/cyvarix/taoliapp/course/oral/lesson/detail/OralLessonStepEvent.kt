/*
 * Inputs for a lesson-step view model: route arguments on initialization, pause and resume, video
 * language, speed and id changes, step progress and refresh. Initialized and the step events
 * override toString to print readable values in place of raw integers.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity
import app.lesson.LessonRoute
import app.lesson.LessonStep

sealed class OralLessonStepEvent {

    class Initialized(
        val courseId: String,
        val unitId: String,
        val unitIndex: Int,
        val lessonId: String,
        val lessonIndex: Int,
        val isLastLesson: Boolean,
        val oralLesson: OralLessonEntity?,
        val channel: Int
    ) : OralLessonStepEvent() {
        /**
         * Only channel is printed, in the form LessonRoute.toRouteKey gives it.
         */
        override fun toString(): String = "Initialized(channel=${LessonRoute.toRouteKey(channel)})"
    }

    object Resume : OralLessonStepEvent()

    object Pause : OralLessonStepEvent()

    class EnVideoChanged(val isEnVideo: Boolean) : OralLessonStepEvent()

    class VideoSpeedChanged(val speed: Float) : OralLessonStepEvent()

    class StepUpdated(val step: Int) : OralLessonStepEvent() {
        override fun toString(): String = "StepUpdated(step=${LessonStep.Companion.INSTANCE.getStepLabel(step)})"
    }

    class StepCompleted(val step: Int) : OralLessonStepEvent() {
        override fun toString(): String = "StepCompleted(step=${LessonStep.Companion.INSTANCE.getStepLabel(step)})"
    }

    class VideoIdChanged(val videoId: String): OralLessonStepEvent()

    object Refresh : OralLessonStepEvent()
}
