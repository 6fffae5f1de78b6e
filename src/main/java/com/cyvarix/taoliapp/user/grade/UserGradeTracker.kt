/*
 * Sends analytics events for the grade page. One shared stopwatch links two calls: trackView
 * starts it, and trackStayTime stops it and sends the elapsed time. trackView must therefore come
 * first for the stay time to mean anything.
 */
package com.cyvarix.taoliapp.user.grade

import androidx.collection.arrayMapOf
import app.stat.StatManager
import stat.trackEvent
import app.stat.StopWatch

object UserGradeTracker {

    private var stayTimer = StopWatch()

    fun trackView() {
        trackEvent("view_user_level_page")
        stayTimer.start()
    }

    fun trackStayTime() {
        StatManager.trackEventBasic(
            "leave_user_level_page_stay"
            , stayTimer.stopAsMap()
        )
    }

    fun trackReturnClick() {
        trackEvent("click_user_level_page_return")
    }

    fun trackRuleClick() {
        trackEvent("click_user_level_page_rule")
    }

    fun trackDetailClick() {
        trackEvent("click_user_level_page_detail")
    }

    fun trackTaskClick(taskName: String) {
        // The task name travels as the single "task" parameter.
        val data = arrayMapOf(
            "task" to taskName
        )
        StatManager.trackEventBasic(
            "click_user_level_page_do_task", data
        )
    }

}
