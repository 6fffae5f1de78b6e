/*
 * Lists the destinations the lesson intro screen can move to as a sealed hierarchy, so each
 * navigation outcome is exactly one subtype. The report and detail targets repeat the full lesson
 * coordinates (course, unit and lesson ids with their numbers), and NavToLessonDetail also hands
 * over the loaded lesson entity and a channel number.
 */
package com.cyvarix.taoliapp.course.oral.lesson.intro

import com.cyvarix.taoliapp.feat.domain.entity.OralLessonEntity

sealed class LessonIntroNavigation {

    class NavToReport(
        val courseId: String,
        val unitId: String,
        val unitNum: Int,
        val lessonId: String,
        val lessonNum: Int,
        val isLastLesson: Boolean,
        val reportId: String
    ) : LessonIntroNavigation()

    class NavToLessonDetail(
        val courseId: String,
        val unitId: String,
        val unitNum: Int,
        val lessonId: String,
        val lessonNum: Int,
        val isLastLesson: Boolean,
        val lesson: OralLessonEntity,
        val channel: Int
    ) : LessonIntroNavigation() {
        /**
         * Leaves the lesson entity out and quotes numbers as if they were strings, so unitNum 3
         * prints as unitNum='3'; only channel is unquoted.
         */
        override fun toString(): String =
            "NavToLessonDetail(courseId='$courseId', unitId='$unitId', unitNum='$unitNum', lessonId='$lessonId'" +
                ", lessonNum='$lessonNum', isLastLesson='$isLastLesson', channel=$channel)"
    }

    class NavToChapter(
        val chapterNum: Int,
        val unitNum: Int
    ) : LessonIntroNavigation()

    class NavToWebPage(val url: String) : LessonIntroNavigation()

    class NavResult(val finished: Boolean) : LessonIntroNavigation()

    object NavToShare : LessonIntroNavigation()

    object NavHome : LessonIntroNavigation()

    object NavToPurchase : LessonIntroNavigation()

    object NavToMembership : LessonIntroNavigation()

    object NavBack : LessonIntroNavigation()
}
