/*
 * Lists the navigations and side effects the intro screen can ask its host to carry out: going
 * home or back, opening a unit, report, lesson detail or purchase page, opening a URL, or setting
 * auto-play. Object cases need no data. The class cases carry ids, positions or a URL.
 */
package com.cyvarix.taoliapp.course.region.lesson.intro

import com.cyvarix.taoliapp.feat.domain.entity.RegionLessonEntity

sealed class LessonIntroNavEvent {
    object NavHome : LessonIntroNavEvent()

    class NavToUnit(val unitNum: Int, val chapterNum: Int) : LessonIntroNavEvent()

    object NavToReportBack : LessonIntroNavEvent()

    /**
     * Carries the same lesson fields as ClickLesson plus the reportId of the report to open.
     */
    class NavToReport(
        val courseId: String,
        val unitId: String,
        val unitNum: Int,
        val lessonId: String,
        val lessonNum: Int,
        val isLastLesson: Boolean,
        val reportId: String
    ) : LessonIntroNavEvent()

    class NavToLessonDetail(
        val courseId: String,
        val unitId: String,
        val unitNum: Int,
        val lessonId: String,
        val lessonNum: Int,
        val isLastLesson: Boolean,
        val lesson: RegionLessonEntity,
        val channel: Int
    ) : LessonIntroNavEvent() {
        /**
         * Prints the ids, positions and channel but leaves out the lesson entity.
         */
        override fun toString(): String {
            return "NavToLessonDetail(courseId='$courseId', unitId='$unitId', unitNum='$unitNum', lessonId='$lessonId', lessonNum='$lessonNum', isLastLesson='$isLastLesson', channel=$channel)"
        }
    }

    /**
     * OpenExternalUrl and OpenUrl below both carry only a URL string.
     */
    class OpenExternalUrl(val url: String) : LessonIntroNavEvent()

    object NavToPurchase : LessonIntroNavEvent()

    class OpenUrl(val url: String) : LessonIntroNavEvent()

    /**
     * Holds the auto-play value for the host to apply.
     */
    class SetAutoPlay(val autoPlay: Boolean) : LessonIntroNavEvent()

    object NavBack : LessonIntroNavEvent()
}
