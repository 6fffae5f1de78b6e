/*
 * Defines the inputs to WordTableViewModel.process, where the Show events carry the new toggle
 * value.
 */
package com.cyvarix.taoliapp.wordbook.table

sealed class WordTableEvent {
    class LoadEvent(var checked: Boolean = false) : WordTableEvent()
    object CollectEvent : WordTableEvent()
    object PassEvent : WordTableEvent()
    object CancelEvent : WordTableEvent()

    object DismissEvent : WordTableEvent()

    class ShowPinyinEvent(val value: Boolean) : WordTableEvent()
    class ShowTranslationEvent(val value: Boolean) : WordTableEvent()
    class ShowPassEvent(val value: Boolean) : WordTableEvent()
}
