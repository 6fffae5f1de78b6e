/*
 * Reports home page statistics events as one-off calls, timing each home page visit from pageStart
 * to pageEnd with state kept in this singleton.
 */
package com.cyvarix.taoliapp.study.main

import com.cyvarix.taoliapp.fx.stat.StatManager

object StudyStat {

    private var pageStartTime: Long = 0L

    fun pageStart() {
        StatManager.statEvent("view_home_page")

        pageStartTime = System.currentTimeMillis()
    }

    fun pageEnd() {
        // Duration is milliseconds since the last pageStart, so a second pageStart without a
        // pageEnd resets the timer.
        StatManager.statEvent("leave_home_page_stay", mapOf("duration" to (System.currentTimeMillis() - pageStartTime)))
    }

    fun showSetupPlan() {
        StatManager.statEvent("click_home_page_setup_study_plan")
    }

    fun testClick() {
        StatManager.statEvent("click_home_page_assess")
    }

    fun videoTypeSelect(typeIds: List<Int?>) {
        // The selected type ids are sent as one list under a single key, nulls included.
        StatManager.statEvent("click_home_page_bar_tab", mapOf("typeIds" to typeIds))
    }

    fun searchClick() {
        StatManager.statEvent("click_home_page_search")
    }

    fun networkDefPage() {
        StatManager.statEvent("view_default_page")
    }

    fun networkDefPageClick() {
        StatManager.statEvent("click_default_page_refresh")
    }
}
