/*
 * Sends the grade page's analytics events. Call pageStart before pageEnd, because pageEnd reads
 * the stay time from the timer that pageStart starts.
 */
package com.cyvarix.taoliapp.user.grade

import com.cyvarix.taoliapp.fx.stat.StatDuration
import com.cyvarix.taoliapp.fx.stat.StatManager.statEvent

object UserGradeStat {

    /**
     * There is one timer for the whole object, so two pages that overlap share it.
     */
    private var pageDuration = StatDuration()

    fun pageStart() {
        statEvent("view_user_level_page")
        pageDuration.start()
    }

    fun pageEnd() {
        statEvent("leave_user_level_page_stay", pageDuration.endMap())
    }

    fun pageBack() {
        statEvent("click_user_level_page_return")
    }

    fun regulationClick() {
        statEvent("click_user_level_page_rule")
    }

    fun detailClick() {
        statEvent("click_user_level_page_detail")
    }

    fun taskClick(name: String) {
        statEvent("click_user_level_page_do_task", mapOf("task" to name))
    }
}
