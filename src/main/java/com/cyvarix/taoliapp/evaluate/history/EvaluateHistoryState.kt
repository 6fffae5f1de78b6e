/*
 * Holds the state of the evaluation history screen; account defaults to 0.
 */
package com.cyvarix.taoliapp.evaluate.history

data class EvaluateHistoryState(
    val account: Int = 0,
)
