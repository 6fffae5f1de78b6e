/*
 * Sends analytics events for the oral-lesson video page and its transition page through logDebug.
 * Each event carries the course, unit and lesson ids, and most also carry the chapter number and
 * video id. Nearly every method is a one-shot log with no state. Only trackPageView and
 * trackStayDuration share stayTimers, which pairs a page view with a later stay-duration event for
 * the same chapter number. trackPageView must run first for a chapter so that trackStayDuration
 * has a stopwatch to stop, and trackStayDuration then drops the entry so that the next view starts
 * a new timer.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail

import androidx.collection.arrayMapOf
import app.config.booleanToOnOff
import app.lesson.LessonRoute
import app.lesson.LessonStage
import app.stat.StopWatch
import stat.logDebug
import com.cyvarix.taoliapp.feat.player.IxrotorPlayerCaptionType

/**
 * As a Kotlin object this is a single instance, so stayTimers is one map shared by every caller in
 * the process and is not scoped to any one screen.
 */
object OralVideoTracker {

    // Running stopwatches for the video page, keyed by chapter number
    @JvmField
    var stayTimers: MutableMap<Int, StopWatch> = mutableMapOf()

    /**
     * Starts a timer and logs the view only when the chapter has no running stopwatch. A second
     * call for the same chapter before trackStayDuration clears the entry does nothing, so the
     * view is not counted twice and the first start time is kept.
     */
    fun trackPageView(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
        videoId: String,
    ) {
        if (!stayTimers.containsKey(chapterNumber)) {
            // The chapter_number sent here is derived by passing the raw argument through
            // resolveCategory and then getNextStageOrder, while most other events in this object
            // send the raw chapterNumber unchanged.
            val oralLessonChapterNumber =
                LessonStage.Companion.INSTANCE.getNextStageOrder(LessonRoute.resolveCategory(chapterNumber))

            // The stopwatch starts at view time, so the duration reported later covers the span
            // from this call to trackStayDuration.
            val stopwatch = StopWatch().also {
                it.start()
            }

            stayTimers[chapterNumber] = stopwatch

            logDebug(
                "view_口语课视频页",
                arrayMapOf(
                    "course_id" to courseId,
                    "unit_id" to unitId,
                    "times_id" to lessonId,
                    "chapter_number" to oralLessonChapterNumber,
                    "video_id" to videoId,
                )
            )
        }
    }


    /**
     * Reports how long the page was shown for this chapter. If trackPageView never ran for it, or
     * the duration was already reported, no timer exists and nothing is logged.
     */
    fun trackStayDuration(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
        videoId: String,
    ) {
        if (stayTimers.containsKey(chapterNumber)) {
            val stopwatch = stayTimers[chapterNumber]
            // A map lookup is typed as nullable even after containsKey, so this check is what lets
            // stopwatch be used as non-null.
            if (stopwatch != null) {
                val oralLessonChapterNumber =
                    LessonStage.Companion.INSTANCE.getNextStageOrder(LessonRoute.resolveCategory(chapterNumber))

                // The entries returned by stopwatch.stopAsMap() are added after the id fields, so
                // the duration data rides in the same parameter map as the ids.
                logDebug(
                    "click_口语课视频页_停留时长",
                    arrayMapOf(
                        "course_id" to courseId,
                        "unit_id" to unitId,
                        "times_id" to lessonId,
                        "chapter_number" to oralLessonChapterNumber,
                        "video_id" to videoId,
                    ).apply { putAll(stopwatch.stopAsMap()) }
                )
            }
        }

        // The removal runs whether or not an event was sent, so each started timer is reported at
        // most once and the next trackPageView for this chapter creates a new one.
        stayTimers.remove(chapterNumber)
    }

