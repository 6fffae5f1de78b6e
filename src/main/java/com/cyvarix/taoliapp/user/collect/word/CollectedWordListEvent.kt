/*
 * Defines the UI events for the favorite-word list: refresh, remove a word, and play a word's
 * audio.
 */
package com.cyvarix.taoliapp.user.collect.word

import com.cyvarix.taoliapp.feat.domain.entity.FavoriteWordEntity

sealed class CollectedWordListEvent {
    // ui event
    class RefreshEvent(var force: Boolean = false) : CollectedWordListEvent()

    class RemoveWordEvent(var entity: FavoriteWordEntity) : CollectedWordListEvent()

    /**
     * position indexes into the loaded list; the entity only supplies the audio URL.
     */
    class PlayWordEvent(var entity: FavoriteWordEntity, val position: Int) : CollectedWordListEvent()
}
