package com.cyvarix.taoliapp.user.vip.intro.v1.standard

import com.cyvarix.taoliapp.feat.domain.entity.VipBenefitEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity

/**
 * Most fields are var, so they can change after creation, which also changes equals and hashCode;
 * copy() shares the same lists and maps.
 */
data class StandardVipIntroState(
    // VIP 日期
    var vipDate: String = "",
    // 商品列表
    var products: List<VipProductEntity> = listOf(),
    // 支付 VIP 标签
    val payVipTag: String = "",
    // 权益 Map
    var benefitsMap: Map<String, List<VipBenefitEntity>> = mapOf(),
    // 商品备注 Map
    var remarkMap: Map<String, String> = mapOf()
)
