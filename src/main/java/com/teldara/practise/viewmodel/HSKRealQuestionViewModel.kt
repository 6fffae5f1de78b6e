/*
 * Loads one page of HSK past-exam data for a given type and level through the repository, and
 * publishes both the data and a page state. Each request builds a fixed query map and drops exam
 * years that carry no questions. It then reports loading, success, empty, or an error chosen by
 * connectivity, through both stateLiveData and changeStateful.
 */
package com.teldara.practise.viewmodel

import androidx.collection.arrayMapOf
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.feat.domain.entity.HSKRealQuestion
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.model.HSKRealQuestionRepository
import ui.model.StateFactory
import ui.model.StatefulAction

class HSKRealQuestionViewModel : BaseViewModel() {
    private val repository = HSKRealQuestionRepository()
    val hSKRealQuestionLiveData = MutableLiveData<HSKRealQuestion>()
    val stateLiveData = MutableLiveData<StatefulAction>()

    /**
     * silent suppresses only the loading state; success, empty and error states are still emitted.
     */
    fun getHSKRealQuestionList(type:Int,level:Int, silent: Boolean = false) {
        requestApi({
            // The query always asks for page 1 with 50 items, so results past the fiftieth are
            // never fetched by this call.
            val defaultQueryMap = arrayMapOf<String, String>()
            defaultQueryMap["page"] = DEFAULT_PAGE.toString()
            defaultQueryMap["size"] = DEFAULT_SIZE.toString()
            defaultQueryMap["type"] = type.toString()
            defaultQueryMap["level"] = level.toString()
            repository.getHSKRealQuestionList(defaultQueryMap)
        }) {
            onStart {
                if (!silent) {
                    changeStateful(StateFactory.loading())
                }
            }
            onSingleFallback { data ->
                val yearRealExams = data.yearRealExams
                // Years whose realQuestions list is null or empty are removed, e.g. three years
                // where one has no questions leaves two; a null or empty yearRealExams is left as
                // it is.
                if (!yearRealExams.isNullOrEmpty()) {
                    val yearRealExamsWithContent = yearRealExams.filter { exam ->
                        !exam.realQuestions.isNullOrEmpty()
                    }
                    data.yearRealExams = ArrayList(yearRealExamsWithContent)
                }

                // Emptiness is judged after filtering, so a response whose years all lack
                // questions ends in the empty state rather than success.
                val isDataEmpty = data.yearRealExams.isNullOrEmpty()
                hSKRealQuestionLiveData.value = data
                if (statefulAction.value?.stateful != 2){
                    stateLiveData.value = StateFactory.success()
                    changeStateful(StateFactory.success())
                }
                val state = if (isDataEmpty) {
                    StateFactory.empty()
                } else {
                    StateFactory.success()
                }
                stateLiveData.value = state
                changeStateful(state)
            }
            onError {
                // The error kind depends on connectivity at the moment of failure, not on the
                // exception itself.
                if (NetworkUtils.isConnected()) {
                    stateLiveData.value = StateFactory.error()
                    changeStateful(StateFactory.error())
                } else {
                    stateLiveData.value = StateFactory.networkError()
                    changeStateful(StateFactory.networkError())
                }
            }
        }
    }

    companion object {
        private const val DEFAULT_PAGE = 1
        private const val DEFAULT_SIZE = 50

        private const val TAG = "HSKRealQuestionViewModel"
    }
}
