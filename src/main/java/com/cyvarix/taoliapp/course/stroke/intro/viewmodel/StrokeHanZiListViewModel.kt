/*
 * Loads the stroke-course character list page by page from HSKRealQuestionRepository and turns
 * each outcome into list data plus a page-level state. loadHanZiList resets or keeps pageIndex,
 * then hands requestApi the fetch and the callback setup in config. pageIndex is kept between
 * calls, so a later non-refresh call asks for the page after the last one that was delivered.
 */
package com.cyvarix.taoliapp.course.stroke.intro.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.HanZiDataItem
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.constants.PracticeConstants
import com.teldara.practise.model.HSKRealQuestionRepository
import app.config.SingleParamCallbacks
import ui.model.ListState
import ui.model.StateFactory

class StrokeHanZiListViewModel : BaseViewModel() {

    companion object {
        const val TAG = "StrokeHanZiListViewModel"
    }

    private val repository = HSKRealQuestionRepository()

    private var pageIndex = 1

    val hanZiListLiveData = MutableLiveData<ListState<HanZiDataItem>>()

    /**
     * 加载汉字列表
     * @param level 等级
     * @param type 类型
     * @param isRefresh 是否从第一页重新加载
     * @param isManualRefresh 开始请求时是否显示加载中状态
     */
    fun loadHanZiList(
        level: Int,
        type: Int,
        isRefresh: Boolean = true,
        isManualRefresh: Boolean = true
    ) {
        if (isRefresh) {
            // A refresh always restarts from the first page; a load-more keeps the counter as
            // advanced by earlier results.
            pageIndex = PracticeConstants.PageLoading.COMPANION.getPAGE_FIRST_INDEX()
        }
        requestApi(
            { repository.getRealQuestionHanZiList(level, type, pageIndex) },
            { config(isManualRefresh, isRefresh, this) },
        )
    }

    private fun config(
        isManualRefresh: Boolean,
        isRefresh: Boolean,
        it: SingleParamCallbacks<ArrayList<HanZiDataItem>>
    ) {
        it.onStart {
            if (isManualRefresh) {
                changeStateful(StateFactory.loading())
            }
        }
        it.onSingleAction {
            // Here it is the delivered list; an empty result on a load-more posts a final state
            // with hasMore false and canRefresh false.
            if (!isRefresh && it.isNullOrEmpty()) {
                hanZiListLiveData.value = ListState(
                    loading = true,
                    hasMore = false,
                    error = true,
                    canRefresh = false,
                    listData = arrayListOf()
                )
            }
        }
        it.onSingleFallback {
            // An empty first page switches the whole screen to the empty state and leaves
            // pageIndex unchanged.
            if (isRefresh && it.isEmpty()) {
                changeStateful(StateFactory.empty())
            } else {
                // Advancing only here keeps a failed request on the same page. canRefresh is true
                // only for a full page: if the page size were 20, 20 items give true and 19 give
                // false.
                pageIndex++
                hanZiListLiveData.value = ListState(
                    loading = true,
                    hasMore = isRefresh,
                    error = false,
                    canRefresh = it.size >= PracticeConstants.PageLoading.COMPANION.getPAGE_SIZE(),
                    listData = it
                )
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StateFactory.success())
                }
            }
        }
        it.canRetry {
            true
        }
        it.onError {
            // On failure the list is emptied and canRefresh is set so the list can be asked for
            // again; pageIndex is not advanced.
            hanZiListLiveData.value = ListState(
                loading = false,
                message = it.errorMessage,
                hasMore = isRefresh,
                error = true,
                canRefresh = true,
                listData = arrayListOf()
            )
            // NetworkUtils.isConnected() chooses between the error state and the no-network state.
            if (NetworkUtils.isConnected()) {
                changeStateful(StateFactory.error())
            } else {
                changeStateful(StateFactory.noNetwork())
            }
        }
    }
}
