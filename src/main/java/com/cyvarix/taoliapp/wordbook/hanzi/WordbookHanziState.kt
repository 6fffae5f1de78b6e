/*
 * Screen state: isBackClicked turns true on back, and type keeps its default of 0.
 */
package com.cyvarix.taoliapp.wordbook.hanzi

data class WordbookHanziState(
    val type: Int = 0,
    val isBackClicked: Boolean = false
)
