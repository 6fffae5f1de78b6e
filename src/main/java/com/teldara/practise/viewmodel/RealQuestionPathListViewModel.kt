/*
 * Fetches the detail of one real question by id and publishes it through detailLiveData. The
 * screen state is set twice, once in the view model's own stateLiveData and once through
 * changeStateful. The view reads both LiveData objects through the getter functions.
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

class RealQuestionPathListViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "RealQuestionPathListViewModel"
    }

    private val repository: HSKRealQuestionRepository = HSKRealQuestionRepository()

    /**
     * This getter can sit above the property because the property is initialised at construction,
     * before any call can reach it.
     */
    fun getDetailLiveData() = detailLiveData

    private val detailLiveData = MutableLiveData<HSKRealQuestionDetail>()

    fun getHSKRealQuestionDetail(id: String, showLoading: Boolean = false) {
        requestApi({
            // The id is sent as the only entry, under the key "realQuestionId".
            val params = arrayMapOf<String, Any>("realQuestionId" to id)
            repository.getHSKRealQuestionDetail(params)
        }) {
            onStart {
                if (!showLoading) {
                    changeStateful(StateFactory.loading())
                }
            }
            // The detail is stored before the state changes, so an observer reacting to the
            // content state already finds the detail set.
            onSingleFallback {
                detailLiveData.value = it
                if (this@RealQuestionPathListViewModel.statefulAction.value?.stateful != 2) {
                    stateLiveData.value = StateFactory.content()
                    changeStateful(StateFactory.content())
                }
            }
            onError {
                // Errors update both state holders the same way, choosing the no-network state
                // when NetworkUtils.isConnected() is false.
                if (NetworkUtils.isConnected()) {
                    stateLiveData.value = StateFactory.error()
                    changeStateful(StateFactory.error())
                } else {
                    stateLiveData.value = StateFactory.noNetwork()
                    changeStateful(StateFactory.noNetwork())
                }
            }
        }
    }

    /**
     * Returns the MutableLiveData itself, so callers receive a writable holder.
     */
    fun getStateLiveData() = stateLiveData

    private val stateLiveData = MutableLiveData<StatefulAction>()
}
