/*
 * Holds the VIP intro screen's data: expiry text, products, the selected tag, and benefits and
 * remarks keyed by string; every field defaults to empty.
 */
package com.cyvarix.taoliapp.user.vip.intro

import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipBenefitEntity

data class StandardVipIntroState(
    var expirationTime: String = "",  // 过期时间
    var types: List<StandardVipProductEntity> = emptyList(),
    val payVipTag: String = "", // 选择的会员类型
    var benefitsMap: Map<String, List<VipBenefitEntity>> = emptyMap(),
    var remarkMap: Map<String, String> = emptyMap()
)
