/*
 * Loads a read-along report, either by generating it from lesson identifiers and a duration or by
 * fetching a stored one by report id, and publishes it through LiveData. Both loaders run through
 * ApiLauncher in viewModelScope and convert subtitle time strings to milliseconds on the IO
 * dispatcher before the success callback runs. They share the same LiveData fields and the base
 * class's stateful page state, so whichever request finishes last sets what observers see.
 */
package com.cyvarix.taoliapp.course.thailandspecial.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.ApiHolder
import com.blankj.utilcode.util.NetworkUtils
import com.cyvarix.taoliapp.course.thailandspecial.util.DateUtil
import com.cyvarix.taoliapp.feat.domain.entity.ReadFollowReportBean
import com.cyvarix.taoliapp.feat.domain.entity.Subtitle
import com.cyvarix.taoliapp.fx.protocol.IxrotorException
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiLauncher
import stateful.StatefulStates

/**
 * 读后跟读 ViewModel
 */
class ReadFollowReportViewModel : BaseViewModel() {

    companion object {
        const val TAG = "ReadFollowReportViewModel"
    }

    /**
     * Set true when a request starts and false on success or error, even when showLoading
     * suppressed the page-level loading state.
     */
    val isLoadingLiveData = MutableLiveData<Boolean>()

    /**
     * Keeps the last failure from either request and is not cleared by a later success.
     */
    val exceptionLiveData = MutableLiveData<Exception>()

    /**
     * Written by both generateReport and getReportDetail, so observers cannot tell which call
     * produced the current value.
     */
    val readFollowReportLiveData = MutableLiveData<ReadFollowReportBean?>()


    fun generateReport(
        courseId: String,
        unitId: String,
        lessonId: String,
        articleId: String,
        moduleType: Int,
        duration: Long,
        doId: String,
        showLoading: Boolean = true
    ) {
        ApiLauncher.launch(viewModelScope, {
            ApiHolder.reportApi().fetchReport(hashMapOf<String, Any>().apply {
                this["courseId"] = courseId
                this["unitId"] = unitId
                this["lessonId"] = lessonId
                this["articleId"] = articleId
                this["moduleType"] = moduleType
                this["duration"] = duration
                this["doId"] = doId
            }).also {
                // The conversion happens inside the request block, so observers receive subtitles
                // with startTimeLong and endTimeLong already filled.
                if (it.content != null) {//逐句音频-时间戳解析
                    it.data.articleSubtitles = this.handleSubtitleList(it.data.articleSubtitles)
                }
            }
        }) {
            onStart {
                if (showLoading)
                    changeStateful(StatefulStates.loading())
                isLoadingLiveData.value = true
            }

            onSuccess {
                isLoadingLiveData.value = false
                readFollowReportLiveData.value = it
                // Leaves the page state untouched when its current kind is 2 and otherwise
                // switches it to content.
                if (statefulAction.value?.kind() != 2) {
                    changeStateful(StatefulStates.content())
                }
            }

            onError {
                isLoadingLiveData.value = false
                exceptionLiveData.value = it
                // Connectivity is checked when the failure arrives, picking the no-network state
                // over the generic error state when offline.
                if (NetworkUtils.isConnected()) {
                    changeStateful(StatefulStates.error())
                } else {
                    changeStateful(StatefulStates.noNetwork())
                }
            }
            retryable {
                true
            }
        }
    }


    /**
     * Handles its outcome exactly as generateReport does and writes into the same LiveData fields.
     */
    fun getReportDetail(reportId: String, showLoading: Boolean = true) {
        ApiLauncher.launch(viewModelScope, {
            ApiHolder.reportApi().fetchReportDetail(hashMapOf<String, Any>().apply {
                this["reportId"] = reportId
            }).also {
                if (it.content != null) {//逐句音频-时间戳解析
                    it.data.articleSubtitles = this.handleSubtitleList(it.data.articleSubtitles)
                }
            }
        }) {
            onStart {
                if (showLoading)
                    changeStateful(StatefulStates.loading())
                isLoadingLiveData.value = true
            }

            onSuccess {
                isLoadingLiveData.value = false
                readFollowReportLiveData.value = it
                if (statefulAction.value?.kind() != 2) {
                    changeStateful(StatefulStates.content())
                }
            }

            onError {
                isLoadingLiveData.value = false
                exceptionLiveData.value = it
                if (NetworkUtils.isConnected()) {
                    changeStateful(StatefulStates.error())
                } else {
                    changeStateful(StatefulStates.noNetwork())
                }
            }
            retryable {
                true
            }
        }
    }

    /**
     *逐句字幕时间戳转换
     */
    private suspend fun handleSubtitleList(subtitleList: MutableList<Subtitle?>?): MutableList<Subtitle?>? {
        // Mutates the subtitles in place and returns the same list; a null list comes back as null
        // and null entries are skipped.
        return withContext(Dispatchers.IO) {
            subtitleList?.let { list ->
                if (list.isNotEmpty())
                    list.forEach { subtitle ->
                        subtitle?.let { curSubtitle ->
                            curSubtitle.startTimeLong = DateUtil.parseTimeToMillis(curSubtitle.startTime)
                            curSubtitle.endTimeLong = DateUtil.parseTimeToMillis(curSubtitle.endTime)
                        }
                    }
            }
            subtitleList
        }
    }

}
