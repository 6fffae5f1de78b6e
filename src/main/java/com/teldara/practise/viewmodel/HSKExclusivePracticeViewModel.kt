/*
 * Fetches the exclusive-practice index for one HSK level and publishes it unchanged. It then shows
 * success if any of hearings, reads or writings has items, and shows empty otherwise. The loading
 * state appears only when isFirstPage is true.
 */
package com.teldara.practise.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.HSKExclusivePractices
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.model.HSKRealQuestionRepository
import ui.model.StateFactory

class HSKExclusivePracticeViewModel: BaseViewModel() {

    private val repository = HSKRealQuestionRepository()

    val exclusivePracticesLiveData = MutableLiveData<HSKExclusivePractices>()

    fun getExclusivePracticesIndex(level: Int, isFirstPage: Boolean = true) {
        requestApi(
            { repository.getExclusivePracticesIndex(mapOf("level" to level)) }
        ) {
            onStart {
                if (isFirstPage) changeStateful(StateFactory.loading())
            }
            onSingleFallback {
                // The data is published before the emptiness check, so observers receive it even
                // when the empty state follows.
                exclusivePracticesLiveData.value = it
                val hearings = it.hearings
                val reads = it.reads
                val writings = it.writings
                // A null list counts as empty. For example, null hearings, empty reads and three
                // writings still give success.
                if (hearings?.isNotEmpty() == true || reads?.isNotEmpty() == true || writings?.isNotEmpty() == true) changeStateful(StateFactory.success())
                else changeStateful(StateFactory.empty())
            }
            // No LiveData update happens here, so observers keep the last published index.
            onError { e ->
                e.printStackTrace()
                // NetworkUtils.isConnected() picks between a general error and a network error
                // state.
                if (NetworkUtils.isConnected()) changeStateful(StateFactory.error()) else changeStateful(StateFactory.networkError())
            }
        }
    }

    companion object {
        private const val TAG = "HSKExclusivePracticeViewModel"
    }
}
