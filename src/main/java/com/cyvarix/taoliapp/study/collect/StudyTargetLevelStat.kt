/*
 * Reports the target send click through StatManager.statEvent, passing levelId unchanged under the
 * key target.
 */
package com.cyvarix.taoliapp.study.collect

import com.cyvarix.taoliapp.fx.stat.StatManager

object StudyTargetLevelStat {

    fun send(levelId: String) {
        StatManager.statEvent(
            "click_collection_page_target_send", mapOf("target" to levelId)
        )
    }

}
