/*
 * Loads a paged list of exams for one activity and HSK level, publishing each page as a ListState
 * on examHistoryLiveData and moving the screen-wide stateful value through loading, empty,
 * success, error or no-network. loadExamHistory picks the page number and starts a request, and
 * configureRequest in the companion wires that request's callbacks back to the view model. The
 * only state kept between calls is pageIndex, which advances only when a non-null page reaches
 * onSingleFallback, so refreshes must come before load-more calls.
 */
package com.cyvarix.taoliapp.exam.history

import androidx.lifecycle.MutableLiveData
import app.config.SingleParamCallbacks
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.ExamEntity
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.constants.PracticeConstants
import container.AppContainer
import ui.model.ListState
import ui.model.StateFactory

class ExamHistoryViewModel : BaseViewModel() {
    /**
     * Each callback replaces this value with a new ListState, and listData holds only the page
     * just received, not the accumulated list.
     */
    val examHistoryLiveData: MutableLiveData<ListState<ExamEntity>> = MutableLiveData()
    /**
     * Sent as the page number on the next request; reset on refresh and advanced by one after each
     * delivered page.
     */
    private var pageIndex: Int = 1

    /**
     * With isRefresh false the current pageIndex is requested unchanged, so this continues from
     * the last delivered page.
     */
    fun loadExamHistory(activityId: String, hskLevelId: String, isRefresh: Boolean = true, showLoading: Boolean = true) {
        if (isRefresh) {
            // Reset before the request is built so the lambda below reads the first page index.
            pageIndex = PracticeConstants.PageLoading.COMPANION.getPAGE_FIRST_INDEX()
        }
        requestApi({ AppContainer.examApi.getExamList(activityId, hskLevelId, false, pageIndex) }) {
            // The request's own callback holder is passed in as the last argument so its handlers
            // can be assigned.
            configureRequest(showLoading, this@ExamHistoryViewModel, isRefresh, this)
        }
    }

    companion object {
        private fun configureRequest(
            showLoading: Boolean,
            model: ExamHistoryViewModel,
            isRefresh: Boolean,
            requestApi: SingleParamCallbacks<List<ExamEntity>>,
        ) {
            requestApi.onStart = { showLoadingIfFirstPage(showLoading, model) }
            // Only the load-more case acts here: a null or empty page posts an error state with
            // hasMore false and an empty list, while refresh results are ignored.
            requestApi.onSingleAction = { list ->
                if (!isRefresh && (list == null || list.isEmpty())) {
                    val listState = ListState<ExamEntity>(
                        loading = true,
                        hasMore = false,
                        error = true,
                        canRefresh = false,
                        listData = ArrayList(),
                    )
                    model.examHistoryLiveData.value = listState
                }
            }
            requestApi.onSingleFallback = { list ->
                if (isRefresh && (list == null || list.isEmpty())) {
                    // An empty first page shows the empty screen, posts no list state and leaves
                    // pageIndex unchanged.
                    model.changeStateful(StateFactory.empty())
                } else if (list != null) {
                    model.pageIndex++
                    val listState = ListState<ExamEntity>(
                        loading = true,
                        hasMore = isRefresh,
                        error = false,
                        canRefresh = list.size >= PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE(),
                        listData = list.toMutableList(),
                    )
                    model.examHistoryLiveData.value = listState
                    val value = model.statefulAction.value
                    // Success is set unless the current stateful code is already 2, in which case
                    // that state is left unchanged.
                    if (value == null || value.stateful != 2) {
                        model.changeStateful(StateFactory.success())
                    }
                }
            }
            requestApi.canRetry = { alwaysTrue() }
            requestApi.onError = { exception -> handleRequestError(isRefresh, model, exception) }
        }

        private fun showLoadingIfFirstPage(showLoading: Boolean, model: ExamHistoryViewModel) {
            if (showLoading) {
                model.changeStateful(StateFactory.loading())
            }
        }

        private fun alwaysTrue(): Boolean {
            return true
        }

        /**
         * Publishes a failed list state and picks the screen state from NetworkUtils.isConnected():
         * error when it is true, noNetwork otherwise.
         */
        private fun handleRequestError(isRefresh: Boolean, model: ExamHistoryViewModel, exception: IxrotorException) {
            // pageIndex is not advanced on failure, so a retry requests the same page again.
            val listState = ListState<ExamEntity>(
                loading = false,
                message = exception.errorMessage,
                hasMore = isRefresh,
                error = true,
                canRefresh = true,
                listData = ArrayList(),
            )
            model.examHistoryLiveData.value = listState
            if (NetworkUtils.isConnected()) {
                model.changeStateful(StateFactory.error())
            } else {
                model.changeStateful(StateFactory.noNetwork())
            }
        }
    }
}
