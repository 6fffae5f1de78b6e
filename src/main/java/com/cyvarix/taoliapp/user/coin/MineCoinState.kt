/*
 * Sealed base type for coin-page state, with no members or subtypes.
 */
package com.cyvarix.taoliapp.user.coin

sealed class MineCoinState
