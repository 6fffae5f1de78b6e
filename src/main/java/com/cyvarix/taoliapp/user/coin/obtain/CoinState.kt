/*
 * Holds the screen state, which CoinViewModel sets to its defaults (type 0) at construction.
 */
package com.cyvarix.taoliapp.user.coin.obtain

data class CoinState(val type: Int = 0)
