/*
 * Holds VIP detail screen fields; every property defaults to empty or zero, so the state can be
 * built with no arguments.
 */
package com.cyvarix.taoliapp.user.vip.detail

import com.cyvarix.taoliapp.feat.domain.entity.BenefitEntity

data class MemberVipDetailState(
    val userAvatarUrl: String = "",
    val username: String = "",
    val userId: String = "",
    val vipTag: String = "",
    val vipTagState: Int = 0,
    val vipDate: String = "",
    val vipTrialName: String = "",
    val benefits: List<BenefitEntity> = listOf(),
)
