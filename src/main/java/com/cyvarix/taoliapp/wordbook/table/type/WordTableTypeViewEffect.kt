/*
 * One-off states for the word table: loading, empty, or an error with a message.
 */
package com.cyvarix.taoliapp.wordbook.table.type

sealed class WordTableTypeViewEffect {
    object Loading : WordTableTypeViewEffect()
    object Empty : WordTableTypeViewEffect()
    class Error(val msg: String) : WordTableTypeViewEffect()
}
