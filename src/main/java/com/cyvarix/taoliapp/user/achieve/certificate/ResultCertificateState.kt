/*
 * Result state: an integer type defaulting to 0 and the listed achievements, empty by default.
 */
package com.cyvarix.taoliapp.user.achieve.certificate

import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity

data class ResultCertificateState(
    val type : Int = 0,
    val dataList: List<UserAchievementEntity> = listOf()
)
