/*
 * Drives one word table tab. fetchContent loads the tab's words for the base LCE list, while
 * process turns screen events into selection toggles, server requests that collect or pass words,
 * and audio playback. Row changes are reported by copying state with the changed position and a
 * flag saying whether it was a selection change, so the screen can refresh one row. The words live
 * in lceState.data and are changed in place, and a collect or pass mark flips only after the
 * server accepts.
 */
package com.cyvarix.taoliapp.wordbook.table.type

import androidx.lifecycle.viewModelScope
import app.audio.AudioPlayerListener
import app.net.CoroutineLauncher
import app.net.fetchApi
import app.prefs.UserCenter
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.user.toIxrotorResult
import container.AppContainer

/**
 * One tab of the word table (all, waiting, studied, passed words of a book): the words page by page
 * (20 a page), the total in the title, selecting rows to collect or pass them together, and each
 * row's collect, pass and audio buttons.
 */
class WordTableTypeViewModel :
    ListLceMviViewModel<WordTableItem, WordTableTypeState, WordTableTypeViewEffect, WordTableTypeEvent>() {

    init {
        // Both states must exist before any event or fetch, because process and fetchContent read
        // them; the list starts in the Init fetch state.
        state = WordTableTypeState()
        lceState = LceState(fetchState = LceFetchState.Init)
    }

    override suspend fun fetchContent(): IxrotorResult<List<WordTableItem>> {
        // The request sends the book id, eventFlow.index and the tab's type code; onSuspendAction
        // stores the returned total in state.
        return CoroutineLauncher.fetch(
            request = {
                AppContainer.wordbookRemoteDataSource()
                    .fetchTableWords(state.wordbookId, eventFlow.index, state.getTypeCode())
            },
            onSuspendAction = { total -> state = state.copy(totalWords = total) },
        ).toIxrotorResult().let { result ->
            when (result) {
                is IxrotorResult.Success -> IxrotorResult.Success(result.data.toWordTableItems())
                is IxrotorResult.Error -> result
                // Only Success carries a list to convert; Error and Empty pass through unchanged.
                IxrotorResult.Empty -> IxrotorResult.Empty
            }
        }
    }

    override fun process(event: WordTableTypeEvent) {
        // The base class sees every event first; the branches below add this tab's handling.
        super.process(event)
        when (event) {
            WordTableTypeEvent.Refresh -> processLce(LceEvent.PullToRefresh)
            is WordTableTypeEvent.WordbookSelect -> {
                // Selecting a book only updates state; no fetch starts here.
                state = state.copy(type = event.index, wordbookId = event.wordbookId)
            }
            // the bottom bar's collect button (collect mode): the chosen words are collected
            is WordTableTypeEvent.DeleteWords -> submitChosen { collectWords(true, event.wordsId) }
            // the bottom bar's pass button (pass mode): the chosen words are passed
            is WordTableTypeEvent.CollectWords -> submitChosen { passWords(true, event.wordsId) }
            // a row tapped in selection mode: it is chosen or no longer chosen
            is WordTableTypeEvent.ItemRemove -> {
                // A position outside the loaded data, or no data at all, is ignored.
                lceState.data?.getOrNull(event.position)?.let { item ->
                    item.isSelected = !item.isSelected
                    notifyItemChanged(event.position, selected = true)
                }
            }
            // the row's collected mark
            is WordTableTypeEvent.ItemClick -> {
                val item = event.item
                // The request sends the opposite of the current mark, and the mark flips only on
                // success: a word that is not collected sends true and becomes collected once the
                // server accepts, and stays unchanged on error.
                toggleItem(event.position, { collectWords(!item.isCollected, listOf(item.wordId)) }) {
                    item.isCollected = !item.isCollected
                }
            }
            // the row's passed mark
            is WordTableTypeEvent.ItemCollect -> {
                val item = event.item
                toggleItem(event.position, { passWords(!item.isPassed, listOf(item.wordId)) }) {
                    item.isPassed = !item.isPassed
                }
            }
            // the row's audio button
            is WordTableTypeEvent.ItemPass -> playAudio(event.position, event.item)
        }
    }

    /** Stops the word that plays, if any, and shows every row without the playing mark. */
    fun resetAudio() {
        AudioPlayerManager.stop()
        // Clears the playing flag on every loaded row in place.
        lceState.data?.forEach { it.isAudioPlaying = false }
        effect = WordTableTypeViewEffect.Empty
    }

    private suspend fun collectWords(collect: Boolean, wordIds: List<String>): IxrotorResp<Any> =
        AppContainer.wordbookRemoteDataSource().updateWordStatus(state.wordbookId, UserCenter.userIdOrEmpty, collect, wordIds)

    private suspend fun passWords(pass: Boolean, wordIds: List<String>): IxrotorResp<Any> =
        AppContainer.wordbookRemoteDataSource().submitWordResults(state.wordbookId, state.requestId, if (pass) 1 else 0, wordIds)

    private fun submitChosen(request: suspend () -> IxrotorResp<Any>) {
        // The loading dialog shows from the start of the request and hides at its finish, whether
        // it succeeds or fails.
        viewModelScope.fetchApi(request) {
            onStart { showLoadingDialog() }
            onSuccess { effect = WordTableTypeViewEffect.Loading }
            // A missing message yields an Error effect with empty text.
            onError { effect = WordTableTypeViewEffect.Error(it.message ?: "") }
            onFinish { hideLoadingDialog() }
        }
    }

    private fun toggleItem(position: Int, request: suspend () -> IxrotorResp<Any>, change: () -> Unit) {
        viewModelScope.fetchApi(request) {
            onSuccess {
                change()
                // selected false marks this as a mark change, not a selection toggle.
                notifyItemChanged(position, selected = false)
            }
            onError { effect = WordTableTypeViewEffect.Error(it.message ?: "") }
        }
    }

    private fun playAudio(position: Int, item: WordTableItem) {
        val url = item.getActualAudioUrl()
        // A word without audio returns before anything is stopped, so tapping it leaves the
        // current sound playing.
        if (url.isNullOrBlank()) return
        // Stops the previous word first, so at most one row carries the playing mark.
        resetAudio()
        item.isAudioPlaying = true
        notifyItemChanged(position, selected = false)
        AudioPlayerManager.playUriString(url, object : AudioPlayerListener {
            override fun onStop() {
                item.isAudioPlaying = false
                // The row is looked up again when playback stops, because the list may have
                // changed since the tap; if the row is gone, nothing is notified.
                val index = lceState.data?.indexOf(item) ?: -1
                if (index >= 0) notifyItemChanged(index, selected = false)
            }
        })
    }

    private fun notifyItemChanged(position: Int, selected: Boolean) {
        // Each change copies state with the position, the next handler from
        // state.getNextItemsHandler() and the selection flag; selected is true only for selection
        // toggles.
        state = state.copy(
            itemChangedPosition = position,
            itemsHandler = state.getNextItemsHandler(),
            selectedItem = selected,
        )
    }
}
