/*
 * Declares the one-shot effects for the translate screen, which so far is only a login prompt.
 */
package com.cyvarix.taoliapp.study.video.translate

sealed class TranslateEffect {
    object LoginRequired : TranslateEffect()
}
