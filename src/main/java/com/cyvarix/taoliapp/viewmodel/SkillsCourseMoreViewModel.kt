/*
 * Pages through a category's skills course list from the repository, publishing each result as a
 * ListState in listLiveData and switching the page's stateful status. pageIndex is the shared
 * cursor. A call with isReload resets it to the first page, each page published in
 * onSingleFallback advances it, and a later call with isReload false requests the next page.
 */
package com.cyvarix.taoliapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.bean.SkillsCourseMoreBean
import com.teldara.subject.constants.SubjectConstants
import com.teldara.subject.model.SkillsCourseRepository
import ui.model.ListState
import ui.model.StateFactory as StatefulStates

class SkillsCourseMoreViewModel : BaseViewModel() {

    private val repository = SkillsCourseRepository()

    /**
     * Page number sent with the next request; it is changed only by a reload reset and the
     * increment in onSingleFallback.
     */
    private var pageIndex = 1

    val listLiveData: MutableLiveData<ListState<SkillsCourseMoreBean>> = MutableLiveData()

    fun loadList(categoryId: Int, type: Int, isReload: Boolean = true, isShowLoading: Boolean = true) {
        if (isReload) {
            pageIndex = SubjectConstants.PageLoading.PAGE_FIRST_INDEX
        }

        requestApi({
            repository.getSkillsCourseList(categoryId, type, pageIndex)
        }) {
            onStart {
                if (isShowLoading) {
                    changeStateful(StatefulStates.loading())
                }
            }

            // On a load-more request that returns nothing, the list receives an empty ListState
            // flagged as an error with no more data and no refresh. This callback leaves the
            // stateful status unchanged.
            onSingleAction {
                if (!isReload && (it == null || it.isEmpty())) {
                    listLiveData.value = ListState(
                        true,
                        hasMore = false,
                        error = true,
                        canRefresh = false,
                        listData = ArrayList(),
                    )
                }
            }

            onSingleFallback {
                // A reload that returns no items shows the empty state and leaves pageIndex on the
                // first page.
                if (isReload && (it == null || it.isEmpty())) {
                    changeStateful(StatefulStates.empty())
                } else {
                    // canRefresh is set only when a full page arrived (size at least PAGE_SIZE),
                    // meaning another page may follow.
                    pageIndex++
                    listLiveData.value = ListState(
                        true,
                        hasMore = isReload,
                        error = false,
                        canRefresh = it.size >= SubjectConstants.PageLoading.PAGE_SIZE,
                        listData = it,
                    )
                    // A current stateful value of 2 is left as it is; any other state switches to
                    // content once a page is published.
                    if (statefulAction.value?.stateful != 2) {
                        changeStateful(StatefulStates.content())
                    }
                }
            }

            canRetry {
                true
            }

            // Errors publish an empty ListState carrying the error message, with hasMore mirroring
            // isReload, before the connectivity-based stateful switch.
            onError {
                listLiveData.value = ListState(
                    false,
                    message = it.errorMessage,
                    hasMore = isReload,
                    error = true,
                    canRefresh = true,
                    listData = ArrayList(),
                )
                if (NetworkUtils.isConnected()) {
                    changeStateful(StatefulStates.error())
                } else {
                    changeStateful(StatefulStates.noNetwork())
                }
            }
        }
    }
}
