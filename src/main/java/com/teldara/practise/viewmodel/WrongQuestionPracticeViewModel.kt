/*
 * Fetches a course's wrong-question practice list and reports answer records, publishing each
 * result through LiveData. The list request drives the page state through loading, then success,
 * empty or an error kind. The report request shows a loading dialog around the call instead.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.model.PractiseWrongQuestionBookRepository
import ui.model.StateFactory

class WrongQuestionPracticeViewModel : BasePracticeViewModel() {
    private val mRepository2 = PractiseWrongQuestionBookRepository()
    val mWrongQuestionPractice = MutableLiveData<ArrayList<PractiseBean>>()
    val mReportWrongQuestionAnswerRecord = MutableLiveData<Boolean>()
    fun getWrongQuestionPractice(courseId: String) {
        requestApi(apiFn = { mRepository2.getWrongQuestionPractice(courseId) }, callbacks = {
            onStart = { changeStateful(StateFactory.loading()) }
            onSingleFallback = { data ->
                if (data.isNullOrEmpty().not()) {
                    // A null or empty list leaves mWrongQuestionPractice unchanged and switches to
                    // the empty state instead.
                    mWrongQuestionPractice.value = data
                    // Success is set only when the current stateful code is not 2; a null
                    // statefulAction value also passes this check.
                    if (statefulAction.value?.stateful != 2) {
                        changeStateful(StateFactory.success())
                    }
                } else {
                    changeStateful(StateFactory.empty())
                }
            }
            onError = {
                if (NetworkUtils.isConnected()) {
                    // Connectivity is checked when the failure arrives: if still connected, the
                    // generic error state is shown, otherwise the network-error state.
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.networkError())
                }
            }
            canRetry = { true }
        })
    }

    fun reportWrongQuestionAnswerRecord(params: Any) {
        // Page state is left alone here; the dialog opened in onStart is hidden in onFinish.
        requestApi(apiFn = { mRepository2.reportWrongQuestionAnswerRecord(params) }, callbacks = {
            onStart = { showLoadingDialog() }
            onSingleFallback = { data ->
                mReportWrongQuestionAnswerRecord.value = data
            }
            canRetry = { true }
            onFinish = { hideLoadingDialog() }
        })
    }
}
