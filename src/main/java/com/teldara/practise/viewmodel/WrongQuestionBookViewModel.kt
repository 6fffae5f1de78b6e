/*
 * Fetches a wrong-question book's page data, a paginated list of wrong-question records, and a
 * config update through the repository, each wrapped in requestApi with start, success, retry and
 * error callbacks. Results go out through the three LiveData fields, and the page-level loading,
 * content, empty, error or no-network state is switched with changeStateful. Paging state lives in
 * pageNo, which the record calls share: a refresh resets it, and each delivered page advances it,
 * so load-more calls depend on an earlier refresh.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.bean.WrongQuestionBookBean
import com.teldara.practise.bean.WrongQuestionRecordBean
import com.teldara.practise.constants.PracticeConstants
import com.teldara.practise.model.PractiseWrongQuestionBookRepository
import ui.model.ListState
import ui.model.StateFactory

class WrongQuestionBookViewModel : BaseViewModel() {

    private val mRepository = PractiseWrongQuestionBookRepository()

    val mWrongQuestionBookPage = MutableLiveData<WrongQuestionBookBean>()
    val mWrongQuestionRecord = MutableLiveData<ListState<WrongQuestionRecordBean>>()
    val mWrongQuestionConfig = MutableLiveData<Any>()

    /**
     * The page the next getWrongQuestionRecord request will ask for; it is not reset by
     * getWrongQuestionBookPage.
     */
    var pageNo = 1

    /**
     * 获取错题本页面数据
     */
    fun getWrongQuestionBookPage(courseId: String, showLoading: Boolean = true) {
        // With showLoading false the loading state is skipped, so a reload can update data without
        // covering the current screen.
        requestApi({
            mRepository.getWrongQuestionBookPage(courseId)
        }) {
            onStart {
                if (showLoading) {
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleFallback { data ->
                mWrongQuestionBookPage.value = data
                // 2 表示当前已处于内容状态
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }
            canRetry {
                true
            }
            onError {
                // NetworkUtils.isConnected() picks between the generic error page and the
                // no-network page.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.noNetwork())
                }
            }
        }
    }

    /**
     * 分页获取错题记录
     */
    fun getWrongQuestionRecord(
        courseId: String? = null,
        dateTime: String? = null,
        isRefresh: Boolean = true,
        showLoading: Boolean = true
    ) {
        // The reset happens before requestApi captures pageNo, so a refresh always requests the
        // first page even after several load-mores.
        if (isRefresh) {
            pageNo = PracticeConstants.PageLoading.COMPANION.getPAGE_FIRST_INDEX()
        }
        requestApi({
            mRepository.getWrongQuestionRecord(courseId, dateTime, pageNo)
        }) {
            onStart {
                if (showLoading) {
                    changeStateful(StateFactory.loading())
                }
            }
            // On a load-more, an empty or null page publishes a list state with hasMore false and
            // an empty list; the fallback below still runs its own branch for the same data.
            onSingleAction { data ->
                if (!isRefresh) {
                    if (data.isNullOrEmpty()) {
                        mWrongQuestionRecord.value = ListState(
                            loading = true,
                            hasMore = false,
                            error = true,
                            canRefresh = false,
                            listData = arrayListOf()
                        )
                    }
                }
            }
            // Only an empty refresh shows the empty page; an empty load-more falls into the else
            // branch instead.
            onSingleFallback { data ->
                if (isRefresh && data.isNullOrEmpty()) {
                    changeStateful(StateFactory.empty())
                } else {
                    // Incremented before publishing, so after a refresh from the first index the
                    // next load-more requests the first index plus one.
                    pageNo++
                    mWrongQuestionRecord.value = ListState(
                        loading = true,
                        hasMore = isRefresh,
                        error = false,
                        canRefresh = data.size >= PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE(),
                        listData = data
                    )
                    // 2 表示当前已处于内容状态
                    if (statefulAction.value?.stateful != 2) {
                        changeStateful(StateFactory.content())
                    }
                }
            }
            canRetry {
                true
            }
            onError {
                // The list gets an empty error state carrying the message, while the page state is
                // chosen by connectivity, as in the page load.
                mWrongQuestionRecord.value = ListState(
                    loading = false,
                    message = it.errorMessage,
                    hasMore = isRefresh,
                    error = true,
                    canRefresh = true,
                    listData = arrayListOf()
                )
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.noNetwork())
                }
            }
        }
    }

    /**
     * 设置错题本配置
     */
    fun setWrongQuestionConfig(params: Any) {
        // Uses a loading dialog instead of the page state, so a failed save leaves the current
        // screen in place; the dialog opened in onStart is closed in onFinish.
        requestApi({
            mRepository.setWrongQuestionConfig(params)
        }) {
            onStart {
                showLoadingDialog()
            }
            onSingleFallback { data ->
                mWrongQuestionConfig.value = data
            }
            canRetry {
                true
            }
            onFinish {
                hideLoadingDialog()
            }
        }
    }
}
