/*
 * Fetches the vocabulary for a request id and turns it into two parallel lists for display: group
 * titles, and the word list for each title. The result goes out through vocabularyData. Load state
 * goes out twice, through stateLiveData and through the base class's changeStateful. The
 * requestApi callbacks set the state in order: loading at start, then success or empty after
 * grouping, or error or no-network on failure.
 */
package com.cyvarix.taoliapp.translation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.VocabularyBean
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import app.strings.ResourceStrings
import app.network2.IxrotorApiRepository
import ui.model.StateFactory
import ui.model.StatefulAction
import app.async.Logger2

class ViewVocabularyViewModel : BaseViewModel() {

    /**
     * Holds two parallel lists: first holds the group titles and second holds their word lists,
     * matched by index.
     */
    val vocabularyData = MutableLiveData<Pair<List<String>, List<List<String>>>>()

    val stateLiveData = MutableLiveData<StatefulAction>()

    fun getVocabularyList(requestId: String) {
        requestApi({ IxrotorApiRepository.fetchVocabulary(requestId) }) {
            onStart {
                changeStateful(StateFactory.loading())
            }

            onSingleAction { bean ->
                val groupVocabularyBeans = groupVocabularyBean(bean)
                if (groupVocabularyBeans.first.isNotEmpty()) {
                    vocabularyData.value = groupVocabularyBeans

                    // Success is posted only when the base class's current stateful value is not
                    // 2. vocabularyData has already been updated by this point either way.
                    if (statefulAction.value?.stateful != 2) {
                        stateLiveData.value = StateFactory.success()
                        changeStateful(StateFactory.success())
                    }
                } else {
                    stateLiveData.value = StateFactory.empty()
                    changeStateful(StateFactory.empty())
                }
            }

            onError { exception ->
                if (NetworkUtils.isConnected()) {
                    stateLiveData.value = StateFactory.error()
                    changeStateful(StateFactory.error())
                } else {
                    stateLiveData.value = StateFactory.noNetwork()
                    changeStateful(StateFactory.noNetwork())
                }
                Logger2.error("$TAG getVocabularyList: ", exception)
            }
        }
    }

    /**
     * Builds an "all" group that merges every present list, followed by the HSK groups in level
     * order. The "other" words appear only inside the merged group. For example, hsk1=[a,b],
     * hsk3=[c] and other=[d] give the titles [all, HSK1, HSK3] and the lists
     * [[a,b,c,d],[a,b],[c]].
     */
    private fun groupVocabularyBean(vocabularyBean: VocabularyBean?): Pair<List<String>, List<List<String>>> {
        if (vocabularyBean == null) {
            return Pair(ArrayList(), ArrayList())
        } else {
            // A linked map keeps insertion order, so the merged list runs HSK1 to HSK6 and then
            // other.
            val vocabularyMap = linkedMapOf<String, List<String>>()
            val defaultTitle = ResourceStrings.getString(R.string.discover_course_all_ind)
            vocabularyBean.hsk1?.let { vocabularyMap.put("HSK1", it) }
            vocabularyBean.hsk2?.let { vocabularyMap.put("HSK2", it) }
            vocabularyBean.hsk3?.let { vocabularyMap.put("HSK3", it) }
            vocabularyBean.hsk4?.let { vocabularyMap.put("HSK4", it) }
            vocabularyBean.hsk5?.let { vocabularyMap.put("HSK5", it) }
            vocabularyBean.hsk6?.let { vocabularyMap.put("HSK6", it) }
            vocabularyBean.other?.let { vocabularyMap.put(defaultTitle, it) }

            val newWordSet = mutableListOf<String>()
            vocabularyMap.values.forEach {
                newWordSet.addAll(it)
            }

            // Drops the "other" entry, so it is not repeated as a separate group after the merged
            // one.
            vocabularyMap.remove(defaultTitle)
            val sortedMap = linkedMapOf<String, List<String>>()
            // When every present list is empty, nothing is added, and the caller receives an empty
            // pair.
            if (newWordSet.isNotEmpty()) {
                sortedMap[defaultTitle] = newWordSet
                sortedMap.putAll(vocabularyMap)
            }

            val sortedList = sortedMap.keys.toList()
            val sortedValue = sortedMap.values.toList()

            return Pair(sortedList, sortedValue)
        }
    }

    companion object {
        const val TAG = "ViewVocabularyViewModel"
    }

}
