/*
 * ViewModel base that runs load, pull-to-refresh and load-more requests. It keeps the accumulated
 * result in an LceState published through LiveData, and sends outcomes that should not replace the
 * screen as one-shot LceEffects. Each processLce call first publishes a Loading state. A coroutine
 * then moves the page navigator, calls fetchContent and publishes Content, FetchError or an
 * effect. The initialized flag chooses between a full-screen state and an effect, and failed or
 * empty page loads step the navigator back.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.fx.common.util.SingleLiveEvent
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.MviConfig
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlinx.coroutines.launch
import pagination.PageInfo
import pagination.PageNavigator

/**
 * This ViewModel drives load, refresh and load-more through a single path. `lceState` must be set
 * (or setState) inside init before any event is processed, or the getter throws.
 */
abstract class LceMviViewModel<T, STATE : Any, VIEW_EFFECT : Any, VIEW_EVENT : Any> : MviViewModel<STATE, VIEW_EFFECT, VIEW_EVENT>(), LceFetcher<T> {

    /**
     * Reads throw until a first state has been set. Writes go through setState, so the backing
     * field and the LiveData always hold the same value.
     */
    var lceState: LceState<T>
        get() = lceViewState ?: throw UninitializedPropertyAccessException(
            "viewState was queried before being initialized. \nYou must initialize \"lceViewState\" inside init{} block")
        set(value) = setState(value)
    private var lceViewState: LceState<T>? = null

    /**
     * Throws until setLceEffect has been called at least once.
     */
    val lceViewEffect: LceEffect
        get() = lceEffect ?: throw UninitializedPropertyAccessException(
            "LceEffect was queried before being initialized")

    private var lceEffect: LceEffect? = null

    val stateLiveData: LiveData<LceState<T>>
        get() = _stateLiveData
    private val _stateLiveData: MutableLiveData<LceState<T>> = MutableLiveData()

    val effectEvent: SingleLiveEvent<LceEffect>
        get() = _effectEvent
    private val _effectEvent: SingleLiveEvent<LceEffect> = SingleLiveEvent()

    /**
     * Page position shared by every processLce call: reset for Load and pull-to-refresh, advanced
     * for load-more.
     */
    private val pageNavigator = PageNavigator(6, false)

    /**
     * Starts as the same object as pageNavigator, so page moves made in processLce show through it
     * unless it is reassigned.
     */
    var eventFlow: PageInfo = pageNavigator

    /**
     * 合并数据
     */
    protected open fun mergeData(data: T?, resp: T): T = resp

    fun load() {
        processLce(LceEvent.emptyLoad)
    }

    /**
     * Without data a full load runs, which can end in a full-screen error. With data a
     * pull-to-refresh runs, whose failure becomes an effect and keeps the data.
     */
    fun reload() {
        if (lceState.data == null) {
            load()
        } else {
            refresh()
        }
    }

    fun refresh() {
        processLce(LceEvent.PullToRefresh)
    }

    fun loadMore() {
        processLce(LceEvent.LoadMore)
    }

    open fun processLce(lceEvent: LceEvent) {
        // This only logs. Processing continues even when nothing observes the state.
        if (!_stateLiveData.hasObservers()) {
            logDebug("No LceObserver attached. \nIn case of MviCustomView.startObserving() function need to be called manually.")
        }

        MviConfig.logAtVm("process lceEvent: $lceEvent")
        // initialized is recomputed for every event: true for pull-to-refresh and load-more, false
        // for Load, no matter what earlier loads did.
        setState(lceState.copy(
            initialized = lceEvent.isRefreshOrLoadMore(),
            fetchState = toLoadingState(lceEvent)))

        // viewModelScope runs on the main thread, so the LiveData assignments in setState are
        // allowed here. The coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val isRefresh = lceEvent.isLoadOrPullToRefresh()

            if (isRefresh) {
                pageNavigator.reset()
            } else {
                pageNavigator.next()
            }

            when (val result = fetchContent()) {
                is IxrotorResult.Success -> {
                    // 合并数据
                    val needData = result.data
                    val pagingData: T?
                    if (isRefresh) {
                        // 整页刷新，直接填充数据
                        pagingData = needData
                        // A refresh replaces the accumulated data with this page. The Content
                        // state carries the same page with refresh = true.
                        setState(lceState.copy(
                            initialized = true,
                            fetchState = LceFetchState.Content(pagingData, true),
                            data = pagingData))
                    } else {
                        // 页面数据与上一页合并数据
                        pagingData = mergeData(lceState.data, needData)
                        // A load-more stores mergeData(old data, new page) as data, while Content
                        // carries only the new page with refresh = false.
                        setState(lceState.copy(
                            initialized = true,
                            fetchState = LceFetchState.Content(needData, false),
                            data = pagingData))
                    }
                }
                is IxrotorResult.Error -> {
                    // The initialized flag here is the one set at the start of this call.
                    // When it is true the error becomes a one-shot toast effect and shown data is
                    // kept. Otherwise the page switches to a full error state and its data is
                    // cleared.
                    if (lceState.initialized) {
                        setLceEffect(LceEffect.EffectError(result.code, result.message, isRefresh))
                    } else {
                        setState(lceState.copy(fetchState = LceFetchState.FetchError(result.code, result.message, true),
                            data = null))
                    }
                    // A failed load-more undoes its advance, so the next load-more requests the
                    // same page again. Refreshes have already reset the navigator.
                    if (!isRefresh) {
                        pageNavigator.previous()
                    }
                }
                // Empty on a first Load becomes Content(null, true) with null data, which the
                // views show as the empty state. On pull-to-refresh or load-more it becomes an
                // Empty effect, and the data stays.
                IxrotorResult.Empty -> {
                    if (lceState.initialized) {
                        setLceEffect(LceEffect.Empty(isRefresh))
                    } else {
                        setState(lceState.copy(fetchState = LceFetchState.Content(null, isRefresh), data = null))
                    }
                    if (!isRefresh) {
                        pageNavigator.previous()
                    }
                }
            }
        }
    }

    /**
     * The latest effect is also kept in lceEffect so that lceViewEffect can read it.
     */
    fun setLceEffect(value: LceEffect) {
        MviConfig.logValueUpdate("lceEffect", value)
        lceEffect = value
        _effectEvent.value = value
    }

    /**
     * Sets the LiveData value directly, so this must be called on the main thread.
     */
    fun setState(value: LceState<T>) {
        MviConfig.logValueUpdate("lceState", value)
        lceViewState = value
        _stateLiveData.value = value
    }
}
