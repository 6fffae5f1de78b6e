/*
 * User and lifecycle actions the redeem screen feeds into RedeemViewModel.process, each handled by
 * its own branch there.
 */
package com.cyvarix.taoliapp.user.redeem

sealed class RedeemEvent {
    class ScreenResume(var checked: Boolean = false) : RedeemEvent()
    class SubmitCode(val redeemCode: String) : RedeemEvent()
    class SelectLevel(val level: Int) : RedeemEvent()
    object RuleClick : RedeemEvent()
    object CoinDetailClick : RedeemEvent()
    object BackClick : RedeemEvent()
}
