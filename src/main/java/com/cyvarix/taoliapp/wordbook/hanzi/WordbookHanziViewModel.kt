/*
 * Turns the back event into state with isBackClicked set to true, plus a FinishEffect that the
 * activity renders by closing.
 */
package com.cyvarix.taoliapp.wordbook.hanzi

import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class WordbookHanziViewModel : MviViewModel<WordbookHanziState, WordbookHanziEffect, WordbookHanziEvent>() {
    init {
        state = WordbookHanziState()
    }

    override fun process(event: WordbookHanziEvent) {
        super.process(event)
        when(event) {
            is WordbookHanziEvent.BackEvent -> {
                // The state is copied, so type is kept as it was.
                state = state.copy(isBackClicked = true)
                effect = WordbookHanziEffect.FinishEffect
            }
        }
    }

}
