/*
 * Loads one page of favourited real questions of a given type from HSKRealQuestionRepository and
 * publishes it as a ListState in favoriteLiveData. It also drives the page-level state view
 * through changeStateful. pageNo is shared between calls: a refresh resets it to the first index,
 * and each page handled by the success branch advances it, so a later call with refreshing = false
 * asks for the following page.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteBean
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.constants.PracticeConstants
import com.teldara.practise.model.HSKRealQuestionRepository
import ui.model.ListState
import ui.model.StateFactory

class RealQuestionFavoriteChildViewModel : BaseViewModel() {
    companion object {
        private const val TAG = "RealQuestionFavoriteChildViewModel"
    }

    /**
     * Each request goes through this single repository instance, which the view model creates and
     * owns.
     */
    private val repository = HSKRealQuestionRepository()

    /**
     * Read inside the request lambda when the request runs, so whatever value it holds then is the
     * page that gets fetched.
     */
    var pageNo = 1

    /**
     * Each write replaces the whole ListState, and its listData holds only the page just received
     * or an empty list.
     */
    val favoriteLiveData = MutableLiveData<ListState<QuestionFavoriteBean>>()

     /**
      * The type is passed to the repository unchanged. refreshing chooses between restarting at
      * the first page and continuing from pageNo.
      */
     fun getWrongQuestionRecord(type: Int, refreshing: Boolean = true, showLoading: Boolean = true) {
        if (refreshing) {
            // Set before requestApi so the request lambda reads the first index instead of a page
            // left over from earlier loading.
            pageNo = PracticeConstants.PageLoading.COMPANION.getPAGE_FIRST_INDEX()
        }

        requestApi({
            repository.getRealQuestionFavorite(type, pageNo)
        }) {
            onStart {
                if (showLoading) {
                    changeStateful(StateFactory.loading())
                }
            }
            // If a load-more call returns null or no items, this publishes hasMore = false with an
            // empty list.
            onSingleAction { data ->
                if (!refreshing && data.isNullOrEmpty()) {
                    favoriteLiveData.value = ListState(
                        loading = true,
                        hasMore = false,
                        error = true,
                        canRefresh = false,
                        listData = arrayListOf()
                    )
                }
            }
            // An empty refresh shows the empty state. Any other result is published as the current
            // page and moves pageNo forward.
            onSingleFallback { data: ArrayList<QuestionFavoriteBean> ->
                if (refreshing && data.isEmpty()) {
                    changeStateful(StateFactory.empty())
                    favoriteLiveData.value = ListState(
                        loading = true,
                        hasMore = true,
                        error = true,
                        canRefresh = false,
                        listData = arrayListOf()
                    )
                } else {
                    pageNo++
                    val hasMore = data.size >= PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE()
                    favoriteLiveData.value = ListState(
                        loading = true,
                        hasMore = refreshing,
                        error = false,
                        canRefresh = hasMore,
                        listData = data
                    )
                    if (this@RealQuestionFavoriteChildViewModel.statefulAction.value?.stateful != 2) {
                        changeStateful(StateFactory.content())
                    }
                }
            }
            canRetry { true }
            // The list is cleared, and canRefresh = true lets the user retry. pageNo is left
            // unchanged, so a retry asks for the same page again.
            onError { e ->
                favoriteLiveData.value = ListState(
                    loading = false,
                    message = e.errorMessage,
                    hasMore = refreshing,
                    error = true,
                    canRefresh = true,
                    listData = arrayListOf(),
                )
                // NetworkUtils.isConnected() decides between the generic error state and the
                // no-network state.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.noNetwork())
                }
            }
        }
    }

}
