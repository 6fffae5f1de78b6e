/*
 * Sends analytics events for the course video page, its transition page and its practice page
 * through logDebug, each as an event name plus an ArrayMap of string keys. Most calls are
 * stateless and just build that map from their arguments, while a few time how long a page stays
 * open. Video dwell time is kept per chapter in a map that startVideoSession fills and
 * endVideoSession empties, so those two are meant to be called as a pair for the same chapter. The
 * transition and practice pages each share one StopWatch, started by their view call and read by
 * their leave call, which logs nothing while the watch reports it is not started.
 */
package com.cyvarix.taoliapp.course.region.lesson.detail

import androidx.collection.arrayMapOf
import app.lesson.LessonStage
import app.region.LessonFlags
import app.stat.StopWatch
import stat.logDebug
import app.config.booleanToOnOff
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerCaptionType

/**
 * A singleton, so the timers below are shared by every caller in the process for its whole
 * lifetime.
 */
object CourseVideoTracker {
    //   页面id_功能_用户行为

    // 各章节视频页的停留计时
    private val videoTimers = mutableMapOf<Int, StopWatch>()

    // 播放视频
    fun startVideoSession(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapter: Int,
        videoId: String
    ) {
        // Repeat calls for a chapter that already has a timer do nothing: the first watch keeps
        // running and no second view event is sent, so dwell time is measured from the first entry
        // until endVideoSession.
        if (!videoTimers.containsKey(chapter)) {
            // chapter_number here is derived from the chapter through LessonFlags.episodeType and
            // LessonStage, not the raw chapter Int that the click events send; endVideoSession
            // derives it the same way, so the start and end events carry matching numbers.
            val chapterAlias = LessonStage.Companion.INSTANCE.getNextStageOrder(LessonFlags.episodeType(chapter))
            // Stored under the raw chapter, which is the key endVideoSession looks up and removes.
            videoTimers[chapter] = StopWatch().apply { start() }
            // times_id carries the lesson id, a key name used the same way by every event in this
            // object.
            logDebug(
                "view_精品课视频页",
                arrayMapOf<String, Any>(
                    "course_id" to courseId,
                    "unit_id" to unitId,
                    "times_id" to lessonId,
                    "chapter_number" to chapterAlias,
                    "video_id" to videoId
                )
            )
        }
    }

