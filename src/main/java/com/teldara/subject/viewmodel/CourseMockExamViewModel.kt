/*
 * Loads the mock exam paper list through the repository and publishes it to mMockExamListLiveData.
 * The request callbacks drive the page state: loading on start, content after data arrives, and on
 * failure either an error or a network error state, chosen by current connectivity.
 */
package com.teldara.subject.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.bean.CourseMockExamBean
import com.teldara.subject.model.CourseMockExamRepository
import ui.model.StateFactory

/**
 * Describe:真题集 viewModel<br>
 */
class CourseMockExamViewModel : BaseViewModel() {
    private val mRepository = CourseMockExamRepository()

    // 真题试卷列表数据
    val mMockExamListLiveData = MutableLiveData<CourseMockExamBean>()

    /**
     * 获取真题集试卷列表
     */
    fun getMockExamList() = requestApi(
        { mRepository.getMockExamList() },
        {
            onStart { changeStateful(StateFactory.loading()) }

            onSingleFallback {
                mMockExamListLiveData.value = it
                // 当前状态值不为 2 时切换到内容页
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }

            onError {
                // Connectivity is checked when the failure is reported, so a request that fails
                // while offline shows the network error page rather than the generic one.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.networkError())
                }
            }
        }
    )
}
