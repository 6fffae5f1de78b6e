/*
 * Reports click events through StatManager.statEvent: each function sends one fixed event name,
 * and all but unclearClick attach the caller's strings as parameters, one key each except
 * hskLevelSend, which sends two. The object holds no state, so its functions can be called in any
 * order.
 */
package com.cyvarix.taoliapp.study.collect

import com.cyvarix.taoliapp.fx.stat.StatManager

object StudyLevelStat {

    fun unclearClick() {
        StatManager.statEvent("click_collection_page_level_test")
    }

    fun levelSelect(text: String) {
        StatManager.statEvent(
            "click_collection_page_level_button", mapOf("button" to text)
        )
    }

    fun examSend(name: String) {
        StatManager.statEvent(
            "click_collection_page_choose_test_send", mapOf("test" to name)
        )
    }

    fun inputExamSend(name: String) {
        StatManager.statEvent(
            "click_collection_page_choose_other_send", mapOf("content" to name)
        )
    }

    fun hskLevelSend(levelId: String, scoreId: String) {
        StatManager.statEvent(
            "click_collection_page_score_send", mapOf("test_level" to levelId, "score" to scoreId)
        )
    }
}
