/*
 * One card of the VIP intro list, tagged by an integer itemType that selects how it renders. Only
 * the fields matching that type are filled, and the rest keep their defaults.
 */
package com.cyvarix.taoliapp.user.vip.intro

import com.cyvarix.taoliapp.feat.domain.entity.VipBenefitEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity

/**
 * 页面卡片模型
 */
data class VipIntroItem(
    /**
     * Fragment应该根据什么类型进行渲染
     */
    val itemType : Int,

    val headerImgUrls: List<String>? = null,

    val _product: VipProductEntity? = null,

    val products : List<VipProductEntity> = emptyList(),

    val benefitBannerName : String = "",

    val _benefit : VipBenefitEntity? = null,

    val benefitImgUrl : String = ""
) {

    /**
     * Throws IllegalStateException unless this is a type-3 card holding a product.
     */
    internal fun requireProduct(): VipProductEntity {
        check(itemType == 3) { "product is null" }
        return checkNotNull(_product) { "product is null" }
    }

    /**
     * Same guard for type-7 cards and their benefit.
     */
    internal fun requireBenefit(): VipBenefitEntity {
        check(itemType == 7) { "benefit is null" }
        return checkNotNull(_benefit) { "benefit is null" }
    }
}
