/*
 * Keeps the splash screen's state and reports its analytics. The Dismissed event copies the lesson
 * ids, indexes, lock flag, entity and episode into state. active and inactive log page view and
 * page leave with those ids and the next stage order of that episode. Tracking reads whatever
 * state holds at that moment, so Dismissed has to be processed before activation for the calls to
 * carry the lesson's ids.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail.splash

import app.lesson.LessonStage
import com.cyvarix.taoliapp.course.region.lesson.detail.CourseVideoTracker
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class RegionLessonSplashViewModel :
    MviViewModel<RegionLessonSplashState, RankCard, EntranceEntry>() {

    /**
     * Until Dismissed arrives, tracking and binding see this state's default values.
     */
    init {
        state = RegionLessonSplashState()
    }

    override fun active(shouldInit: Boolean?, ignoreActive: Boolean?) {
        super.active(shouldInit, ignoreActive)
        // Logged after the base activation, with chapterNo taken as the stage after the current
        // episode.
        CourseVideoTracker.viewTransitionPage(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            chapterNo = LessonStage.Companion.INSTANCE.getNextStageOrder(state.episode)
        )
    }

    override fun process(event: EntranceEntry) {
        super.process(event)
        val current = state
        state = when (event) {
            is EntranceEntry.Dismissed -> {
                // Copying from current keeps any state fields the event does not set.
                current.copy(
                    courseId = event.courseId,
                    unitId = event.unitId,
                    unitIndex = event.unitIndex,
                    lessonId = event.lessonId,
                    lessonIndex = event.lessonIndex,
                    isLocked = event.isLocked,
                    lessonEntity = event.lesson,
                    episode = event.episode
                )
            }
        }
    }

    /**
     * The leave event is sent after the base call returns, and also hands back that call's result
     * unchanged.
     */
    override fun inactive(ignoreInactive: Boolean?) = super.inactive(ignoreInactive).also {
        CourseVideoTracker.leaveTransitionPage(
            courseId = state.courseId,
            unitId = state.unitId,
            lessonId = state.lessonId,
            chapterNo = LessonStage.Companion.INSTANCE.getNextStageOrder(state.episode)
        )
    }
}
