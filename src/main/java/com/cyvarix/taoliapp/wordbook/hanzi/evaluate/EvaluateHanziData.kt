/*
 * Snapshot of recording and evaluation progress; the countdown defaults to 60 and the result to
 * null.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

data class EvaluateHanziData(
    val isRecording: Boolean = false,
    val isEvaluating: Boolean = false,
    val recordCountDown: Int = 60,
    val evaluateStatus: Int = 0,
    val result: EvaluateHanziScoreResult? = null
)
