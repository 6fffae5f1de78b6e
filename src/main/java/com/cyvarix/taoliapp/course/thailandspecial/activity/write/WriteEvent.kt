/*
 * A sealed set of the user and lifecycle events for the write screen, mixing singleton signals
 * with events that carry data.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity.write

import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity

sealed class WriteEvent {
    class HanziReadyUpdated(var isReady: Boolean) : WriteEvent()

    object PlayClicked : WriteEvent()

    object ClearClicked : WriteEvent()

    object WriteClicked : WriteEvent()

    object WriteCompleted : WriteEvent()

    /**
     * Carries the stroke entity of the newly chosen word.
     */
    class WordSwitched(val word: WordStrokeEntity) : WriteEvent()

    class Initialized(val requestId: String) : WriteEvent()
}
