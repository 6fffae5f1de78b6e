/*
 * Loads a weekly course report for a report id and publishes it through weekReportLiveData,
 * combining a disk cache with a network refresh. getWeekReport starts a cache read only while
 * nothing is published yet, and always starts a refresh. Both paths split the vocabulary list into
 * three mastery lists before the bean reaches the LiveData. The refresh writes each non-null
 * response to the cache and also drives the screen's stateful loading, content, error or
 * no-network state.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.async.Logger2

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.CacheDiskUtils
import com.blankj.utilcode.util.GsonUtils
import com.cyvarix.taoliapp.course.thailandspecial.repository.SpecialExerciseRepository
import com.cyvarix.taoliapp.feat.domain.entity.CourseWeeklyBean
import com.cyvarix.taoliapp.feat.domain.entity.VocabularyMastery
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import stateful.StatefulStates

class CourseWeeklyChildViewModel : BaseViewModel() {

    private val specialExerciseRepository = SpecialExerciseRepository()
    val weekReportLiveData = MutableLiveData<CourseWeeklyBean>()

    fun getLocalWeekReport(reportId: String) {
        viewModelScope.launch {
            // A missing, empty or unreadable cache entry yields null, and the coroutine ends
            // without touching the LiveData.
            val responseData = getLocalCourseWeeklyBean(reportId) ?: return@launch
            handleCourseWeeklyBean(responseData)
            // Checked again after the suspending grouping step, so a cached copy never replaces a
            // value that was set in the meantime, such as a refresh result.
            if (isWeekReportEmpty()) {
                weekReportLiveData.value = responseData
            }
        }
    }

    fun getWeekReport(
        reportId: String,
        showLoading: Boolean = true
    ) {
        // The cache read and the refresh are launched independently; the refresh runs even when a
        // cached report was found.
        if (isWeekReportEmpty()) {
            getLocalWeekReport(reportId)
        }

        refreshWeekReport(reportId, showLoading)
    }

    private suspend fun getLocalCourseWeeklyBean(reportId: String): CourseWeeklyBean? {
        // Declared outside the try so the catch branch can return it; it stays null if the read or
        // the JSON parse throws.
        var responseData: CourseWeeklyBean? = null
        return try {
            withContext(Dispatchers.IO) {
                val key = getWeekReportKey(reportId)
                CacheDiskUtils.getInstance(TAG).run {
                    val encode = getString(key)
                    if (encode != null && encode.isNotEmpty()) responseData =
                        GsonUtils.fromJson(encode, CourseWeeklyBean::class.java)
                    responseData
                }
            }
        } catch (e: Exception) {
            Logger2.error("getLocalCourseWeeklyBean Exception...", e)
            responseData
        }
    }

    private fun getWeekReportKey(reportId: String): String {
        // Keys are scoped by report id, e.g. id 42 gives "CourseWeeklyChildViewModel-42" inside
        // the cache instance named by TAG.
        return "$TAG-$reportId"
    }

    // 按掌握程度分组（未掌握，模糊，已掌握）
    private suspend fun handleCourseWeeklyBean(responseData: CourseWeeklyBean) {
        try {
            withContext(Dispatchers.IO) {
                responseData.vocabularyMastery?.let {
                    // A null or empty vocabulary list leaves the three grouped lists as they were.
                    if (it.isNotEmpty()) {
                        val notMastered = ArrayList<VocabularyMastery>()
                        val generalMastery = ArrayList<VocabularyMastery>()
                        val mastered = ArrayList<VocabularyMastery>()
                        it.forEach { vocabularyMastery ->
                            when (vocabularyMastery.tagStatus) {
                                0 -> notMastered.add(vocabularyMastery)
                                1 -> generalMastery.add(vocabularyMastery)
                                2 -> mastered.add(vocabularyMastery)
                            }
                        }
                        responseData.notMasteredList = notMastered
                        responseData.generalMasteryList = generalMastery
                        responseData.masteredList = mastered
                    }
                }
            }
        } catch (e: Exception) {
            Logger2.error("handleCourseWeeklyBean Exception...", e)
        }
    }

    /**
     * Failures are only logged, so a cache write error never cancels the refresh that called it.
     */
    private suspend fun saveCourseWeeklyBean(reportId: String, responseData: CourseWeeklyBean) {
        try {
            withContext(Dispatchers.IO) {
                val key = getWeekReportKey(reportId)
                val json = GsonUtils.toJson(responseData)
                CacheDiskUtils.getInstance(TAG).run {
                    put(key, json)
                }
            }
        } catch (e: Exception) {
            Logger2.error("saveCourseWeeklyBean Exception...", e)
        }
    }

    private fun isWeekReportEmpty(): Boolean {
        return weekReportLiveData.value == null
    }

    private fun refreshWeekReport(reportId: String, showLoading: Boolean = true) {
        requestApi({
            val emit = specialExerciseRepository.getWeekReport(reportId)
            // Saving comes before grouping, so the grouped lists are not yet set on the bean when
            // it is serialized; a null content skips both, but the result is still returned.
            if (emit.getContent() != null) {
                saveCourseWeeklyBean(reportId, emit.getData())
                handleCourseWeeklyBean(emit.getData())
            }
            emit
        }) {
            onSingleAction {
                weekReportLiveData.value = it
                val state = statefulAction.value
                // Switches to content unless the current stateful value is 2.
                if (state == null || state.stateful != 2) {
                    changeStateful(StatefulStates.content())
                }
            }
            onStart {
                // Passing showLoading as false refreshes without showing the loading state.
                if (showLoading) changeStateful(StatefulStates.loading())
            }
            canRetry { true }
            onError {
                // Connectivity is checked when the error arrives, to choose between the error and
                // no-network states.
                if (NetworkUtils.isConnected()) changeStateful(StatefulStates.error()) else changeStateful(
                    StatefulStates.noNetwork()
                )
            }
        }
    }

    companion object {
        const val TAG = "CourseWeeklyChildViewModel"
    }

}
