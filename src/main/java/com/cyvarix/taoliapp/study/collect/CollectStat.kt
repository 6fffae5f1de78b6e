package com.cyvarix.taoliapp.study.collect

import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.fx.stat.StatManager

/**
 * Sends collection-page analytics through StatManager: each page start sends two events, the first
 * with user id and name from the OrVisitor getters, and skip sends one click event.
 */
object CollectStat {

    fun pageStart() {
        StatManager.statEvent(
            "Um_event_startup_collect_visit",
            mapOf("user_id" to UserCenter.getUserIdOrVisitor(), "user_name" to UserCenter.getUsernameOrVisitor())
        )
        StatManager.statEvent("view_collection_page")
    }

    fun skip() {
        StatManager.statEvent("click_collection_page_skip")
    }
}
