/*
 * Page events come in through process, which updates selection flags, switches the list type or
 * management mode, emits effects and records stats. fetchContent loads both dubber lists and
 * splits them into drafts and publishes. Event handlers change isSelect on the shared entity
 * objects in place, then call updateDubberList, which recounts the selections and writes the list
 * back. pushLceState then copies the visible list into lceState. deleteDubbers removes the
 * selected visible items only after the server call succeeds.
 */
package com.cyvarix.taoliapp.user.dubber

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.DubberEntity
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel

import com.cyvarix.taoliapp.fx.mvi.lce.isNotError
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import app.config.FetchResult
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import container.AppContainer
import app.net.CoroutineLauncher

/**
 * Keeps two states: `state` holds the dubber lists and management mode, while `lceState` is the LCE
 * view of what is currently visible.
 */
class DubberListViewModel : ListLceMviViewModel<DubberEntity, DubberListState, DubberEffect, DubberPageState>() {

    /**
     * Both states are set here, before process or fetchContent read them.
     */
    init {
        state = DubberListState()
        lceState = LceState()
    }

    override fun process(event: DubberPageState) {
        super.process(event)
        when (event) {
            is DubberPageState.DetailState -> {
                DubberListStat.trackIncompleteDeletes(listOf(event.dubber.videoId))
                // apply changes the entity itself, so the success handler in deleteDubbers, which
                // drops selected visible items, removes this one too.
                val dubber = event.dubber.apply { isSelect = true }
                deleteDubbers(listOf(dubber))
            }

            is DubberPageState.EditState -> {
                // While managing, taps on a dubber emit no effect.
                if (!state.managing) {
                    val dubber = event.dubber
                    val effect = if (dubber.publish) {
                        DubberListStat.trackVideoClick(true, dubber.videoId)
                        DubberEffect.DubberPublished(event.dubber)
                    } else {
                        DubberListStat.trackVideoClick(false, dubber.videoId)
                        DubberEffect.DubberUnpublished(event.dubber)
                    }
                    this.effect = effect
                }
            }

            DubberPageState.EmptyState -> {
                DubberListStat.trackReturnClick()
                effect = DubberEffect.Dismiss
            }

            DubberPageState.LoadingState -> {
                val selections = state.getVisibleDubbers()
                    .filter { (it.isSelect ?: false) }
                deleteDubbers(selections)
            }

            DubberPageState.IdleState -> {
                // Nothing toggles after a failed fetch. An empty visible list never enters
                // management mode, yet the manage click is still tracked.
                if (lceState.fetchState.isNotError()) {
                    if (state.managing) {
                        state = state.copy(managing = false)
                        // The lists still hold the same entity objects, so clearing isSelect in
                        // place lets updateDubberList recount selectNum to 0.
                        val items = state.getVisibleDubbers().apply { forEach { it.isSelect = false } }
                        updateDubberList(items)
                    } else {
                        DubberListStat.trackManageClick()
                        if (state.getVisibleDubbers().isNotEmpty()) {
                            state = state.copy(managing = true)
                        }
                    }
                }
            }

            is DubberPageState.TypeChangedState -> {
                // Type switches are ignored while managing or while a fetch is loading.
                if (!state.managing && lceState.fetchState !is LceFetchState.Loading) {
                    state = state.copy(type = event.type)
                    pushLceState()
                }
            }

            is DubberPageState.ManageToggleState -> {
                val items = state.getVisibleDubbers()
                    .apply { forEach { it.isSelect = event.managing } }
                updateDubberList(items)
            }

            is DubberPageState.DubberCheckedState -> {
                val items = state.getVisibleDubbers()
                    .apply { forEach { if (it == event.dubber) it.isSelect = event.managing } }
                updateDubberList(items)
            }
        }
    }

    /**
     * Only the list for the current type is replaced, and the other list is kept. For example,
     * flags true, null and true give selectNum 2.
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

        if (state.isDraftType()) {
            state = state.copy(drafts = list, selectNum = selections)
        } else {
            state = state.copy(publishes = list, selectNum = selections)
        }
        pushLceState()
    }

    /**
     * Both calls run one after the other in one request. If either succeeds, the response is code
     * "200" with an empty message; otherwise it carries the first call's code and message. A
     * loading dialog is shown for the duration of the request.
     */
    override suspend fun fetchContent(): IxrotorResult<List<DubberEntity>> {
        // Both dubber lists are requested separately and merged into one response
        val result = CoroutineLauncher.awaitResult(request = {
            val resp = AppContainer.behaviorRepo.getDubberList(false)
            val ret = AppContainer.behaviorRepo.getDubberList(true)

            val success = resp.isOk() || ret.isOk()
            val code = if (success) "200" else resp.code
            val message = if (success) "" else resp.msg
            val data = mutableListOf<DubberEntity>().apply {
                // Data is added whether or not that call succeeded; a null list is skipped.
                resp._data?.let { addAll(it) }
                ret._data?.let { addAll(it) }
            }
            IxrotorResp(code = code, msg = message, _data = data)
        }, onStart = { showLoadingDialog() }, onFinish = { hideLoadingDialog() })
        val fetchResult = when (result) {
            is FetchResult.Success -> {
                state =
                    state.copy(
                        drafts = result.data.filter { !it.publish },
                        publishes = result.data.filter { it.publish })
                
                // hasDubbers chooses between Success and Empty, and the Success payload holds only
                // the visible list of the current type.
                if (state.hasDubbers()) {
                    IxrotorResult.Success(state.getVisibleDubbers())
                } else {
                    IxrotorResult.Empty
                }
            }

            is FetchResult.Error -> {
                IxrotorResult.Error(result.code, result.message)
            }

            FetchResult.Empty -> {
                IxrotorResult.Empty
            }
        }
        return fetchResult
    }

    fun deleteDubbers(list: List<DubberEntity>) {
        val videoIds = list.map(DubberEntity::id)
        // With an empty list, no request is sent and the state does not change.
        if (videoIds.isNotEmpty()) {
            CoroutineLauncher.fetchApi(
                viewModelScope,
                { com.cyvarix.taoliapp.feat.domain.repository.BehaviorRepository.deleteDubbers(videoIds) }
            ) {
                onSingleFallback {
                    // updateDubberList runs while managing is still true, and managing is cleared
                    // afterwards on the new state.
                    val items: List<DubberEntity> = state
                        .getVisibleDubbers().filter { !(it.isSelect ?: false) }
                    updateDubberList(items)
                    state = state.copy(managing = false)
                    updateToastEffect(R.string.delete_success)
                }
                onError {
                    // On failure, the lists and selections stay as they were.
                    updateToastEffect(R.string.delete_fail)
                }
            }
        }
    }

    fun pushLceState() {
        // In an error state nothing is written, so the error view stays. Otherwise lceState
        // becomes Content with refresh set to true, holding the visible list.
        if (lceState.fetchState.isNotError()) {
            lceState = lceState.copy(
                fetchState = LceFetchState.Content(
                    data = state.getVisibleDubbers(),
                    refresh = true
                ),
                data = state.getVisibleDubbers()
            )
        }
    }
}
