package com.cyvarix.taoliapp.user.dubber

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.DubberEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.isLoading
import com.cyvarix.taoliapp.fx.mvi.lce.isNotError
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import app.config.FetchResult
import container.AppContainer
import app.net.CoroutineLauncher

/**
 * Keeps two states: `state` holds the dubber lists and management mode, while `state2` is the LCE
 * view of what is currently visible.
 */
class DubberListViewModel : ListLceMviViewModel<DubberViewIntent, DubberListState, DubberEffect, DubberEntity>() {

    init {
        setState(DubberListState())
        state2 = LceState()
    }

    override fun process(event: DubberViewIntent) {
        super.process(event)
        when (event) {
            is DubberViewIntent.DetailState -> {
                // A single-item delete marks the item selected first, so the success handler,
                // which keeps only unselected items, removes it from the list.
                DubberListStat.trackIncompleteDeletes(listOf(event.dubber.videoId))
                val dubber = event.dubber.apply { isSelect = true }
                deleteDubbers(listOf(dubber))
            }

            is DubberViewIntent.EditState -> {
                // While managing, taps select items instead of opening them, so no effect is
                // emitted.
                if (!state.isManaging) {
                    val dubber = event.dubber
                    val effect = if (dubber.publish) {
                        DubberListStat.trackVideoClick(true, dubber.videoId)
                        DubberEffect.DubberPublished(event.dubber)
                    } else {
                        DubberListStat.trackVideoClick(false, dubber.videoId)
                        DubberEffect.DubberUnpublished(event.dubber)
                    }
                    setEffect(effect)
                }
            }

            DubberViewIntent.EmptyState -> {
                DubberListStat.trackReturnClick()
                setEffect(DubberEffect.Dismiss)
            }

            DubberViewIntent.LoadingState -> {
                // Deletes every visible selected item; an empty selection sends no request.
                val selections = state.visibleDubbers
                    .filter { (it.isSelect ?: false) }
                deleteDubbers(selections)
            }

            DubberViewIntent.IdleState -> {
                // Managing cannot be toggled while the fetch is in an error state.
                if (state2.fetchState.isNotError()) {
                    if (state.isManaging) {
                        setState(state.copy(isManaging = false))
                        // Leaving manage mode clears every selection so a later manage session
                        // starts with nothing checked.
                        val items = state.visibleDubbers.apply { forEach { it.isSelect = false } }
                        updateDubberList(items)
                    } else {
                        DubberListStat.trackManageClick()
                        // Manage mode is only entered when there is something to manage.
                        if (state.visibleDubbers.isNotEmpty()) {
                            setState(state.copy(isManaging = true))
                        }
                    }
                }
            }

            is DubberViewIntent.TypeChangedState -> {
                // Switching tabs is blocked while managing or loading, so selections and the
                // visible list stay consistent.
                if (!state.isManaging && !state2.fetchState.isLoading()) {
                    setState(state.copy(type = event.type))
                    pushLceState()
                }
            }

            is DubberViewIntent.ManageToggleState -> {
                val items = state.visibleDubbers
                    .apply { forEach { it.isSelect = event.checked } }
                updateDubberList(items)
            }

            is DubberViewIntent.DubberCheckedState -> {
                val items = state.visibleDubbers
                    .apply { forEach { if (it == event.dubber) it.isSelect = event.checked } }
                updateDubberList(items)
            }
        }
    }

    /**
     * Counts selected items, treating a null flag as unselected, then stores the list under the
     * active tab.
     */
    fun updateDubberList(list: List<DubberEntity>) {
        var selections = 0
        if (list.isNotEmpty()) {
            list.forEach {
                if (it.isSelect ?: false) {
                    selections++
                }
            }
        }

        if (state.isDraftType) {
            setState(state.copy(drafts = list, selectNum = selections))
        } else {
            setState(state.copy(hadPublished = list, selectNum = selections))
        }
        pushLceState()
    }

    override suspend fun fetchContent(): FetchResult<List<DubberEntity>> {
        // Both dubber lists are requested separately and merged into one response
        val result = CoroutineLauncher.awaitResult(block = {
            val resp = AppContainer.behaviorRepo.getDubberList(false)
            val ret = AppContainer.behaviorRepo.getDubberList(true)

            val success = resp.isOk() || ret.isOk()
            val code = if (success) "200" else resp.msg
            val message = if (success) "" else resp.msg
            val data = mutableListOf<DubberEntity>().apply {
                resp._data?.let { addAll(it) }
                ret._data?.let { addAll(it) }
            }
            IxrotorResp(code = code, msg = message, data = data)
        }, doOnStart = { showLoadingDialog() }, doOnCompletion = { hideLoadingDialog() })
        val fetchResult = when (result) {
            is FetchResult.Success -> {
                // Splits the merged list by the publish flag, so drafts and published items each
                // land in their own list.
                setState(
                    state.copy(
                        drafts = result.data.filter { !it.publish },
                        hadPublished = result.data.filter { it.publish })
                )
                // Returns Empty only when both lists are empty, even if the visible tab is empty.
                if (state.hasDubbers()) {
                    FetchResult.Success(state.visibleDubbers)
                } else {
                    FetchResult.Empty
                }
            }

            is FetchResult.Error -> {
                FetchResult.Error(result.code, result.message)
            }

            FetchResult.Empty -> {
                FetchResult.Empty
            }
        }
        return fetchResult
    }

    fun deleteDubbers(list: List<DubberEntity>) {
        // Ids come from `id`, not `videoId`.
        val videoIds = list.map(DubberEntity::id)
        if (videoIds.isNotEmpty()) {
            CoroutineLauncher.fetchApi(
                viewModelScope,
                { AppContainer.behaviorRepo.removeFavoriteWords(videoIds) }
            ) {
                onSingleFallback {
                    // On success, drops every selected item from the visible list and leaves
                    // manage mode.
                    val items: List<DubberEntity> = state
                        .visibleDubbers.filter { !(it.isSelect ?: false) }
                    updateDubberList(items)
                    setState(state.copy(isManaging = false))
                    updateToastEffect(R.string.delete_success)
                }
                onSingleError {
                    updateToastEffect(R.string.delete_fail)
                }
            }
        }
    }

    fun pushLceState() {
        // An error state is kept as is so the error view is not replaced by content.
        if (state2.fetchState.isNotError()) {
            state2 = state2.copy(
                fetchState = LceFetchState.Content(
                    data = state.visibleDubbers,
                    hasContent = true
                ),
                data = state.visibleDubbers
            )
        }
    }
}
