/*
 * Score result for display; only score and exceed are required, and level defaults to "Great!".
 */
package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

data class EvaluateHanziScoreResult(
    val level: String = "Great!",
    val score: Int,
    val exceed: String,
    val fluency: Int = 0,
    val accuracy: Int = 0,
    val complete: Int = 0,
    val audioUrl: String? = null,
)
