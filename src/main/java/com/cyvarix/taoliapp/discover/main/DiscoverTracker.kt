/*
 * Reports discover-page analytics through StatManager and logDebug from one shared singleton.
 * trackPageView starts the stay stopwatch and trackLeavePage reports its duration, so a leave only
 * counts after a view. The live-card, course and banner helpers only call logDebug, while the
 * toolbar and material helpers also send StatManager events. Material views are deduplicated by id
 * in two sets that persist across calls until resetViewed clears them.
 */
package com.cyvarix.taoliapp.discover.main

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.StopWatch
import stat.logDebug

object DiscoverTracker {

    /**
     * Shared across every call, it is started in trackPageView and stopped in trackLeavePage.
     */
    private var stayTimer = StopWatch()
    private var viewedCourseIds = mutableSetOf<String>()
    private var viewedVideoIds = mutableSetOf<String>()

    // null clears both sets, true only the courses, false only the videos
    fun resetViewed(isCourse: Boolean? = null) {
        if (isCourse == null) {
            viewedCourseIds.clear()
            viewedVideoIds.clear()
            return
        }
        if (isCourse) {
            viewedCourseIds.clear()
        } else {
            viewedVideoIds.clear()
        }
    }

    fun trackPageView() {
        StatManager.trackEventBasic("view_discovery_page")
        logDebug("view_新发现页")
        stayTimer.start()
    }

    fun trackLeavePage() {
        // Skips reporting when trackPageView never started the timer, so no stay event is sent
        // without a page view before it.
        if (stayTimer.isStarted) {
            val stayDuration = stayTimer.stopAsMap()
            StatManager.trackEventBasic("leave_discovery_page_stay", stayDuration)
            logDebug("leave_新发现页_停留时长", stayDuration)
        }
    }

    fun trackLiveCardClick(liveId: String) {
        logDebug("click_新发现页_点击直播卡片", mapOf("live_id" to liveId))
    }

    fun trackLiveExposure(liveId: String) {
        logDebug("view_新发现页_直播曝光", mapOf("live_id" to liveId))
    }

    fun trackLiveBooking(liveId: String) {
        logDebug("click_新发现页_预约直播", mapOf("live_id" to liveId))
    }

    fun trackCourseClick(courseId: String) {
        logDebug("click_新发现页_视频课程", arrayMapOf("course_id" to courseId))
    }

    fun trackBannerClick(adId: String) {
        logDebug("click_新发现页_顶部banner", arrayMapOf("ad_id" to adId))
    }

    /**
     * locationNum is sent plus one, so an index of 0 is reported as location_num 1. columnId goes
     * to both calls, but locationNum goes only to StatManager.
     */
    fun trackToolbarClick(columnId: String, locationNum: Int) {
        logDebug("click_发现页_点击工具栏", arrayMapOf("bar_id" to columnId))
        StatManager.trackEventBasic(
            "click_discovery_page_column_click",
            arrayMapOf("column_id" to columnId, "location_num" to (locationNum + 1))
        )
    }

    /**
     * A true courseOrVideo marks a course and false marks a video, and the same two-key map goes
     * to both StatManager and logDebug.
     */
    fun trackMaterialClick(id: String, courseOrVideo: Boolean) {
        val materialType = if (courseOrVideo) "课程" else "视频"
        StatManager.trackEventBasic(
            "click_discovery_page_material_click",
            arrayMapOf("material_type" to materialType, "material_id" to id)
        )
        logDebug("click_发现页_点击素材", arrayMapOf("material_type" to materialType, "material_id" to id))
    }

    // Each material is reported once until resetViewed clears its set
    fun trackMaterialView(id: String, courseOrVideo: Boolean) {
        // The id is recorded before reporting, so a repeated id returns early and sends nothing.
        if (courseOrVideo) {
            if (id in viewedCourseIds) return
            else viewedCourseIds.add(id)
        } else {
            if (id in viewedVideoIds) return
            else viewedVideoIds.add(id)
        }
        val materialType = if (courseOrVideo) "课程" else "视频"
        StatManager.trackEventBasic(
            "view_discovery_page_material_view",
            arrayMapOf("material_type" to materialType, "material_id" to id)
        )
    }
}
