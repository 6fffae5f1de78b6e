/*
 * Loads paged practice records of one question type from the repository and publishes each page as
 * a ListState on practiceRecordLiveData. It also switches the page-level stateful view between
 * loading, empty, content, error and network-error. pageNo persists across calls: a refresh resets
 * it, and each successful page advances it, so a load-more call fetches whatever page follows the
 * last success.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.DoingRecordEntry
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.constants.PracticeConstants
import com.teldara.practise.model.HSKRealQuestionRepository
import ui.model.ListState
import ui.model.StateFactory
import ui.model.StatefulAction

/**
 * @Description: HSK - 真题练习做题记录 页面ViewModel
 */
class RealQuestionDoingRecordChildViewModel : BaseViewModel() {

    companion object{
        private const val TAG = "RealQuestionDoingRecordChildViewModel"
    }

    private val repository = HSKRealQuestionRepository()
    private var pageNo: Int = 1
    val practiceRecordLiveData: MutableLiveData<ListState<DoingRecordEntry>> = MutableLiveData()

    /**
     * 练习记录列表
     * @param type    题目类型
     * @param refresh 是否刷新
     * @param initLoading 是否显示加载状态
     */
    fun getRealQuestionPracticeRecord(
        type: Int,
        refresh: Boolean = true,
        initLoading: Boolean = true
    ) {
        if (refresh) {
            // Refresh always restarts from the first page index, discarding earlier paging
            // progress.
            pageNo = PracticeConstants.PageLoading.COMPANION.getPAGE_FIRST_INDEX()
        }
        requestApi({ repository.getRealQuestionPracticeRecord(type, pageNo) }, {
            onStart {
                if (initLoading) {
                    changeStateful(StateFactory.loading())
                }
            }
            // A load-more that returns null or nothing emits an end-of-list state with hasMore
            // false and an empty list, and does not change pageNo.
            onSingleAction { list ->
                if (!refresh && list.isNullOrEmpty()){
                    //到底了. 要显示暂无更多
                    val data = ListState<DoingRecordEntry>(
                        true, hasMore = false,
                        error = true, canRefresh = false,
                        listData = arrayListOf()
                    )
                    practiceRecordLiveData.value = data
                }
            }
            onSingleFallback { list ->
                if (refresh && list.isEmpty()) {
                    // Only an empty refresh shows the empty page; an empty load-more falls to the
                    // else branch and still advances pageNo.
                    changeStateful(StateFactory.empty())
                } else {
                    //加载成功
                    pageNo++
                    val data = ListState(
                        true,
                        hasMore = refresh,
                        error = false,
                        canRefresh = list.size >= PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE(),
                        listData = list
                    )
                    // canRefresh is true only when the page was full; with a page size of 10,
                    // receiving 7 items gives false.
                    practiceRecordLiveData.value = data
                    val statefulAction: StatefulAction? =
                        statefulAction.value
                    // 2: 当前仍处于加载状态时不切换为内容页
                    if (statefulAction == null || statefulAction.stateful != 2) {
                        changeStateful(StateFactory.content())
                    }
                }
            }
            canRetry { true }
            onError {
                val data = ListState<DoingRecordEntry>(
                    false, it.errorMessage,
                    refresh, true, true, arrayListOf()
                )
                practiceRecordLiveData.value = data
                // With no connection the network-error page is shown, otherwise the generic error
                // page; either way the failed ListState has already been posted with an empty
                // list.
                if (!NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.networkError())
                } else {
                    changeStateful(StateFactory.error())
                }
            }
        })
    }
}
