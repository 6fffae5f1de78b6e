/*
 * Reports main-screen tab switches and the language level page's views and choices to StatManager;
 * each call sends its events at once and keeps no state.
 */
package com.cyvarix.taoliapp.home.main

import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.fx.stat.StatManager

object MainStat {
    fun tab(index: Int) {
        StatManager.statEvent("Um_event_startup_main_tab", mapOf(
            "user_id" to UserCenter.getUserIdOrVisitor(),
            "user_name" to UserCenter.getUsernameOrVisitor(),
            "name" to when (index) {
                1 -> "course"
                2 -> "mine"
                else -> "study"
            }
        ))

        // This mapping differs from the one above: index 3 sends "study" there but "click_my_tab"
        // here, and any unlisted index falls to the home tab.
        StatManager.statEvent(when (index) {
            1 -> "click_AI_tab"
            2 -> "click_discovery_tab"
            3 -> "click_my_tab"
            else -> "click_home_tab"
        })
    }

    fun userSelectiveLevelPageStart() {
        StatManager.statEvent("view_language_level_page")
    }

    fun userSelectiveLevel(level: Int) {
        // Level 0 reports option 1; any other level reports 2.
        val option = if (level == 0) {
            1
        } else {
            2
        }

        StatManager.statEvent("click_language_level_choose", mapOf(
            "option" to option
        ))
    }
}