    // 拼音
    fun clickPinyin(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapter: Int,
        videoId: String,
        isOn: Boolean,
    ) {
        logDebug(
            "click_精品课视频页_拼音",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapter,
                "video_id" to videoId,
                "status" to isOn.booleanToOnOff()
            )
        )
    }

    // 完成播放
    fun viewPlaybackComplete(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapter: Int,
        videoId: String,
    ) {
        // No timer is touched here, so the chapter's dwell watch keeps running until
        // endVideoSession is called.
        logDebug(
            "view_精品课视频页_播放完毕",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapter,
                "video_id" to videoId
            )
        )

    }

    fun placeholderVideo(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapter: Int,
        videoId: String
    ) {

    }


    // 离开视频页，上报停留时长
    fun endVideoSession(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapter: Int,
        videoId: String
    ) {
        // With no timer for the chapter, for example when startVideoSession was never called for
        // it, nothing is logged.
        if (videoTimers.containsKey(chapter)) {
            // Map get returns a nullable value even after containsKey, hence the safe call.
            videoTimers[chapter]?.let { stopWatch ->
                val chapterAlias = LessonStage.Companion.INSTANCE.getNextStageOrder(LessonFlags.episodeType(chapter))

                // stopAsPair supplies one extra ready-made key/value pair, added to the map
                // alongside the ids.
                logDebug(
                    "click_精品课视频页_停留时长",
                    arrayMapOf<String, Any>(
                        "course_id" to courseId,
                        "unit_id" to unitId,
                        "times_id" to lessonId,
                        "chapter_number" to chapterAlias,
                        "video_id" to videoId,
                        stopWatch.stopAsPair()
                    )
                )
            }
        }
        // Removal runs whether or not an event was sent, so the next startVideoSession for this
        // chapter creates a fresh watch and logs a new view event.
        videoTimers.remove(chapter)
    }


    fun placeholderWithSubtitle(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNo: Int,
        videoId: String,
        @IxrotorPlayerCaptionType option: Int
    ) {

    }

    // 字幕
    fun clickSubtitle(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNo: Int,
        videoId: String,
        @IxrotorPlayerCaptionType option: Int
    ) {
        // The caption option is sent by its name from IxrotorPlayerCaptionType rather than as the
        // raw Int.
        logDebug(
            "click_精品课视频页_字幕",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNo,
                "video_id" to videoId,
                "subtitle" to IxrotorPlayerCaptionType.captionLabel(option)
            )
        )

    }

    // 倍速
    fun clickSpeed(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNo: Int,
        videoId: String,
        speed: Float
    ) {
        // Float formatting gives labels such as 1.5X for 1.5f and 1.0X for 1f.
        logDebug(
            "click_精品课视频页_倍速",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNo,
                "video_id" to videoId,
                "speed" to "${speed}X",
            )
        )
    }

    fun clickClose(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNo: Int,
        videoId: String,
    ) {
        // Close and exit-confirm events carry the same five ids and no extra value; only the event
        // name tells them apart.
        logDebug(
            "click_精品课视频页_关闭",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNo,
                "video_id" to videoId,
            ),
        )

    }

    fun clickExitConfirm(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNo: Int,
        videoId: String
    ) {
        logDebug(
            "click_精品课视频页_挽留弹窗_确认退出",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNo,
                "video_id" to videoId,
            ),
        )
    }


    /**
     * One watch serves every chapter, unlike the per-chapter video timers, so leaveTransitionPage
     * reports whatever this single watch holds, whichever chapter it was started for.
     */
    private val transitionTimer = StopWatch()

    fun leaveTransitionPage(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNo: Int,
    ) {
        // A leave without a started watch, for example with no prior viewTransitionPage, sends no
        // event.
        if (transitionTimer.isStarted) {
            logDebug(
                "leave_精品课过渡页_停留时长",
                arrayMapOf<String, Any>(
                    "course_id" to courseId,
                    "unit_id" to unitId,
                    "times_id" to lessonId,
                    "chapter_number" to chapterNo,
                    transitionTimer.stopAsPair()
                ),
            )
        }
    }

    fun viewTransitionPage(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNo: Int
    ) {
        // Called on every view with no check for an earlier start, unlike startVideoSession.
        transitionTimer.start()
        logDebug(
            "view_精品课过渡页",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNo
            ),
        )
    }

    fun clickTransitionContinue(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNo: Int
    ) {

        // Does not touch transitionTimer; the dwell event still depends on leaveTransitionPage
        // being called.
        logDebug(
            "click_精品课过渡页_继续",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNo,
            ),
        )

    }


    /**
     * Practice events are keyed only by course and lesson, with no unit, chapter or video id.
     */
    private val practiceTimer = StopWatch()
    fun viewPracticePage(courseId: String, lessonId: String) {
        practiceTimer.start()
        logDebug(
            "view_精品课练习页",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "times_id" to lessonId,
            )
        )
    }

    fun leavePracticePage(courseId: String, lessonId: String) {
        // Same guard as the transition page: nothing is sent unless the watch reports it is
        // started.
        if (practiceTimer.isStarted) {
            logDebug(
                "leave_精品课练习页_停留时长",
                arrayMapOf<String, Any>(
                    "course_id" to courseId,
                    "times_id" to lessonId,
                    practiceTimer.stopAsPair()
                ),
            )
        }
    }

    // 口语实战_点击录音
    fun clickRecord(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String
    ) {
        // Speaking-practice and refine events carry no chapter_number, only the four ids.
        logDebug(
            "click_精品课视频页_口语实战_点击录音",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId
            ),
        )
    }

    // 口语实战_查看报告
    fun viewReport(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String
    ) {
        // Sent under a click-prefixed event name even though the method is named view.
        logDebug(
            "click_精品课视频页_口语实战_查看报告",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId
            ),
        )
    }

    fun clickExplainType(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String,
        isEn: Boolean
    ) {
        // isEn chooses between two fixed explain labels; false covers every case that is not
        // English.
        logDebug(
            "click_精品课视频页_选择讲解类型",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId,
                "explain" to if (isEn) "英文讲解" else "中文讲解"
            ),
        )
    }

    fun clickPracticeEntry(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String,
        isStartPractice: Boolean
    ) {
        // The flag picks between two event names while the payload stays the same: true sends the
        // start-practice event, false the enter event.
        val eventName = if (isStartPractice) {
            "click_精品课视频页_精讲精炼_开始练习"
        } else {
            "click_精品课视频页_进入精讲精练"
        }

        logDebug(
            eventName,
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId
            )
        )
    }

    fun clickSkipPractice(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String
    ) {
        logDebug(
            "click_精品课视频页_精讲精炼_跳过练习",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId
            ),
        )
    }

    fun clickRefineRecord(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String
    ) {
        // Same payload as clickRecord; only the event name differs.
        logDebug(
            "click_精品课视频页_精讲精炼_点击录音",
            arrayMapOf<String, Any>(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId
            ),
        )
    }
}
