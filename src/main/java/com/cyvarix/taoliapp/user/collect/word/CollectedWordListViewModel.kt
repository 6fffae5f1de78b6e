/*
 * Loads favorite words page by page and handles removal and audio-playback events. Row redraws are
 * signalled by copying state in notifyItemChanged. Removal first sends the favoriteWord request.
 * Its callbacks then reach deleteWordAndRefresh, which drops the entry from lceState.data and
 * emits ItemRemovedEffect. Playback marks the chosen row as playing. AudioFinishCallback clears
 * the flags when the player stops.
 */
package com.cyvarix.taoliapp.user.collect.word

import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import app.config.SingleParamCallbacks
import com.cyvarix.taoliapp.feat.domain.entity.FavoriteWordEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import container.AppContainer
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.user.toIxrotorResult
import app.net.CoroutineLauncher
import app.net.fetchApi

class CollectedWordListViewModel :
    ListLceMviViewModel<FavoriteWordEntity, CollectedWordListState, CollectedWordListEffect, CollectedWordListEvent>() {

    init {
        state = CollectedWordListState()
        lceState = LceState(fetchState = LceFetchState.Init)
    }

    override suspend fun fetchContent(): IxrotorResult<List<FavoriteWordEntity>> {
        // Requests the page at eventFlow.index with 20 items. The loading dialog is shown on start
        // and hidden on finish.
        return CoroutineLauncher.launchFetch(
            request = { AppContainer.apiService().getFavoriteWords(eventFlow.index, 20) },
            onStart = { showLoadingDialog() },

            onFinish = { hideLoadingDialog() },
        ).toIxrotorResult()
    }

    override fun process(event: CollectedWordListEvent) {
        super.process(event)
        when (event) {
            is CollectedWordListEvent.RefreshEvent -> {
            }

            is CollectedWordListEvent.RemoveWordEvent -> {
                val entity = event.entity
                viewModelScope.fetchApi({
                    // The local list is left unchanged here; it changes only through the callback
                    // handled in deleteWordAndRefresh.
                    AppContainer.apiService().favoriteWord(entity.wordId, entity.originalText)
                }) {
                    deleteWordAndRefresh(entity, this)
                }
            }

            is CollectedWordListEvent.PlayWordEvent -> {
                val entity = event.entity
                val position = event.position

                val audioUrl = entity.speakUrl
                // With a null or blank URL nothing plays and no row is redrawn.
                if (audioUrl.isNullOrBlank()) {
                    return
                }

                val words = lceState.data
                // The row is looked up by position, not by entity. Null data or an out-of-range
                // position does nothing.
                words?.getOrNull(position)?.let { word ->
                    AudioPlayerManager.playUriString(audioUrl, AudioFinishCallback(position, word))
                    word.isPlayingAudio = true

                    notifyItemChanged(position)
                }
            }
        }
    }

    /**
     * Always bumps the counter, for example from 3 to 4, so two notifications for the same row
     * produce unequal states.
     */
    private fun notifyItemChanged(i: Int) {
        state =
            state.copy(
                itemChangedPosition = i,
                itemsHandler = state.nextHandler
            )
        
    }

    inner class AudioFinishCallback(val position: Int, val item: FavoriteWordEntity) :
        AudioPlayerListener {

        override fun onStop() {

            val words = lceState.data
            // Clears the flag on every row, not only on this item.
            words?.forEach { word ->
                word.isPlayingAudio = false
            }

            // 确定真正需要刷新的位置
            val resultPosition = lceState.data
                ?.indexOfFirst { it.id == item.id }
                ?: position

            // indexOfFirst returns -1 rather than null when the item is gone, so position is used
            // only when data is null. Otherwise -1 may be passed on.
            notifyItemChanged(resultPosition)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun CollectedWordListViewModel.deleteWordAndRefresh(
        entity: FavoriteWordEntity,
        fetchApi: SingleParamCallbacks<Any>
    ) {
        // The list update runs only inside the callback given to onSingleFallback.
        fetchApi.onSingleFallback {
            // The copy gives lceState a new list instance. removeIf drops every entry with this
            // id, or none if no entry matches.
            val words =
                lceState.data?.toMutableList()
                    ?: mutableListOf()

            words.removeIf { it.id == entity.id }
            lceState = lceState.copy(data = words)

            // The effect is emitted after the data is updated.
            effect = CollectedWordListEffect.ItemRemovedEffect(entity)
        }
    }
}
