package com.cyvarix.taoliapp.user.grade

import androidx.collection.arrayMapOf
import app.stat.StatManager
import app.stat.StopWatch

object UserGradeTracker {

    /**
     * Shared by the whole process; trackView must run before trackStayTime for the duration to be
     * meaningful.
     */
    private var stayTimer = StopWatch()

    fun trackView() {
        StatManager.trackEvent("view_user_level_page")
        stayTimer.start()
    }

    /**
     * Stops the timer and sends its result as event parameters.
     */
    fun trackStayTime() {
        StatManager.trackEventBasic(
            "leave_user_level_page_stay"
            , stayTimer.stopAsMap()
        )
    }

    fun trackReturnClick() {
        StatManager.trackEvent("click_user_level_page_return")
    }

    fun trackRuleClick() {
        StatManager.trackEvent("click_user_level_page_rule")
    }

    fun trackDetailClick() {
        StatManager.trackEvent("click_user_level_page_detail")
    }

    /**
     * Task name is sent as the "task" parameter so clicks can be grouped per task.
     */
    fun trackTaskClick(taskName: String) {
        val data = arrayMapOf(
            "task" to taskName
        )
        StatManager.trackEventBasic(
            "click_user_level_page_do_task", data
        )
    }

}