    /**
     * The integer captionType is turned into a display label by captionLabel before it is logged,
     * and the chapter number is sent raw.
     */
    fun trackSubtitleClick(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
        videoId: String,
        captionType: Int,
    ) {
        logDebug(
            "click_口语课视频页_字幕",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNumber,
                "video_id" to videoId,
                "subtitle" to IxrotorPlayerCaptionType.captionLabel(captionType)
            )
        )
    }

    /**
     * This event has no chapter number, and the flag picks one of two fixed label strings for the
     * explain field.
     */
    fun trackExplainChoice(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String,
        isEnglish: Boolean,
    ) {
        logDebug(
            "click_口语课视频页_选择讲解类型",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId,
                "explain" to if (isEnglish) "英文讲解" else "中文讲解"
            )
        )
    }

    /**
     * The pinyin state is sent as the string produced by booleanToOnOff, not as a boolean.
     */
    fun trackPinyinToggle(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
        videoId: String,
        isPinyinOn: Boolean,
    ) {
        logDebug(
            "click_口语课视频页_拼音",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNumber,
                "video_id" to videoId,
                "status" to isPinyinOn.booleanToOnOff()
            )
        )
    }

    /**
     * Speed is formatted with Float's toString plus "X", so 1.5f gives "1.5X" and 1f gives "1.0X".
     */
    fun trackPlaybackSpeed(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
        videoId: String,
        speed: Float,
    ) {
        logDebug(
            "click_口语课视频页_倍速",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNumber,
                "video_id" to videoId,
                "speed" to "${speed}X"
            )
        )
    }

    /**
     * Logged when the user confirms leaving from the retention dialog on the video page.
     */
    fun trackExitConfirm(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
        videoId: String,
    ) {
        logDebug(
            "click_口语课视频页_挽留弹窗_确认退出",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNumber,
                "video_id" to videoId,
            )
        )
    }

    /**
     * A view-type event, not a click, sent when playback reaches the end.
     */
    fun trackPlayCompleted(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
        videoId: String,
    ) {
        logDebug(
            "view_口语课视频页_播放完毕",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNumber,
                "video_id" to videoId,
            )
        )
    }

    /**
     * Record click in the oral practice section. Like the other practice events, it sends no
     * chapter number.
     */
    fun trackRecordClick(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String,
    ) {
        logDebug(
            "click_口语课视频页_口语实战_点击录音",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId,
            )
        )
    }

    /**
     * Sent when the user opens the report from the oral practice section.
     */
    fun trackReportView(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String,
    ) {
        logDebug(
            "click_口语课视频页_口语实战_查看报告",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId,
            )
        )
    }

    fun trackClose(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
        videoId: String,
    ) {
        logDebug(
            "click_口语课视频页_关闭",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "chapter_number" to chapterNumber,
                "video_id" to videoId,
            )
        )
    }

    /**
     * Record click in the focused-practice section, separate from the oral practice record event.
     */
    fun trackRefinedRecordClick(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String,
    ) {
        logDebug(
            "click_口语课视频页_精讲精炼_点击录音",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId,
            )
        )
    }

    /**
     * Both cases send the same parameters. true logs the start-practice event name, and false logs
     * the event for entering the section.
     */
    fun trackPracticeEntry(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String,
        isStartPractice: Boolean,
    ) {
        val eventName = if (isStartPractice) {
            "click_口语课视频页_精讲精炼_开始练习"
        } else {
            "click_口语课视频页_进入精讲精练"
        }
        logDebug(
            eventName,
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId,
            )
        )
    }

    /**
     * Sent when the user skips the focused practice.
     */
    fun trackPracticeSkip(
        courseId: String,
        unitId: String,
        lessonId: String,
        videoId: String,
    ) {
        logDebug(
            "click_口语课视频页_精讲精炼_跳过练习",
            arrayMapOf(
                "course_id" to courseId,
                "unit_id" to unitId,
                "times_id" to lessonId,
                "video_id" to videoId,
            )
        )
    }


    /**
     * Expression body, so it returns whatever logDebug returns. Transition-page events carry no
     * video id.
     */
    fun trackTransitionView(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
    ) = logDebug(
        "view_口语课过渡页",
        arrayMapOf(
            "course_id" to courseId,
            "unit_id" to unitId,
            "times_id" to lessonId,
            "chapter_number" to chapterNumber,
        )
    )

    /**
     * Sent when the user taps continue on the transition page, with the same fields as the
     * transition view event.
     */
    fun trackTransitionContinue(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
    ) = logDebug(
        "click_口语课过渡页_继续",
        arrayMapOf(
            "course_id" to courseId,
            "unit_id" to unitId,
            "times_id" to lessonId,
            "chapter_number" to chapterNumber,
        )
    )


    // Sends no event
    fun trackCoursePlayStub(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
        videoId: String,
        extra: Int,
    ) {

    }

    // Sends no event
    fun trackNoOpView(
        courseId: String,
        unitId: String,
        lessonId: String,
        chapterNumber: Int,
        videoId: String,
    ) {

    }

}
