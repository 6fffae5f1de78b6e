package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

import scoring.EvaluateScores

data class PinyinText(
    val word: String = "",
    val pinyin: String = "",
    val score: Int = 0
) {
    /**
     * Level comes from EvaluateScores.scoreLevel, so a -1 placeholder score is passed through to
     * it unchanged.
     */
    fun getScoreLevel(): Int {
        return EvaluateScores.scoreLevel(score)
    }
}
