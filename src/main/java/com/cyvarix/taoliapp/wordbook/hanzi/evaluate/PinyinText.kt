package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

import mapper.ScoreMapper

data class PinyinText(
    val word: String = "",
    val pinyin: String = "",
    val score: Int = 0
) {
    /**
     * Level comes from ScoreMapper.scoreLevel, so a -1 placeholder score is passed through to
     * it unchanged.
     */
    fun getScoreLevel(): Int {
        return ScoreMapper.scoreLevel(score)
    }
}
