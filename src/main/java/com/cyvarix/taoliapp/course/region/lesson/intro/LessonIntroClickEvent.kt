/*
 * Lists the user actions the lesson intro screen can send. Object cases carry no data. SetVisible,
 * ToggleDetail, ClickLesson, EpisodeClicked and ClickChapter carry the values needed to handle the
 * action. EpisodeClicked overrides toString so that logs show a stage label rather than the raw
 * integer.
 */
package com.cyvarix.taoliapp.course.region.lesson.intro

import app.lesson.LessonStage

sealed class LessonIntroClickEvent {
    object ClickLeave : LessonIntroClickEvent()

    object ClickBuy: LessonIntroClickEvent()

    object ClickReport: LessonIntroClickEvent()

    object ClickShare: LessonIntroClickEvent()

    object ClickHome: LessonIntroClickEvent()

    object ClickBack: LessonIntroClickEvent()

    object ClickStart: LessonIntroClickEvent()

    class SetVisible(val visible: Boolean): LessonIntroClickEvent()

    class ToggleDetail(val expanded: Boolean) : LessonIntroClickEvent()

    /**
     * Carries the lesson's ids and positions and whether it is the last lesson in its unit.
     */
    class ClickLesson(
        val courseId: String,
        val unitId: String,
        val unitNum: Int,
        val lessonId: String,
        val lessonNum: Int,
        val isLastLesson: Boolean
    ) : LessonIntroClickEvent()

    class EpisodeClicked(val episode: Int) : LessonIntroClickEvent() {
        override fun toString(): String {
            // Turns the integer into a label through LessonStage's companion INSTANCE, so printing
            // this event depends on that lookup.
            return "EpisodeClicked(episode=${LessonStage.Companion.INSTANCE.getStageLabel(episode)})"
        }
    }

    /**
     * isLastChapter is a flag the handler can check when moving past this chapter.
     */
    class ClickChapter(
        val unitNum: Int,
        val chapterNum: Int,
        val isLastChapter: Boolean
    ) : LessonIntroClickEvent()
}
