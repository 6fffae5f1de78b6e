/*
 * Reports practice-page analytics events. Grade-chapter and pinyin-video clicks go to
 * StatManager.trackEventToChannels with channel argument 2 and an ArrayMap of ids. The
 * chapter-leave event is only passed to logDebug, with the ids plus whatever the shared stayTimer
 * returns. There is one stayTimer for the whole object, so resetStayTimer and
 * reportGradeChapterLeave act on the same stopwatch for every caller.
 */
package com.cyvarix.taoliapp.practice

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.StopWatch
import stat.logDebug

object PracticeTracker {
    /**
     * One stopwatch for the whole object, restarted by resetStayTimer and read by
     * reportGradeChapterLeave.
     */
    private var stayTimer: StopWatch = StopWatch()

    //==========================年级选择课程页面===============================
    fun reportGradeChapterDone(
        gradeId: String,
        chapterId: String
    ) {
        // The grade id is sent under the key "level_id", not "grade_id".
        StatManager.trackEventToChannels(
            2,
            "click_首页课程练习页_完成",
            arrayMapOf("level_id" to gradeId, "chapter_id" to chapterId)
        )
    }


    fun reportGradeChapterCompleted(
        gradeId: String,
        chapterId: String
    ) {
        StatManager.trackEventToChannels(
            2,
            "click_首页课程练习页_完成",
            arrayMapOf("level_id" to gradeId, "chapter_id" to chapterId)
        )
    }

    fun resetStayTimer() {
        stayTimer.start()
    }

    fun reportGradeChapterLeave(
        gradeId: String,
        chapterId: String
    ) {
        // The Kotlin map "+" keeps both key sets, and on a duplicate key the stopAsMap value
        // replaces the id entry.
        logDebug(
            "leave_首页课程练习页_停留时长",
            mapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
            ) + stayTimer.stopAsMap()
        )
    }


    //==========================年级选择课程页面===============================
    //==========================年级章节拼音课程页面===============================

    fun trackLessonVideoView(courseId: String, lessonId: String, videoId: String) {
    }

    fun reportLessonVideoDone(
        courseId: String,
        lessonId: String,
        videoId: String
    ) {
        // Only the course and video ids are sent in the event map.
        StatManager.trackEventToChannels(
            2,
            "click_拼音练习页_完成",
            arrayMapOf("course_id" to courseId, "video_id" to videoId)
        )
    }

    fun trackLessonVideoExit(courseId: String, lessonId: String, videoId: String) {
    }

    //==========================年级章节拼音课程页面===============================

    //==========================模考课程页面===============================
    fun trackExamView(examId: String) {
    }
    //==========================模考课程页面===============================
}
