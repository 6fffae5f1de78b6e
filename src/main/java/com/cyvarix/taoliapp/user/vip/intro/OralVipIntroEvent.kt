/*
 * Lists the inputs the VIP intro logic handles: button taps, loading VIP info, choosing a VIP tag,
 * and a payment result code with message.
 */
package com.cyvarix.taoliapp.user.vip.intro

sealed class OralVipIntroEvent {
    object FetchVipInfo : OralVipIntroEvent()
    class VipTypeSelected(val vipTag: String) : OralVipIntroEvent()
    object SubscriptionTermsClicked : OralVipIntroEvent()
    object PrivacyPolicyClicked : OralVipIntroEvent()
    object SubscribeClicked : OralVipIntroEvent()
    class PayResultUpdated(val result: Int, val msg: String) : OralVipIntroEvent()
    object GotoClicked : OralVipIntroEvent()
}
