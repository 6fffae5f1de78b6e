/*
 * Sends the chosen duration as a button-click stat event.
 */
package com.cyvarix.taoliapp.study.collect

import com.cyvarix.taoliapp.fx.stat.StatManager

object StudyDurationStat {

    fun durationSelect(duration: Int) {
        StatManager.statEvent("click_collection_page_dur_button", mapOf("button" to duration))
    }
}
