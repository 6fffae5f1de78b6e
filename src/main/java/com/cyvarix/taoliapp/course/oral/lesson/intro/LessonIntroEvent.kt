/*
 * Defines the closed set of actions the lesson intro screen can receive, so a `when` over
 * LessonIntroEvent must cover each subtype. Actions without data are singletons; the others carry
 * read-only values such as lesson coordinates or an episode.
 */
package com.cyvarix.taoliapp.course.oral.lesson.intro

import app.lesson.LessonStage

sealed class LessonIntroEvent {

    class OnToggle(val finished: Boolean) : LessonIntroEvent()

    object OnRefresh : LessonIntroEvent()

    class OnProgressChange(
        val chapterNum: Int,
        val unitNum: Int,
        val isLastChapter: Boolean
    ) : LessonIntroEvent()

    object OnBackClick : LessonIntroEvent()

    object OnReportClick : LessonIntroEvent()

    object OnPurchaseClick : LessonIntroEvent()

    object OnRetryClick : LessonIntroEvent()

    class OnEpisodeClick(val episode: Int) : LessonIntroEvent() {
        /**
         * Logs the episode as its stage label rather than the raw number.
         */
        override fun toString(): String =
            "EpisodeClicked(episode=${LessonStage.Companion.INSTANCE.getStageLabel(episode)})"
    }

    class OnLessonClick(
        val courseId: String,
        val unitId: String,
        val unitNum: Int,
        val lessonId: String,
        val lessonNum: Int,
        val isLastLesson: Boolean
    ) : LessonIntroEvent()

    object OnUnlockClick : LessonIntroEvent()

    object OnStartClick : LessonIntroEvent()
}
