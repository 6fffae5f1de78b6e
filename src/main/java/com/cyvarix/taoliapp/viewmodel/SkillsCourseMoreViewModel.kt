package com.cyvarix.taoliapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import config.AppConfig
import course.SkillsCourseItem
import repository.SkillsCourseHomeRepository
import state.ListResult
import state.StatefulStates

class SkillsCourseMoreViewModel : BaseViewModel() {

    private val repository = SkillsCourseHomeRepository()

    /**
     * Page number for the next request; it is advanced after each page delivered to listLiveData.
     */
    private var pageIndex = 1

    val listLiveData: MutableLiveData<ListResult<SkillsCourseItem>> = MutableLiveData()

    fun loadList(categoryId: Int, type: Int, isReload: Boolean = true, isShowLoading: Boolean = true) {
        // A reload restarts from the first page, so isFirstPage in the results below follows
        // isReload.
        if (isReload) {
            pageIndex = AppConfig.Page.firstPage()
        }

        requestApi({
            repository.getSkillsCourseList(categoryId, type, pageIndex)
        }) {
            onStart {
                if (isShowLoading) {
                    changeStateful(StatefulStates.loading())
                }
            }

            onSuccess {
                // A null or empty later page ends paging: an empty list with finish true and
                // hasMore false.
                if (!isReload && (it == null || it.isEmpty())) {
                    listLiveData.value = ListResult(
                        true,
                        isFirstPage = false,
                        finish = true,
                        hasMore = false,
                        list = ArrayList(),
                    )
                }
            }

            onSuccessNotNull {
                if (isReload && (it == null || it.isEmpty())) {
                    changeStateful(StatefulStates.empty())
                } else {
                    // The counter moves on before publishing, so the next loadList(isReload =
                    // false) asks for the following page.
                    pageIndex++
                    listLiveData.value = ListResult(
                        true,
                        isFirstPage = isReload,
                        finish = false,
                        hasMore = it.size >= AppConfig.Page.pageSize(),
                        list = it,
                    )
                    if (statefulAction.value?.state != 2) {
                        changeStateful(StatefulStates.content())
                    }
                }
            }

            onIntercept {
                true
            }

            onError {
                // pageIndex is not advanced on failure, and hasMore stays true, so the next load
                // repeats the same page.
                listLiveData.value = ListResult(
                    false,
                    errMsg = it.errorMessage,
                    isFirstPage = isReload,
                    finish = true,
                    hasMore = true,
                    list = ArrayList(),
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
