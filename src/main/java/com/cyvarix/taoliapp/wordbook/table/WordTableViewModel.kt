/*
 * Reduces WordTableEvents into WordTableState and a one-shot effect. Collect, pass and cancel set
 * flags, and the pinyin and translation toggles are saved to StudyPrefs before the state changes.
 * DismissEvent emits DismissEffect.
 */
package com.cyvarix.taoliapp.wordbook.table

import app.prefs.StudyPrefs
import com.cyvarix.taoliapp.fx.mvi.MviViewModel

class WordTableViewModel : MviViewModel<WordTableState, WordTableEffect, WordTableEvent>() {
    init {
        // Seeds the toggles from StudyPrefs so the screen matches what the settings dialog last
        // saved.
        state = WordTableState(
                showPass = true,
                showPinyin = StudyPrefs.isShowPinyinAtWordCard,
                showTranslation = StudyPrefs.isShowTranslationAtWordCard
            )
    }

    override fun process(event: WordTableEvent) {
        // The base class sees each event before this reducer does.
        super.process(event)
        when (event) {
            is WordTableEvent.LoadEvent -> {
            }
            WordTableEvent.CollectEvent -> {
                state = state.copy(isCollectState = true)
            }
            WordTableEvent.PassEvent -> {
                state = state.copy(isPassState = true)
            }
            WordTableEvent.CancelEvent -> {
                // Clears both flags and marks the state canceled; a later Collect or Pass sets its
                // flag again but leaves isCanceled true.
                state = state.copy(isCollectState = false, isPassState = false, isCanceled = true)
            }
            is WordTableEvent.DismissEvent -> {
                effect = WordTableEffect.DismissEffect
            }
            is WordTableEvent.ShowPinyinEvent -> {
                StudyPrefs.isShowPinyinAtWordCard = event.value
                state = state.copy(showPinyin = event.value)
            }
            is WordTableEvent.ShowTranslationEvent -> {
                StudyPrefs.isShowTranslationAtWordCard = event.value
                state = state.copy(showTranslation = event.value)
            }
            is WordTableEvent.ShowPassEvent -> {
                state = state.copy(showPass = event.value)
            }
        }
    }
}
