/*
 * Sealed set of outcomes the standard VIP intro screen reports. Outcomes without data are
 * singleton objects, while failure, tag selection and purchase carry their payload as constructor
 * fields.
 */
package com.cyvarix.taoliapp.user.vip.intro.v1.standard

import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity

sealed class StandardVipIntroEffect {
    object Dismissed : StandardVipIntroEffect()

    class Failure(
        val code: Int,
        val message: String,
    ) : StandardVipIntroEffect()

    object Cancelled : StandardVipIntroEffect()

    object Pending : StandardVipIntroEffect()

    class VipTagSelected(
        val vipTag: String,
    ) : StandardVipIntroEffect()

    class Purchased(
        val product: VipProductEntity,
    ) : StandardVipIntroEffect()
}
