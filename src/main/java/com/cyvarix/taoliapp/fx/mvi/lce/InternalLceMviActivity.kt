/*
 * Activity base that connects an LceMviViewModel to a screen's stateful views. onCreate observes
 * the view model's state LiveData and its effect event, and each delivery is logged and passed to
 * handleState or handleEffect. handleState branches on the fetch state: Init starts a Load with
 * the state's initial loading message, Content fills data, FetchError picks the error or
 * no-network view, and Loading is forwarded to showError by event type. Effects report outcomes
 * where a toast and the loading indicator replace a full-screen state.
 */
package com.cyvarix.taoliapp.fx.mvi.lce

import com.cyvarix.taoliapp.fx.mvi.MviConfig
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.fx.common.util.ToastUtil
import com.cyvarix.taoliapp.fx.mvi.InternalMviActivity
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW

abstract class InternalLceMviActivity<VB : ViewBinding, T, STATE : Any, EFFECT : Any, EVENT : Any, VM : LceMviViewModel<T, STATE, EFFECT, EVENT>>
    : InternalMviActivity<VB, STATE, EFFECT, EVENT, VM>(), LceView<T> {

    /**
     * Created lazily once and reused. Both observers only forward to dispatchState or
     * dispatchEffect, so subclasses customise handleState and handleEffect instead.
     */
    private val stateObserver: Observer<LceState<T>> by lazy { createStateObserver() }
    private fun createStateObserver() = Observer<LceState<T>> { dispatchState(it) }

    private val effectObserver: Observer<LceEffect> by lazy { createEffectObserver() }
    private fun createEffectObserver() = Observer<LceEffect> { dispatchEffect(it) }

    private fun dispatchEffect(effect: LceEffect) {
        MviConfig.logAtAty("observed lceViewEffect: $effect")
        handleEffect(effect)
    }

    private fun dispatchState(state: LceState<T>) {
        MviConfig.logAtAty("observed lceViewState: $state")
        handleState(state)
    }

    /**
     * The lint suppression covers the connectivity check below, which reads network state.
     */
    @SuppressLint("MissingPermission")
    override fun showMessage(code: String, message: String) {
        // The choice between the error and no-network views depends only on NetworkUtils.isConnected(). The
        // code and message arguments are not used.
        if (NetworkUtils.isConnected()) {
            statefulView?.errorStateful?.show()
        } else {
            statefulView?.noNetworkStateful?.show()
        }
    }

    open fun showNormalState() {
        statefulView?.normalStateful?.show()
    }

    open fun showToast(code: String, message: String) {
        ToastUtil.show(message)
    }

    /**
     * Non-null accumulated data switches to the normal view before onContent receives it. Null
     * data, as set after an Empty result on a first Load, shows the empty view and onContent is
     * not called.
     */
    override fun updateContent(data: T?, pagingData: T?, refresh: Boolean) {
        if (data != null) {
            showNormalState()
            onContent(data, pagingData, refresh)
        } else {
            showEmptyState()
        }
    }

    /** The screen's own loading indicator (a pull-to-refresh header, a footer); none by default. */
    override fun showLoading(pullToRefresh: Boolean, isRetry: Boolean) {
    }

    /**
     * Observers are bound to the activity lifecycle. Because LiveData hands its current value to a
     * newly active observer, an Init state already held by the view model is delivered here and
     * starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.stateLiveData.observe(this, stateObserver)
        viewModel.effectEvent.observe(this, effectObserver)
    }

    /**
     * Called for Loading states. A Load event goes to onLoading with its message, pull-to-refresh
     * goes to onRefresh and load-more goes to onLoadMore. All three hooks are empty by default.
     */
    override fun showError(lceEvent: LceEvent, message: String) {
        when (lceEvent) {
            is LceEvent.Load -> onLoading(message)
            LceEvent.PullToRefresh -> onRefresh()
            LceEvent.LoadMore -> onLoadMore()
        }
    }

    protected open fun onContent(data: T, pagingData: T?, refresh: Boolean) {
    }

    protected open fun showEmptyState() {
        statefulView?.emptyStateful?.show()
    }

    protected open fun onLoading(msg: String) {
    }

    protected open fun onRefresh() {
    }

    protected open fun onLoadMore() {
    }

    /**
     * Empty only ends the loading indicator. EffectError first shows the message as a toast and
     * then ends the indicator; in both cases the data already shown stays.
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
     * Content calls updateContent with the accumulated data and the fetch's own page, then
     * showLoading(true, refresh). FetchError calls showMessage, then showLoading(false, refresh).
     * Init sends a Load with initLoadingMessage; the view model answers with a Loading state that
     * comes back through this method.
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
     * After the superclass handling, a full load is requested with LceEvent.emptyLoad. In the view
     * model this resets paging, and a failure shows the full-screen error state.
     */
    override fun refreshClick() {
        super.refreshClick()
        viewModel.processLce(LceEvent.emptyLoad)
    }
}
