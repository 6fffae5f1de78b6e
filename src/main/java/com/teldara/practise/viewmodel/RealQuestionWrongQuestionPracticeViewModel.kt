/*
 * Loads a list of wrong-question practice items for a given type and reports answer records,
 * publishing each result through LiveData for observers. Both calls go through requestApi from the
 * base class, which takes a repository lambda and a callback block. The list load drives the
 * page's stateful view through loading, success, empty and error, while the report uses a loading
 * dialog instead.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.model.PractiseWrongQuestionBookRepository
import ui.model.StateFactory

class RealQuestionWrongQuestionPracticeViewModel : BasePracticeViewModel() {

    private val repository: PractiseWrongQuestionBookRepository = PractiseWrongQuestionBookRepository()

    val mWrongQuestionPractice : MutableLiveData<java.util.ArrayList<PractiseBean>> = MutableLiveData()
    val mReportWrongQuestionAnswerRecord : MutableLiveData<Boolean> = MutableLiveData()

    fun getRealQuestionWrongQuestionPractice(type: Int){
        requestApi({
            repository.getRealQuestionWrongQuestionPractice(type)
        }){
            onStart { changeStateful(StateFactory.loading()) }
            onSingleFallback { result ->
                if (!result.isNullOrEmpty()) {
                    mWrongQuestionPractice.value = result
                    // switch state unless the current stateful value is already 2
                    if (statefulAction.value?.stateful != 2) {
                        changeStateful(StateFactory.success())
                    }
                } else {
                    changeStateful(StateFactory.empty())
                }
            }
            canRetry { true }
            onError {
                // Failures are split by connectivity: with no network the network-error state is
                // shown, otherwise the generic error state.
                if (!NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.networkError())
                } else {
                    changeStateful(StateFactory.error())
                }
            }
        }
    }

    fun reportWrongQuestionAnswerRecord(params : Any){
        requestApi({
            repository.reportWrongQuestionAnswerRecord(params)
        }){
            onStart {
                showLoadingDialog()
            }
            onSingleFallback { result ->
                mReportWrongQuestionAnswerRecord.value = result
            }
            canRetry { true }
            onSuspendAction {
                hideLoadingDialog()
            }
        }
    }

}
