/*
 * The clicks and reload requests that UserCoinViewModel.process handles, each a singleton.
 */
package com.cyvarix.taoliapp.user.coin

sealed class UserCoinIntent {
    object CoinDetailClick : UserCoinIntent()
    object RuleClick : UserCoinIntent()
    object ReloadCoin : UserCoinIntent()
    object ReloadPoints : UserCoinIntent()
}
