/*
 * Holds an integer type and a list of achievement entities, both defaulting empty.
 */
package com.cyvarix.taoliapp.user.achieve.medal

import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity

data class MedalState(
    val type: Int = 0,
    val dataList: List<UserAchievementEntity> = emptyList()
)
