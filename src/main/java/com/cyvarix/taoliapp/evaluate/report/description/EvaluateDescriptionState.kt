/*
 * State holds only a coin count, defaulting to zero.
 */
package com.cyvarix.taoliapp.evaluate.report.description

data class EvaluateDescriptionState(
    val coin: Int = 0,
)
