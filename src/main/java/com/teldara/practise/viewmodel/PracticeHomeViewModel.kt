/*
 * Loads the practice home page data through PractiseHomeRepository and publishes the results in
 * two LiveData fields that the UI observes. Each request goes through requestApi from
 * BaseViewModel, which takes start, success and error callbacks. The tab data request also drives
 * the page state through changeStateful, while the banner request only updates its list.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.bean.PracticeHomeV470Bean
import com.teldara.practise.bean.PractiseHomeBannerBean
import com.teldara.practise.model.PractiseHomeRepository
import ui.model.StateFactory

/**
 * 底部练习首页的viewModel
 */
class PracticeHomeViewModel : BaseViewModel() {

    private val mRepository: PractiseHomeRepository = PractiseHomeRepository()

    val mPracticeHomeDataLiveData: MutableLiveData<PracticeHomeV470Bean> = MutableLiveData()
    val mHomeFootBannerListLiveData: MutableLiveData<List<PractiseHomeBannerBean>> =
        MutableLiveData()

    fun getBannerList(type: Int) {
        requestApi({ mRepository.getBannerList(type) }) {
            onSingleFallback { bizResponse ->
                mHomeFootBannerListLiveData.value = bizResponse
            }
        }
    }

    fun getPracticeHomeTabData(isRefresh: Boolean = false) {
        requestApi({ mRepository.getPracticeHomeTabData() }) {
            onStart {
                // A refresh skips the loading state, so the page keeps its current state until a
                // result or error arrives.
                if(!isRefresh) {
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleFallback { bizResponse ->
                mPracticeHomeDataLiveData.value = bizResponse
                // The state switches to content unless the current stateful code is 2, and a null
                // state also switches to content.
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StateFactory.content())
                }
            }
            onError {
                // Connectivity at the time of the error picks the state: if connected, the server
                // failed; otherwise the network error state is shown.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.serverError())
                } else {
                    changeStateful(StateFactory.networkError())
                }
            }
        }
    }

}
