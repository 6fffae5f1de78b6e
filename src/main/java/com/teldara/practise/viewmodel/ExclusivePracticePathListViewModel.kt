/*
 * Loads an HSK real-question detail by id into detailLiveData and reports the request state in two
 * places: the base statefulAction through changeStateful and this class's own stateLiveData.
 * Loading is only sent to statefulAction, while success and errors go to both, so observers of
 * stateLiveData see results but never the loading step.
 */
package com.teldara.practise.viewmodel

import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.HSKRealQuestionDetail
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.model.HSKRealQuestionRepository
import ui.model.StateFactory
import ui.model.StatefulAction

class ExclusivePracticePathListViewModel : BaseViewModel() {

    private val repository = HSKRealQuestionRepository()

    val detailLiveData = MutableLiveData<HSKRealQuestionDetail>()
    /**
     * Mirrors success and error states for this request; it is never set to loading.
     */
    val stateLiveData = MutableLiveData<StatefulAction>()


    fun getHSKRealQuestionDetail(id: String, silent: Boolean = false) {
        requestApi({
            // The id is sent as the single parameter under the key realQuestionId.
            val params = arrayMapOf(
                "realQuestionId" to id,
            )
            repository.getHSKRealQuestionDetail(params)
        }) {
            onStart {
                if (silent.not()) {
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleFallback { question ->
                detailLiveData.value = question
                // As with statefulAction, both success updates are skipped when the stateful value
                // is already 2, yet detailLiveData is still updated first.
                if (statefulAction.value?.stateful != 2) {
                    stateLiveData.value = StateFactory.success()
                    changeStateful(StateFactory.success())
                }
            }
            // No canRetry handler is set for this request.
            onError {
                if (NetworkUtils.isConnected()) {
                    stateLiveData.value = StateFactory.serverError()
                    changeStateful(StateFactory.serverError())
                } else {
                    stateLiveData.value = StateFactory.networkError()
                    changeStateful(StateFactory.networkError())
                }
            }
        }
    }

    companion object {
        const val TAG = "ExclusivePracticePathListViewModel"
    }
}
