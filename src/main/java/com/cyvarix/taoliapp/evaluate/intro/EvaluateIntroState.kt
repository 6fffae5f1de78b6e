/*
 * Screen data: the fetched evaluation count and the coin value.
 */
package com.cyvarix.taoliapp.evaluate.intro

data class EvaluateIntroState(
    val evaluateCount: Long = 0L,
    val coin: Int=0
)
