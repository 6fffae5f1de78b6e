/*
 * Immutable detail state holding one optional achievement, null until supplied.
 */
package com.cyvarix.taoliapp.user.achieve.certificate

import com.cyvarix.taoliapp.feat.domain.entity.UserAchievementEntity

data class CertificateDetailState(
    val entity : UserAchievementEntity? = null
)
