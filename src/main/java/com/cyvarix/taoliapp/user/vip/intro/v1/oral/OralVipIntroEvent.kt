/*
 * Events the screen sends to the view model: loading products, choosing one by tag, paying,
 * leaving, opening policies and reporting payment outcome.
 */
package com.cyvarix.taoliapp.user.vip.intro.v1.oral

sealed class OralVipIntroEvent {
    object LoadVipInfo: OralVipIntroEvent()
    class SelectProduct(val vipTag: String): OralVipIntroEvent()
    object ClickPay: OralVipIntroEvent()
    object Back: OralVipIntroEvent()
    object ClickPrivacy: OralVipIntroEvent()
    object ClickAgreement: OralVipIntroEvent()
    class PayResult(val code: Int, val msg: String): OralVipIntroEvent()
}
