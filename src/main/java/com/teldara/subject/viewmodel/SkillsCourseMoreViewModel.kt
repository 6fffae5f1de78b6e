/*
 * Loads a paged list of skills courses filtered by level and series and publishes each page as a
 * ListState, while driving the page-wide stateful view. pageNo is the shared cursor: a refresh
 * resets it to the first-page index before the request, and a page handled in onSingleFallback
 * advances it. Calls with isRefresh false then fetch the following pages. A failure leaves pageNo
 * unchanged, so a later load-more asks for the same page.
 */
package com.teldara.subject.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.bean.SkillsCourseMoreBean
import com.teldara.subject.constants.SubjectConstants
import com.teldara.subject.model.SkillsCourseRepository
import ui.model.ListState
import ui.model.StateFactory

class SkillsCourseMoreViewModel : BaseViewModel() {
    private val mRepository = SkillsCourseRepository()

    val mSkillsCourseListLiveData: MutableLiveData<ListState<SkillsCourseMoreBean>> =
        MutableLiveData<ListState<SkillsCourseMoreBean>>()

    /**
     * Page number that the next request sends; it starts at 1.
     */
    var pageNo = 1

    /**
     * 获取技能专栏课列表
     * @param isRefresh 是否重新刷新
     */
    fun getSkillsCourseList(
        level: Int,
        series: Int,
        isRefresh: Boolean = true,
        isShowLoading: Boolean = true
    ) {
        // The reset must come before requestApi because the request lambda reads pageNo.
        if (isRefresh) {
            pageNo = SubjectConstants.PageLoading.PAGE_FIRST_INDEX
        }
        requestApi({ mRepository.getSkillsCourseList(level, series, pageNo) }) {
            onStart {
                if (isShowLoading) {
                    changeStateful(StateFactory.loading())
                }
            }
            // A load-more that returns null or an empty list publishes an empty ListState with
            // hasMore false and error true.
            onSingleAction { list: ArrayList<SkillsCourseMoreBean>? ->
                if (!isRefresh && (list.isNullOrEmpty())) {
                    mSkillsCourseListLiveData.value =
                        ListState<SkillsCourseMoreBean>(
                            loading = true,
                            hasMore = false,
                            error = true,
                            canRefresh = false,
                            listData = ArrayList()
                        )
                }
            }
            onSingleFallback { list: ArrayList<SkillsCourseMoreBean> ->
                if (isRefresh && list.isNullOrEmpty()) {
                    changeStateful(StateFactory.empty())
                } else {
                    pageNo += 1
                    mSkillsCourseListLiveData.value = ListState(
                        loading = true,
                        hasMore = isRefresh,
                        error = false,
                        canRefresh = list.size >= SubjectConstants.PageLoading.PAGE_SIZE,
                        listData = list
                    )
                    val currentState =
                        statefulAction.value
                    // Content is switched to when no state has been set yet or the current
                    // stateful code is anything but 2.
                    if (currentState == null || currentState.stateful != 2) {
                        changeStateful(StateFactory.content())
                    }
                }
            }
            canRetry {
                true
            }
            onError {
                // List observers get an empty ListState carrying the request's errorMessage with
                // canRefresh true; the page then shows error or no-network depending on
                // connectivity.
                mSkillsCourseListLiveData.value = ListState(
                    loading = false,
                    message = it.errorMessage,
                    hasMore = isRefresh,
                    error = true,
                    canRefresh = true,
                    listData = ArrayList()
                )
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.noNetwork())
                }
            }
        }
    }
}
