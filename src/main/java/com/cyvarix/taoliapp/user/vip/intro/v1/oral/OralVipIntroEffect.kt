/*
 * One-shot effects the view model emits to the screen: loading toggles, order details for payment,
 * policy URLs to open, closing and payment success.
 */
package com.cyvarix.taoliapp.user.vip.intro.v1.oral

sealed class OralVipIntroEffect {
    class Loading(val isLoading: Boolean): OralVipIntroEffect()
    class PayOrder(val id: String, var payPrice: Double, var productId: String): OralVipIntroEffect()
    class OpenAgreement(val url: String): OralVipIntroEffect()
    class OpenPrivacy(val url: String): OralVipIntroEffect()
    object Finish: OralVipIntroEffect()

    object PaySuccess: OralVipIntroEffect()
}
