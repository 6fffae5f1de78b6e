package com.cyvarix.taoliapp.wordbook.hanzi.evaluate

/**
 * One character of a read sentence with its pinyin (written from the follow-reading callers): index orders the
 * characters of a subtitle, isMatched marks an item already paired with a character of the shown text.
 */
data class PinyinItem(
    val text: String = "",
    val pinyin: String = "",
    val index: Int = 0,
    val score: Int = -1,
) {
    var isMatched: Boolean = false
}
