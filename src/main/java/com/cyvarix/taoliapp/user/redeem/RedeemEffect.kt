/*
 * One-shot navigation or message actions the redeem view model emits.
 */
package com.cyvarix.taoliapp.user.redeem

sealed class RedeemEffect {
    object OpenRulePage : RedeemEffect()
    object OpenDetailPage : RedeemEffect()
    object ShowMessage : RedeemEffect()
}
