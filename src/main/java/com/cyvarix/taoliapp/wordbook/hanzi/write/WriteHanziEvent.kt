/*
 * Inputs sent to WriteHanziViewModel.process: SelectWordEvent loads a character,
 * ChangeRequestIdEvent sets the id that SubmitEvent's report uses, and the rest change state codes
 * or readiness.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.write

import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity

sealed class WriteHanziEvent {
    class SetLoadingEvent(var flag: Boolean): WriteHanziEvent()
    class ChangeRequestIdEvent(val requestId: String): WriteHanziEvent()
    class SelectWordEvent(val word: WordStrokeEntity) : WriteHanziEvent()
    object EraseEvent : WriteHanziEvent()
    object UndoEvent : WriteHanziEvent()
    object ResetEvent : WriteHanziEvent()
    object SubmitEvent : WriteHanziEvent()
}
