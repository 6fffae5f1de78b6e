/*
 * Immutable snapshot of the rank screen. The defaults are empty lists, meAt of -1, userCardLevel
 * and emptyReason of 0, and a blank ruleUrl.
 */
package com.cyvarix.taoliapp.user.rank

import com.cyvarix.taoliapp.feat.domain.entity.RankEntity
import com.cyvarix.taoliapp.feat.domain.entity.TaskEntity

data class RankState(
    val cardEntities: List<CardEntity> = emptyList(),
    val rankEntities: List<RankEntity> = emptyList(),
    val meAt: Int = -1,
    val userCardLevel: Int = 0,
    val emptyReason: Int = 0,
    val ruleUrl: String = "",
    val taskList: List<TaskEntity> = emptyList()
)
