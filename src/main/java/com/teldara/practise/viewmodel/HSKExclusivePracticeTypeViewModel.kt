/*
 * Loads a paged list of exclusive practices for one level and type from the repository and
 * publishes each page as a ListState. It also moves the screen between its loading, empty, success
 * and error states. pageNo is the shared cursor: a refresh resets it to the first index, and each
 * page delivered through onSingleFallback advances it, except an empty refresh. Load-more calls
 * must pass isRefresh = false so the cursor is kept.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import kotlin.collections.toMutableList
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.ExclusivePractices
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.constants.PracticeConstants
import com.teldara.practise.model.HSKRealQuestionRepository
import ui.model.ListState
import ui.model.StateFactory

class HSKExclusivePracticeTypeViewModel: BaseViewModel() {

    private val repository = HSKRealQuestionRepository()

    val exclusivePracticesListLiveData = MutableLiveData<ListState<ExclusivePractices>>()

    /**
     * The next page to request; it stays unchanged on error, so a retry asks for the same page
     * again.
     */
    var pageNo = 1

    fun getExclusivePracticesList(level: Int, type: Int, isRefresh: Boolean = true, isFirstPage: Boolean = true) {
        if (isRefresh) pageNo = PracticeConstants.PageLoading.COMPANION.getPAGE_FIRST_INDEX()
        requestApi(
            { repository.getExclusivePracticesList(mapOf(
                "level" to level,
                "type" to type,
                "page" to pageNo,
                "size" to DEFAULT_SIZE
            )) },
        ) {
            onStart {
                // isFirstPage is independent of isRefresh, so a refresh can skip the loading
                // state.
                if (isFirstPage) changeStateful(StateFactory.loading())
            }
            onSingleAction {
                // A load-more that returns null or empty still publishes a ListState with an empty
                // list, so observers get an update.
                if (!isRefresh && it.isNullOrEmpty()) exclusivePracticesListLiveData.value = ListState(true, null, false, true, false, arrayListOf())
            }
            onSingleFallback {
                // An empty refresh shows the empty state and leaves pageNo unchanged.
                if (isRefresh && it.isEmpty()) {
                    changeStateful(StateFactory.empty())
                } else {
                    pageNo++
                    exclusivePracticesListLiveData.value = ListState(true, null, isRefresh, false, it.size >= PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE(), it.toMutableList())
                    if (statefulAction.value?.stateful != 2) changeStateful(StateFactory.success())
                }
            }
            canRetry { true }
            onError {
                // This carries the error message and an empty list, and pageNo is not incremented.
                exclusivePracticesListLiveData.value = ListState(false, it.errorMessage, isRefresh, true, true, arrayListOf())
                // NetworkUtils.isConnected() picks between a general error and a network error
                // state.
                if (NetworkUtils.isConnected()) changeStateful(StateFactory.error()) else changeStateful(StateFactory.networkError())
            }
        }
    }

    companion object {
        private const val TAG = "HSKExclusivePracticeTypeViewModel"
        private var DEFAULT_SIZE = 20
    }
}
