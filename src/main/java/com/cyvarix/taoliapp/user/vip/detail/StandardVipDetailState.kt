package com.cyvarix.taoliapp.user.vip.detail

import com.cyvarix.taoliapp.feat.domain.entity.BenefitEntity

/**
 * vip详情页状态
 */
data class StandardVipDetailState(
    val avatar: String = "",
    val name: String = "",
    val validDate: String = "",
    val viewState: Int = 1,

    val benefits: List<BenefitEntity> = emptyList()
)
