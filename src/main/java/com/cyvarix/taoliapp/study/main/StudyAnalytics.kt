/*
 * Sends study-page analytics: entering stamps the time, leaving reports the milliseconds since
 * that stamp, and difficulty or topic clicks go to logDebug with their ids.
 */
package com.cyvarix.taoliapp.study.main

import androidx.collection.arrayMapOf

import app.stat.StatManager
import stat.logDebug
import app.stat.logEvent

object StudyAnalytics {

    /**
     * Set only by trackEnterHome; while it is still 0, a leave reports the whole epoch time as its
     * duration.
     */
    private var lastResumeTime = 0L

    /**
     * 进入趣味视频页埋点，并记录进入时间。
     */
    fun trackEnterHome() {
        "view_趣味视频页".logEvent()
        lastResumeTime = System.currentTimeMillis()
    }

    /**
     * 离开时上报停留时长，属于埋点。
     */
    fun trackLeaveHome() {
        StatManager.trackEventBasic(
            "leave_home_page_stay", arrayMapOf("duration" to System.currentTimeMillis() - lastResumeTime)
        )
    }

    /**
     * 跟踪用户点击选择难度。
     */
    fun trackDifficultyClick(difficulty: Int) {
        logDebug("click_趣味视频页_选择难度", arrayMapOf("difficulty_id" to difficulty.toString()))
    }

    /**
     * 跟踪用户点击选择主题。
     */
    fun trackTopicClick(catId: String) {
        logDebug("click_趣味视频页_选择主题", arrayMapOf("topic_id" to catId))
    }

}
