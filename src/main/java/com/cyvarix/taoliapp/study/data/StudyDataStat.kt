/*
 * Reports history data page statistics events, timing each visit from pageStart to pageEnd.
 */
package com.cyvarix.taoliapp.study.data

import com.cyvarix.taoliapp.fx.stat.StatManager

object StudyDataStat {

    private var pageStartTime: Long = 0L

    fun pageStart() {
        StatManager.statEvent("view_history_data")

        pageStartTime = System.currentTimeMillis()
    }

    fun pageEnd() {
        // Duration is milliseconds since the last pageStart; with no earlier pageStart it counts
        // from zero, the epoch.
        StatManager.statEvent("leave_history_data_stay", mapOf("duration" to (System.currentTimeMillis() - pageStartTime)))
    }

    fun close() {
        StatManager.statEvent("click_history_data_close")
    }
}
