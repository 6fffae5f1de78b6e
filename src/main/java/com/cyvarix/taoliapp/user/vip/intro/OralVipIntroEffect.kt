/*
 * Lists the one-off actions the VIP intro logic asks its view to perform: loading indicator,
 * toast, opening payment, terms or privacy pages, feedback, or study.
 */
package com.cyvarix.taoliapp.user.vip.intro

sealed class OralVipIntroEffect {
    class Loading(val show: Boolean) : OralVipIntroEffect()
    class Toast(val text: String) : OralVipIntroEffect()
    class NavToPay(
        val id: String,
        var payPrice: Double, // 支付金额
        var productId: String, // 商品ID
    ) : OralVipIntroEffect()

    class NavToSubscriptionTerms(val url: String) : OralVipIntroEffect()
    class NavToPrivacyPolicy(val url: String) : OralVipIntroEffect()

    object NavToFeedback : OralVipIntroEffect()
    object NavToStudy : OralVipIntroEffect()
}
