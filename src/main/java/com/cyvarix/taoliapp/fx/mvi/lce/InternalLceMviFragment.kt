/*
 * Fragment counterpart of the LCE activity base: it observes the view model's state LiveData and
 * effect event against the view lifecycle, and routes them through the same handleState and
 * handleEffect branches. The defaults differ. A Load shows the loading view, and the error view is
 * chosen by error code rather than by connectivity. Toasts appear only while isVisibleToUser is
 * true, and onContent runs before the normal view is shown.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

import com.cyvarix.taoliapp.fx.mvi.MviConfig
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.cyvarix.taoliapp.fx.common.util.ToastUtil
import com.cyvarix.taoliapp.fx.mvi.InternalMviFragment
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW

abstract class InternalLceMviFragment<VB : ViewBinding, T, STATE : Any, EFFECT : Any, EVENT : Any, VM : LceMviViewModel<T, STATE, EFFECT, EVENT>> : InternalMviFragment<VB, STATE, EFFECT, EVENT, VM>(), LceView<T> {
    /**
     * Created lazily and reused each time the view is recreated. They only forward to the dispatch
     * methods.
     */
    private val stateObserver: Observer<LceState<T>> by lazy { createStateObserver() }
    private val effectObserver: Observer<LceEffect> by lazy { createEffectObserver() }

    private fun createStateObserver() = Observer<LceState<T>> { dispatchState(it) }
    private fun createEffectObserver() = Observer<LceEffect> { dispatchEffect(it) }

    private fun dispatchEffect(effect: LceEffect) {
        MviConfig.logAtFrag("observed lceViewEffect: $effect")
        handleEffect(effect)
    }

    private fun dispatchState(state: LceState<T>) {
        MviConfig.logAtFrag("observed lceViewState: $state")
        handleState(state)
    }

    /**
     * Only the exact code "-1000004" shows the no-network view, and every other code shows the
     * error view. The message is not used.
     */
    override fun showMessage(code: String, message: String) {
        if (code == "-1000004") {
            statefulView?.noNetworkStateful?.show()
        } else {
            statefulView?.errorStateful?.show()
        }
    }

    open fun showNormalState() {
        statefulView?.normalStateful?.show()
    }

    /**
     * 展示Toast信息
     */
    protected open fun showToast(code: String, message: String) {
        // While the fragment is not visible to the user the toast is dropped, not deferred.
        if (isVisibleToUser) {
            ToastUtil.show(message)
        }
    }

    /**
     * Here onContent receives the data before the normal view is shown. Null data shows the empty
     * view and skips onContent.
     */
    override fun updateContent(data: T?, pagingData: T?, refresh: Boolean) {
        if (data != null) {
            onContent(data, pagingData, refresh)
            showNormalState()
        } else {
            showEmptyState()
        }
    }

    /** The screen's own loading indicator (a pull-to-refresh header, a footer); none by default. */
    override fun showLoading(pullToRefresh: Boolean, isRetry: Boolean) {
    }

    /**
     * Called for Loading states. Load shows the full loading view through showLoading(message),
     * while pull-to-refresh and load-more call hooks that are empty by default.
     */
    override fun showError(lceEvent: LceEvent, message: String) {
        when (lceEvent) {
            is LceEvent.Load -> showLoading(message)
            LceEvent.PullToRefresh -> onRefresh()
            LceEvent.LoadMore -> onLoadMore()
        }
    }

    protected open fun onContent(data: T, pagingData: T?, refresh: Boolean) {
    }

    protected open fun showEmptyState() {
        statefulView?.emptyStateful?.show()
    }

    /**
     * The message is ignored by default; overrides can display it.
     */
    protected open fun showLoading(msg: String) {
        statefulView?.loadingStateful?.show()
    }

    protected open fun onRefresh() {
    }

    protected open fun onLoadMore() {
    }

    /**
     * Empty only ends the loading indicator. EffectError first shows a toast, which is dropped
     * while the fragment is hidden, and then ends the indicator.
     */
    protected open fun handleEffect(lceEffect: LceEffect) {
        when (lceEffect) {
            is LceEffect.Empty -> {
                showLoading(false, lceEffect.refresh)
            }
            is LceEffect.EffectError -> {
                showToast(lceEffect.code, lceEffect.message)
                showLoading(false, lceEffect.refresh)
            }
        }
    }

    /**
     * Same branching as the activity base: Content updates data and then the indicator, FetchError
     * picks a view by code, Loading goes to showError, and Init requests a Load with
     * initLoadingMessage.
     */
    protected open fun handleState(lceState: LceState<T>) {
        when (val lceFetchState = lceState.fetchState) {
            is LceFetchState.Content -> {
                updateContent(lceState.data, lceFetchState.data, lceFetchState.refresh)
                showLoading(true, lceFetchState.refresh)
            }
            is LceFetchState.FetchError -> {
                showMessage(lceFetchState.code, lceFetchState.message)
                showLoading(false, lceFetchState.refresh)
            }
            is LceFetchState.Loading -> {
                showError(lceFetchState.lceEvent, lceFetchState.message)
            }
            LceFetchState.Init -> {
                viewModel.processLce(LceEvent.Load(lceState.initLoadingMessage))
            }
        }
    }

    /**
     * Whatever flags a subclass passes, FEAT_FLAG_STATEFUL_VIEW is ORed in before they reach the
     * superclass.
     */
    override fun provideFeatFlags(featFlags: Int) {
        // LCE总Flag
        super.provideFeatFlags(featFlags or FEAT_FLAG_STATEFUL_VIEW)
    }

    /**
     * After the superclass handling, a full load with LceEvent.emptyLoad resets paging in the view
     * model.
     */
    override fun refreshClick() {
        super.refreshClick()
        viewModel.processLce(LceEvent.emptyLoad)
    }

    /**
     * Observing with viewLifecycleOwner detaches the observers when the view is destroyed. On the
     * next onViewCreated they attach again and LiveData replays the current state, so an Init
     * state starts a load and a Content state re-renders.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.stateLiveData.observe(this.viewLifecycleOwner, stateObserver)
        viewModel.effectEvent.observe(this.viewLifecycleOwner, effectObserver)
    }
}
