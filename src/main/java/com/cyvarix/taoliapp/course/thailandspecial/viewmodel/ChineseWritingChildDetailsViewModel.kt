/*
 * Reports lesson progress to a repository and loads stroke data for a selected character into
 * LiveData. switchWord first publishes state 0. It then either flags empty, reuses a cached
 * string, or fetches through the wordbook data source, stores the JSON in the cache and publishes
 * state 4. A counter lets a fetch drop its result when a later switch has started.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import container.AppContainer
import kotlinx.coroutines.launch

class ChineseWritingChildDetailsViewModel : BaseViewModel() {
    private val repository = SpecialExerciseRepository()

    /**
     * 上报课程进度
     */
    fun lessonProgressUpdate(params: Map<String, Any>) {
        // Only the listed keys are copied. Duration is sent only when it is a Long above zero, so
        // an Int 30 or a Long 0 is left out.
        requestApi(
            apiFn = {
                val map = HashMap<String, Any>()
                params["courseId"]?.let { map["courseId"] = it }
                params["relationId"]?.let { map["relationId"] = it }
                params["partType"]?.let { map["partType"] = it }
                params["moduleType"]?.let { map["moduleType"] = it }
                params["execPartSort"]?.let { map["execPartSort"] = it }
                params["state"]?.let { map["state"] = it }
                params["lessonType"]?.let { map["lessonType"] = it }
                params["lessonSort"]?.let { map["lessonSort"] = it }
                params["unitId"]?.let { map["unitId"] = it }
                (params["duration"] as? Long)?.let {
                    if (it > 0) {
                        map["duration"] = it
                    }
                }

                repository.lessonProgressUpdate(map)
            }
        ) {
            onStart {
            }
            onSingleFallback {}
            onError {
                it.printStackTrace()
            }
        }
    }

    val isEmptyLiveData = MutableLiveData<Boolean>()
    val hanZiMattLiveData = MutableLiveData<HanziMattEntity>()

    /**
     * Maps each word to its stroke JSON so that switching back to a word skips the fetch.
     */
    private val hanZiMap = ArrayMap<String, String>()

    /**
     * Counts switchWord calls; each coroutine keeps its own number so it can tell whether it is
     * still the latest one.
     */
    private var switchToken = 0

    companion object {
        const val TAG = "ChineseWritingChildDetailsViewModel"
    }

    fun switchWord(wordEntity: WordStrokeEntity) {
        val token = ++switchToken
        viewModelScope.launch {
            hanZiMattLiveData.value = HanziMattEntity(state = 0)
            val word = wordEntity.word
            if (wordEntity.strokeUri.isBlank()) {
                isEmptyLiveData.value = true
                return@launch
            }

            // Cached stroke data for this character is reused without fetching again
            if (hanZiMap[word].isNullOrBlank().not()) {
                hanZiMattLiveData.value =
                    HanziMattEntity(word, hanZiMap[word] ?: "", 4)
                return@launch
            }

            try {
                val dataSource = AppContainer.getWordbookDataSource()
                val gzip = dataSource.fetchHanzi(wordEntity.strokeUri)
                val result = GsonUtils.toJson(gzip)
                // The cache is filled before the token check, so a superseded fetch still saves
                // work for a later switch to the same word.
                hanZiMap[word] = result
                if (token != switchToken) return@launch
                hanZiMattLiveData.value =
                    HanziMattEntity(word, result ?: "", 4)
            } catch (e: Exception) {
                e.printStackTrace()
                // A stale failure leaves the UI alone, so it cannot overwrite a newer word's
                // result.
                if (token != switchToken) return@launch
                hanZiMattLiveData.value = HanziMattEntity("", "", 0)
                isEmptyLiveData.value = true
                hanZiMap.remove(word)
            }
        }
    }
}
