/*
 * Defines the one-shot effect CoinViewModel emits, carrying a non-blank router URI to navigate to.
 */
package com.cyvarix.taoliapp.user.coin.obtain

sealed class CoinObtainEffect {

    class NavigateEffect(val uri: String) : CoinObtainEffect()

}
