/*
 * Pages through favorited real exam questions of a given type through HSKRealQuestionRepository,
 * one page per call, and moves pageNo forward only when a page returns items. isRunning blocks
 * overlapping requests and is cleared in both the success and the error callback, while total
 * keeps the largest count any response has reported. Every outcome is published as a PagingResult
 * on favoriteLiveData, always with isRefresh false, and the stateful state is set to empty,
 * normal, error or no-network.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteBean
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.constants.PracticeConstants
import com.teldara.practise.model.HSKRealQuestionRepository
import stateful.PagingResult
import stateful.StatefulStates

//收藏题的真题
class RealQuestionFavoritePracticeViewModel : BaseViewModel() {

    /**
     * Only grows: if responses report 30 and then 25, it stays 30.
     */
    private var total = 0

    private val repository = HSKRealQuestionRepository()

    /**
     * Next page to request, starting at 1; it is public, so a caller can set it, for example back
     * to 1.
     */
    var pageNo = 1

    val favoriteLiveData = MutableLiveData<PagingResult<QuestionFavoriteBean>>()

    private var isRunning = false

    fun getWrongQuestionRecord(type: Int) {
        // Returns at once while a request is still in flight, so repeated triggers do not ask for
        // the same page twice.
        if (isRunning) return
        isRunning = true
        requestApi({
            repository.getRealQuestionFavorite(type, pageNo).apply {
                // The labeled this separates the response's total from the view model's field of
                // the same name.
                if (this.total > this@RealQuestionFavoritePracticeViewModel.total) {
                    this@RealQuestionFavoritePracticeViewModel.total = this.total
                }
            }
        }) {
            onStart { }

            onSingleFallback {
                isRunning = false
                // For an empty page, pageNo stays the same and hasMore is false, so no further
                // page is offered.
                if (it.isEmpty()) {
                    changeStateful(StatefulStates.empty())
                    favoriteLiveData.value =
                        PagingResult(
                            isSuccess = true,
                            isRefresh = false,
                            isFailedLoadMore = true,
                            hasMore = false,
                            list = arrayListOf(),
                            total = total
                        )
                } else {
                    // If the page size were 20, a page of 20 items gives hasMore true and a page
                    // of 19 gives false.
                    pageNo++
                    favoriteLiveData.value =
                        PagingResult(
                            isSuccess = true,
                            isRefresh = false,
                            isFailedLoadMore = false,
                            hasMore = it.size >= PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE(),
                            list = it,
                            total = total
                        )
                    //终止加载刷新状态不再回归正常状态,背景不改变
                    val value = statefulAction.value
                    if (value == null || value.stateful != 2)
                        changeStateful(StatefulStates.normal())
                }
            }

            canRetry { true }

            onError {
                isRunning = false
                // On failure pageNo is left unchanged and hasMore stays true, so the next call
                // asks for the same page again.
                favoriteLiveData.value =
                    PagingResult(
                        isSuccess = false,
                        errorMessage = it.errorMessage,
                        isRefresh = false,
                        isFailedLoadMore = true,
                        hasMore = true,
                        list = arrayListOf(),
                        total = total
                    )

                if (NetworkUtils.isConnected()) {
                    // 有网络服务错误
                    changeStateful(StatefulStates.error())
                } else {
                    // 没有网络
                    changeStateful(StatefulStates.noNetwork())
                }
            }
        }
    }

    companion object {
        /**
         * 标签
         */
        const val TAG = "RealQuestionFavoritePracticeViewModel"
    }
}
