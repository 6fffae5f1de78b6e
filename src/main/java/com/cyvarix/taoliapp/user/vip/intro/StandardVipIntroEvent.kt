/*
 * Sealed set of user and payment events for the VIP intro screen, so a handler's `when` can cover
 * every case.
 */
package com.cyvarix.taoliapp.user.vip.intro

import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity

sealed class StandardVipIntroEvent {
    object FetchVipInfo : StandardVipIntroEvent()
    class VipTypeSelected(val vipTag: String) : StandardVipIntroEvent()
    object SubscriptionTermsClicked : StandardVipIntroEvent()
    object PrivacyPolicyClicked : StandardVipIntroEvent()
    /**
     * Carries the whole chosen product, not just its tag.
     */
    class SubscribeClicked(val pay: StandardVipProductEntity) : StandardVipIntroEvent()
    class PayResultUpdated(val result: Int, val msg: String) : StandardVipIntroEvent()
}
