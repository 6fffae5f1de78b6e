/*
 * Loads a paged list of wrong-question records for one type and posts each page to
 * wrongQuestionRecord, while page-level state goes through changeStateful. pageNo carries over
 * between calls: a refresh resets it, and every successful load except an empty refresh advances
 * it, so load-more calls fetch the pages that follow.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.bean.WrongQuestionRecordBean
import com.teldara.practise.constants.PracticeConstants
import com.teldara.practise.model.HSKRealQuestionRepository
import ui.model.ListState
import ui.model.StateFactory

class RealQuestionWrongRecordChildViewModel : BaseViewModel() {

    private val repository = HSKRealQuestionRepository()

    /**
     * The request block reads this when it runs, which is why a refresh resets it first.
     */
    private var pageNo: Int = 1
    val wrongQuestionRecord = MutableLiveData<ListState<WrongQuestionRecordBean>>()

    fun getWrongQuestionRecord(type: Int, isRefresh: Boolean = true, showLoading: Boolean = true) {
        if (isRefresh){
            pageNo = PracticeConstants.PageLoading.COMPANION.getPAGE_FIRST_INDEX()
        }
        requestApi<ArrayList<WrongQuestionRecordBean>>({
            repository.getWrongQuestionRecord(type, pageNo)
        }) {
            onStart {
                if (showLoading){
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleAction {
                // An empty load-more posts an empty list with hasMore false so the list stops
                // paging; an empty refresh is handled below.
                if (!isRefresh && it.isNullOrEmpty()){
                    // 加载更多为空
                    wrongQuestionRecord.value = ListState(
                        true, hasMore = false, error = true,
                        canRefresh = false, listData = ArrayList()
                    )
                }
            }
            onSingleFallback { list ->
                // get success
                if (isRefresh && list.isEmpty()) {
                    // Only an empty refresh switches the page to the empty state, and pageNo stays
                    // unchanged.
                    changeStateful(StateFactory.empty())
                } else {
                    // 请求到数据
                    pageNo++
                    wrongQuestionRecord.value = ListState(
                        true, hasMore = isRefresh,
                        error = false,
                        canRefresh = list.size >= PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE(),
                        listData = list
                    )
                    // canRefresh above is true only for a full page: exactly PAGE_SIZE items gives
                    // true, one fewer gives false.
                    val action = statefulAction.value
                    if (action == null || action.stateful != 2) {
                        changeStateful(StateFactory.success())
                    }
                }
            }
            canRetry {
                true
            }
            onError {
                // onError
                wrongQuestionRecord.value = ListState(
                    false,
                    message = it.errorMessage,
                    hasMore = isRefresh,
                    error = true, canRefresh = true,
                    listData = ArrayList()
                )
                // The state comes from the connection check at failure time; pageNo is unchanged,
                // so a retry asks for the same page.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.noNetwork())
                }
            }
        }
    }

    companion object {
        private const val TAG = "RealQuestionWrongRecordChildViewModel"
    }

}
