/*
 * Pages through the evaluation history from the behavior repository and publishes each outcome as
 * a ListState on practiceRecordLiveData. changeStateful drives the page-level loading, empty,
 * content, error and no-network states. pageIndex is the only paging state: a refresh resets it to
 * the first index, and each page that arrives advances it by one. The callbacks for each request
 * are wired in requestEvaluateHistories.
 */
package com.cyvarix.taoliapp.evaluate.history

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.EvaluateHistoryEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.constants.PracticeConstants
import app.config.SingleParamCallbacks
import container.AppContainer
import ui.model.ListState
import ui.model.StateFactory

class EvaluateHistoryListViewModel2() : BaseViewModel() {
    companion object {
        const val TAG = "EvaluateHistoryListViewModel"

        /**
         * Page size sent with every request. It is shared by all instances because it lives in the
         * companion.
         */
        var pageSize = 20
    }

    /**
     * The next page to fetch. getEvaluateHistories reads it, and it advances only after a page
     * arrives.
     */
    private var pageIndex = 1

    val practiceRecordLiveData = MutableLiveData<ListState<EvaluateHistoryEntity>>()


    /**
     * 获取数据
     */
    fun getEvaluateHistories(
        refresh: Boolean = true,
        showLoading: Boolean = true
    ) {
        if (refresh) {
            // A refresh restarts paging, while load-more keeps the current index.
            pageIndex = PracticeConstants.PageLoading.COMPANION.getPAGE_FIRST_INDEX()
        }

        requestApi({
            AppContainer.behaviorRepository().getEvaluateHistoryByVersion(pageIndex, pageSize)
        }, {
            // The callbacks object that requestApi supplies is configured for this request's
            // flags.
            requestEvaluateHistories(
                showLoading, refresh, this
            )
        })

    }

    private fun requestEvaluateHistories(
        loading: Boolean, refresh: Boolean, callbacks: SingleParamCallbacks<List<EvaluateHistoryEntity>>
    ) {
        callbacks.onStart {
            showLoading(loading)
        }
        // An empty load-more response posts an empty, non-refresh state, so the fragment closes
        // the footer, appends nothing and turns auto load-more off.
        callbacks.onSingleAction { response ->
            if (!refresh && (response.isNullOrEmpty())) {
                practiceRecordLiveData.value = ListState(
                    loading = false, hasMore = false, canRefresh = false, listData = ArrayList()
                )
            }
        }
        callbacks.onSingleFallback {
            // An empty first page shows the empty state instead of posting a list.
            if (refresh && it.isNullOrEmpty()) {
                changeStateful(StateFactory.empty())
            } else {
                // Example: a refresh fetches the first index, then pageIndex moves one past it, so
                // the next load-more asks for the following page.
                pageIndex++

                val page = it.orEmpty()
                // hasMore is set to refresh. canRefresh is true only for a page at least PAGE_SIZE
                // long, which keeps auto load-more on.
                ListState(
                    loading = false, hasMore = refresh,
                    canRefresh = page.size >= PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE(), listData = page.toMutableList()
                ).let { state ->
                    practiceRecordLiveData.value = state
                }

                val action = statefulAction.value
                // Switches to content when no stateful action exists yet or when its stateful
                // value is not 2.
                if (action == null || action.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }
        }
        callbacks.canRetry {
            shouldRequest()
        }
        callbacks.onError { error ->
            handleRequestError(refresh, error)
        }
    }

    private fun showLoading(loading: Boolean) {
        if (loading) {
            changeStateful(StateFactory.loading())
        }
    }

    /**
     * 是否应该发起请求
     */
    private fun shouldRequest(): Boolean {
        // Always true, so canRetry reports a retry as allowed.
        val noMore = true
        return noMore
    }

    private fun handleRequestError(refresh: Boolean, e: IxrotorException) {
        // Posts an error state that carries the message and the refresh flag with an empty list,
        // and the fragment leaves its rows unchanged on error.
        practiceRecordLiveData.value = ListState(
            false,
            e.errorMessage,
            refresh,
            true,
            true,
            ArrayList()
        )

        // The page state depends on connectivity when the failure happens: error when connected,
        // no-network otherwise.
        if (NetworkUtils.isConnected()) {
            changeStateful(StateFactory.error())
        } else {
            changeStateful(StateFactory.noNetwork())
        }
    }

}
