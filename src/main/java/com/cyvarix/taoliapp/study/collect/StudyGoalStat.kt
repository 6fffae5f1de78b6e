/*
 * Reports the chosen goals as one stat event, with their ids joined by joinToString's default ", "
 * separator under "purpose".
 */
package com.cyvarix.taoliapp.study.collect

import com.cyvarix.taoliapp.feat.domain.entity.StudyGoalEntity
import com.cyvarix.taoliapp.fx.stat.StatManager

object StudyGoalStat {

    fun send(goals: List<StudyGoalEntity>) {
        val ids = goals.joinToString { it.id }
        val paramMap = mapOf("purpose" to ids)
        StatManager.statEvent("click_collection_page_purpose_send", paramMap)
    }
}
