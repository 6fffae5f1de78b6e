/*
 * Loads the mock exam list through the repository and reports progress through the base view
 * model's stateful state. The state is loading on start, the bean is posted to mockExamLiveData on
 * success, and failure gives a network or request error.
 */
package com.cyvarix.taoliapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.teldara.subject.bean.CourseMockExamBean
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.subject.model.CourseMockExamRepository
import app.config.SingleParamCallbacks
import stateful.StatefulStates

class CourseMockExamViewModel : BaseViewModel() {

    private val repository = CourseMockExamRepository()

    val mockExamLiveData = MutableLiveData<CourseMockExamBean>()


    fun loadMockExamList() {
        requestApi({ repository.getMockExamList() }, {
            configRequest(this)
        })
    }

    private fun configRequest(request: SingleParamCallbacks<CourseMockExamBean>) {
        request.onStart { showLoading() }
        request.onSingleFallback {
            mockExamLiveData.value = it
            val action = this.statefulAction.value
            // After data arrives, the state moves to normal unless the current stateful code is 2,
            // which is left untouched; when no state has been set yet, normal is applied.
            if (action == null || action.stateful != 2) {
                changeStateful(StatefulStates.normal())
            }
        }
        request.onError { onRequestError(it) }
    }


    private fun showLoading() {
        changeStateful(StatefulStates.loading())
    }


    private fun onRequestError(it: IxrotorException) {
        // Connectivity is checked when the request fails, to choose between the network error
        // state and the generic request error state.
        if (!NetworkUtils.isConnected()) {
            changeStateful(StatefulStates.networkError())
        } else {
            changeStateful(StatefulStates.requestError())
        }
    }

}
