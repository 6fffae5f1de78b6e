/*
 * Tells the activity to close with its exit animation.
 */
package com.cyvarix.taoliapp.wordbook.hanzi

sealed class WordbookHanziEffect {

    object FinishEffect : WordbookHanziEffect()
}
