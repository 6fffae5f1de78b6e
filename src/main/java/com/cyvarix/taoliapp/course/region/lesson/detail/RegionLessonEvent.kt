/*
 * Events for the lesson detail screen: one Initialized carrying the routed arguments, step
 * progress events, video options and playback commands. The step and channel events override
 * toString so that logs show a readable label instead of the raw integer.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity
import app.region.LessonFlags
import app.lesson.LessonStep

sealed class RegionLessonEvent {
    /**
     * The lesson may be null. toString prints only the channel's route key and leaves out the ids
     * and the entity.
     */
    class Initialized(
        val courseId: String,
        val unitId: String,
        val unitIndex: Int,
        val lessonId: String,
        val lessonIndex: Int,
        val isLastLesson: Boolean,
        val lesson: RegionLessonEntity?,
        val channel: Int
    ) : RegionLessonEvent() {
        override fun toString(): String {
            return "Initialized(channel=${LessonFlags.routeKey(channel)})"
        }
    }

    /**
     * StepCompleted and StepUpdated both carry a raw step value and format it the same way in
     * toString.
     */
    class StepCompleted(val step: Int) : RegionLessonEvent() {
        override fun toString(): String {
            return "StepCompleted(step=${LessonStep.Companion.INSTANCE.getStepLabel(step)})"
        }
    }

    class StepUpdated(val step: Int) : RegionLessonEvent() {
        override fun toString(): String {
            return "StepUpdated(step=${LessonStep.Companion.INSTANCE.getStepLabel(step)})"
        }
    }

    class VideoSelected(val videoId: String) : RegionLessonEvent()
    class VideoEnabledChanged(val enabled: Boolean) : RegionLessonEvent()
    class SpeedChanged(val speed: Float) : RegionLessonEvent()

    /**
     * The commands have no payload, so each one is a singleton object.
     */
    object Replay : RegionLessonEvent()
    object Pause : RegionLessonEvent()
    object Resume : RegionLessonEvent()
}
