/*
 * Sends analytics events for the station intro page. Views and start clicks go through
 * StatManager.statEvent, and restudy and leave events go through logInfo. A single shared
 * stayTimer spans all callers, so resetStayTimer should come before reportLeaveStay to measure one
 * stay.
 */
package com.cyvarix.taoliapp.roadmap.station.intro

import androidx.collection.arrayMapOf

import app.stat.StatManager
import app.stat.StopWatch
import stat.logInfo

object StationIntroTracker {
    @JvmField
    var stayTimer = StopWatch()

    /**
     * view_首页课程预习页
     */
    fun reportView(stationId: String, chapterId: String, gradeId: String) {
        // gradeId is sent as level_id and chapterId as chapter_id.
        StatManager.statEvent(
            2,
            "view_首页课程预习页",
            arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
            )
        )
    }

    /**
     * click_首页课程预习页_开始
     */
    fun reportClickStart(stationId: String, chapterId: String, gradeId: String) {
        StatManager.statEvent(
            2,
            "click_首页课程预习页_开始",
            arrayMapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
            )
        )
    }

    /**
     * click_首页课程预习页_再学一次
     */
    fun reportClickRestudy(gradeId: Long, chapterId: Long) {
        // The Long ids are turned into strings so the values are strings as in the other events.
        logInfo(
            "click_首页课程预习页_再学一次",
            arrayMapOf(
                "level_id" to gradeId.toString(),
                "chapter_id" to chapterId.toString(),
            )
        )
    }

    /**
     * leave_首页课程预习页_停留时长
     */
    fun reportLeaveStay(gradeId: String, chapterId: String) {
        // Adding maps with plus gives a new map in which the timer's entries win on any key clash.
        logInfo(
            "leave_首页课程预习页_停留时长",
            mapOf(
                "level_id" to gradeId,
                "chapter_id" to chapterId,
            ) + stayTimer.stopAsMap()
        )
    }

    /**
     * 重置停留计时器
     */
    fun resetStayTimer() {
        stayTimer.reset()
    }
}
