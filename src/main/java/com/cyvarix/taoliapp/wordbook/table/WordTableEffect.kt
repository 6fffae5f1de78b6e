/*
 * Defines the one-shot effect the word table view model emits to close the screen.
 */
package com.cyvarix.taoliapp.wordbook.table

sealed class WordTableEffect {
    object DismissEffect : WordTableEffect()
}
