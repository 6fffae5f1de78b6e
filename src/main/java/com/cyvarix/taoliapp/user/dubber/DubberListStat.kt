/*
 * Sends analytics events for the dubbing list page through trackEvent. trackView starts a shared
 * stopwatch, and trackLeaveStay stops it and passes its result as the stay event's parameters, so
 * the two are meant to be called in that order.
 */
package com.cyvarix.taoliapp.user.dubber

import androidx.collection.arrayMapOf
import app.stat.StatManager
import stat.trackEvent
import app.stat.StopWatch

object DubberListStat {

    /**
     * There is one timer for every caller, because this is a singleton object. Only trackView
     * starts it and only trackLeaveStay stops it.
     */
    private var stayTimer = StopWatch()

    fun trackView() {

        trackEvent("view_my_dubbing_page")
        stayTimer.start()
    }

    fun trackLeaveStay() {
        trackEvent(
            "leave_my_dubbing_page_stay",
            params = stayTimer.stopAsMap(),

        )
    }

    fun trackReturnClick() {
        trackEvent("click_my_dubbing_page_return")
    }

    fun trackManageClick() {
        trackEvent("click_my_dubbing_page_manage")
    }

    fun trackVideoClick(isCompleted: Boolean, videoId: String) {
        // The completion flag picks one of two event names; both carry the same video_id
        // parameter.
        val event = if (isCompleted) {
            "click_my_dubbing_page_completed_click"
        } else {
            "click_my_dubbing_page_incomplete_click"
        }
        trackEvent(
            event,
            params = arrayMapOf("video_id" to videoId)
        )
    }

    fun trackIncompleteDeletes(videoIds :List<String>) {
        // Sends one delete event per id, each with its own video_id parameter; an empty list sends
        // nothing.
        videoIds.forEach { videoId ->
                trackEvent(
                    "click_my_dubbing_page_incomplete_delete",
                    params = arrayMapOf("video_id" to videoId)
                )
            }

    }
}
