/*
 * Screen state for the practice view model; splashing starts as true.
 */
package com.cyvarix.taoliapp.evaluate.practice

data class EvaluatePracticeState(val isSplashing: Boolean = true)
