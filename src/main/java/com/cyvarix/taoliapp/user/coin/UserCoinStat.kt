/*
 * Reports coin-page analytics through StatManager, with one fixed event name per user action.
 */
package com.cyvarix.taoliapp.user.coin

import com.cyvarix.taoliapp.fx.stat.StatManager

object UserCoinStat {

    fun pageStart() {
        StatManager.statEvent("view_my_integral_page")
    }

    fun pageBack() {
        StatManager.statEvent("click_my_integral_page_return")
    }

    fun ruleClick() {
        StatManager.statEvent("click_my_integral_page_rule")
    }

    fun detailClick() {
        StatManager.statEvent("click_my_integral_page_detail")
    }

    /**
     * Sends the task name as the "task" parameter, so taps on different tasks share one event
     * name.
     */
    fun taskClick(name: String) {
        StatManager.statEvent("click_my_integral_page_do_task", mapOf("task" to name))
    }
}
