/*
 * Holds an immutable snapshot of the word table screen, replaced through copy in
 * WordTableViewModel, with showPass starting true.
 */
package com.cyvarix.taoliapp.wordbook.table

data class WordTableState(
    val type: Int = 0,
    val isCollectState: Boolean = false,
    val isPassState: Boolean = false,
    val isCanceled: Boolean = false,
    val showPinyin: Boolean = false,
    val showTranslation: Boolean = false,
    val showPass: Boolean = true
)
