/*
 * Factory functions that build VipIntroItem cards, each fixing one itemType from 1 to 10 and
 * filling only the field that type uses. requireProduct and requireBenefit rely on types 3 and 7
 * being paired with their entity here.
 */
package com.cyvarix.taoliapp.user.vip.intro

import com.cyvarix.taoliapp.feat.domain.entity.VipBenefitEntity
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity

internal fun ofHeaderImages(
    headerImgUrls: List<String>? = null
) = VipIntroItem(
    itemType = 1,
    headerImgUrls = headerImgUrls
)

internal fun ofSectionTitle() = VipIntroItem(
    itemType = 2
)

internal fun ofProduct(
    product : VipProductEntity
) = VipIntroItem(
    itemType = 3,
    _product = product
)

internal fun ofMargin() : VipIntroItem {
    return VipIntroItem(
        itemType = 4
    )
}

internal fun ofFooter() : VipIntroItem {
    return VipIntroItem(
        itemType = 5
    )
}

internal fun ofBannerName(bannerName: String = "") : VipIntroItem {
    return VipIntroItem(
        itemType = 6,
        benefitBannerName = bannerName
    )
}

/**
 * Type 7 is the only type requireBenefit accepts, so benefit cards must come from this function.
 */
internal fun ofBenefit(
    benefit: VipBenefitEntity
) = VipIntroItem(
    itemType = 7,
    _benefit = benefit
)

internal fun ofImage(
    imgUrl : String
) = VipIntroItem(
    itemType = 8,
    benefitImgUrl = imgUrl
)

/**
 * Type 9 carries a whole product list, unlike type 3, which holds a single product.
 */
internal fun ofProducts(
    products : List<VipProductEntity>
) = VipIntroItem(
    itemType = 9,
    products = products
)

/**
 * 底部合规声明（订单提交各类情况）
 */
internal fun ofDisclaimer() : VipIntroItem {
    return VipIntroItem(
        itemType = 10
    )
}
