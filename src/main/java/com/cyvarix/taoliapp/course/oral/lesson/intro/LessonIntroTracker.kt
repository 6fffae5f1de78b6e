/*
 * Sends analytics events for the lesson intro page, each tagged with the course, unit and lesson
 * ids under course_id, unit_id and times_id, plus chapter_number for chapter and start clicks.
 * Click and unlock events go through logDebug. The page-exit view event goes through
 * StatManager.trackEventToChannels, after which the stopwatch is stopped. Because this is a
 * singleton object, that one stopwatch is shared by every caller.
 */
package com.cyvarix.taoliapp.course.oral.lesson.intro

import androidx.collection.arrayMapOf

import app.stat.StatManager
import app.stat.StopWatch
import stat.logDebug

internal object LessonIntroTracker {

    /**
     * A single stopwatch for the whole process, since the object is a singleton; trackPageExit
     * stops it.
     */
    private var durationTimer = StopWatch()

    /**
     * Event names are sent verbatim, and the lesson id goes under the key times_id rather than a
     * lesson key.
     */
    fun trackCoinUnlockClick(courseId: String, unitId: String, lessonId: String) {
        logDebug(
            "click_口语课详情页_桃李币解锁",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId
            )
        )
    }

    fun trackUnlockSuccessView(courseId: String, unitId: String, lessonId: String) {
        logDebug(
            "view_口语课详情页_解锁成功",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId
            )
        )
    }

    /**
     * chapterNum is stored beside the string ids, so this map's values are of mixed type.
     */
    fun trackChapterClick(courseId: String, unitId: String, lessonId: String, chapterNum: Int) =
        logDebug(
            "click_口语课详情页_点击环节",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNum
            )
        )

    fun resetDurationTimer() {
    }

    /**
     * Sends the view event first and stops the stopwatch afterwards, so the event is built without
     * reading any timer state.
     */
    fun trackPageExit(courseId: String, unitId: String, lessonId: String) {
        StatManager.trackEventToChannels(
            2,
            "view_口语课详情页",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId
            )
        )
        durationTimer.stop()
    }

    fun trackReportClick(courseId: String, unitId: String, lessonId: String) =
        logDebug(
            "click_口语课详情页_查看报告",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId
            )
        )

    fun trackStartClick(courseId: String, unitId: String, lessonId: String, chapterNum: Int) =
        logDebug(
            "click_口语课详情页_开始",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNum
            )
        )

    fun trackMembershipClick(courseId: String, unitId: String, lessonId: String) =
        logDebug(
            "click_口语课详情页_购买会员",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId
            )
        )
}
