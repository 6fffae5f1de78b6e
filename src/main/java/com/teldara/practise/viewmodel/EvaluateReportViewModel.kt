/*
 * Loads an evaluation report into evaluationReportLiveData, either by generating it from a request
 * id and duration or by looking up a Chinese level for a report id. Both requests go through
 * requestApi with the same handlers: a loading state unless silent, then storing the result and
 * marking success, and on error choosing server or network error by connectivity. Because both
 * write to one LiveData, whichever response arrives last is what observers see.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.EvaluationReportBean
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.model.PractiseRepository
import ui.model.StateFactory

class EvaluateReportViewModel : BaseViewModel() {
    private val repository = PractiseRepository()

    val evaluationReportLiveData = MutableLiveData<EvaluationReportBean>()

    /**
     * Pass silent as true to skip the loading state, so a background refresh does not replace the
     * current screen with a loader.
     */
    fun evaluationGenerateReport(requestId: String?, evaluationDuration: Long, silent: Boolean = false) {
        requestApi({
            repository.evaluationGenerateReport(requestId, evaluationDuration)
        }) {
            onStart {
                if (silent.not()) {
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleFallback { evaluationReport ->
                evaluationReportLiveData.value = evaluationReport
                // Success is set only when the current stateful value is not 2, so a state already
                // at 2 is left untouched even though the report data was delivered.
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StateFactory.success())
                }
            }
            // Retry is always allowed for this request, since the predicate returns true whatever
            // the failure.
            canRetry { true }
            onError {
                // Picks serverError or networkError depending on NetworkUtils.isConnected().
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.serverError())
                } else {
                    changeStateful(StateFactory.networkError())
                }
            }
        }
    }

    fun getEvaluationChineseLevel(reportId: String?, silent: Boolean = false) {
        requestApi({
            // A null reportId is sent as an empty string rather than skipping the request.
            repository.getEvaluationChineseLevel(reportId ?: "")
        }) {
            onStart {
                if (silent.not()) {
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleFallback { evaluationReport ->
                evaluationReportLiveData.value = evaluationReport
                if (statefulAction.value?.stateful != 2) {
                    changeStateful(StateFactory.success())
                }
            }
            canRetry { true }
            // Connectivity is checked when the error arrives, so an offline device reports a
            // network error and an online one a server error.
            onError {
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.serverError())
                } else {
                    changeStateful(StateFactory.networkError())
                }
            }
        }
    }

    companion object {
        private const val TAG = "EvaluateReportViewModel"
    }
}
