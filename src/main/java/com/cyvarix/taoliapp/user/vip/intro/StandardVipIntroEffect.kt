/*
 * Lists the one-off effects a standard VIP intro screen reacts to: loading toggles, toasts,
 * opening policy URLs, paying for a chosen product, and moving to feedback.
 */
package com.cyvarix.taoliapp.user.vip.intro

import com.cyvarix.taoliapp.feat.domain.entity.StandardVipProductEntity

sealed class StandardVipIntroEffect {
    class Loading(val show: Boolean) : StandardVipIntroEffect()

    class Toast(val text: String) : StandardVipIntroEffect()

    class NavToSubscriptionTerms(val url: String) : StandardVipIntroEffect()

    class NavToPrivacyPolicy(val url: String) : StandardVipIntroEffect()

    class NavToPay(val pay: StandardVipProductEntity) : StandardVipIntroEffect()

    object NavToFeedback : StandardVipIntroEffect()
}
