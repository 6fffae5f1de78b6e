/*
 * Holds the splash screen's state and reports a transition view to OralVideoTracker when
 * activated. InitEvent is its only input and replaces the state in a single copy. active reads
 * that state, so the ids and stage sent to the tracker are only filled once InitEvent has been
 * processed.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.splash

import app.lesson.LessonStage
import com.cyvarix.taoliapp.course.oral.lesson.detail.OralVideoTracker
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class OralLessonSplashViewModel :
    MviViewModel<OralLessonSplashState, OralLessonSplashEffect, OralLessonSplashEvent>() {

    init {
        // Starts from all defaults: null ids, episode 0 and no lesson.
        state = OralLessonSplashState()
    }

    /**
     * If this runs before InitEvent, the ids go out as empty strings and chapterNumber is derived
     * from episode 0.
     */
    override fun active(single: Boolean?, resume: Boolean?) {
        super.active(single, resume)

        OralVideoTracker.trackTransitionView(
            courseId = state.courseIdValue,
            unitId = state.unitId.orEmpty(),
            lessonId = state.lessonIdValue,
            chapterNumber = LessonStage.Companion.INSTANCE.getNextStageOrder(state.episode),
        )
    }

    override fun process(event: OralLessonSplashEvent) {
        // The base class handles the event first; the state update below follows it.
        super.process(event)

        when (event) {
            is OralLessonSplashEvent.InitEvent -> {
                with(event) {
                    // State episode receives the stage flags, not the event's episode, which goes
                    // to unitOrder.
                    state = state.copy(
                            courseId = courseId,
                            unitId = unitId,
                            unitOrder = episode,
                            lessonId = lessonId,
                            lessonOrder = sequence,
                            finished = locked,
                            lesson = lesson,
                            episode = flags,
                            requestId = requestId,
                        )
                }
            }
        }
    }

}
