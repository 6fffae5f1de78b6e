/*
 * Loads a wrong-question book of a given type from the repository and saves wrong-question
 * settings, publishing each result through its own LiveData. Both calls go through requestApi,
 * which takes a repository call and a block of start, success, retry and error callbacks. The book
 * fetch drives the page state: loading, idle, error or no-network. Saving settings shows a loading
 * dialog instead and leaves the page state unchanged.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.bean.WrongQuestionBookBean
import com.teldara.practise.model.HSKRealQuestionRepository
import ui.model.StateFactory

class RealQuestionWrongBookChildViewModel : BaseViewModel() {

    private val repository = HSKRealQuestionRepository()

    val wrongQuestionBookLiveData = MutableLiveData<WrongQuestionBookBean>()

    /**
     * Typed as Any, so it carries whatever result the settings call returns.
     */
    val wrongQuestionConfigLiveData = MutableLiveData<Any>()

    /**
     * Passing false keeps the current screen visible during a refresh, but success or failure
     * still changes the state.
     */
    fun getRealQuestionWrongBook(type: Int, showLoading: Boolean=true) {
        requestApi({
            repository.getRealQuestionWrongBook(type)
        }) {
            onStart {
                if (showLoading){
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleFallback { result ->
                wrongQuestionBookLiveData.value = result
                // Switch to the idle state unless the current state value is 2
                statefulAction.value?.takeIf {
                    it.stateful == 2
                } ?: run {
                    changeStateful(StateFactory.idle())
                }
            }
            canRetry { true }
            onError {
                // The result of NetworkUtils.isConnected() decides whether failure shows the
                // generic error or the no-network state.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StateFactory.error())
                } else {
                    changeStateful(StateFactory.noNetwork())
                }
            }
        }
    }

    fun setWrongQuestionConfig(params: Any) {
        requestApi({
            repository.setWrongQuestionConfig(params)
        }) {
            onStart {
                showLoadingDialog()
            }
            onSingleFallback { result ->
                wrongQuestionConfigLiveData.value = result
            }
            canRetry { true }
            // This hides the dialog that onStart showed.
            onFinish {
                hideLoadingDialog()
            }
        }
    }
}
