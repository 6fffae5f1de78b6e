package com.cyvarix.taoliapp.evaluate.report

import app.prefs.UserCenter
import androidx.collection.arrayMapOf
import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.EvaluationReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.ThirdPartEntryEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.buildStatKey
import com.cyvarix.taoliapp.fx.common.util.parseIntOrDefault
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import com.cyvarix.taoliapp.operate.thirdpart.ThirdPartFloatEntryUiState
import container.AppContainer
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import stat.SensorsProfile
import thirdpart.ThirdPartFloatEntryRender

class EvaluateReportViewModel : MviViewModel<EvaluateReportState, ReportEvent, ReportRoute>() {

    init {
        state = EvaluateReportState()
    }

    /**
     * Loads a report by historyId when one is present; otherwise submits reportId with the
     * timestamp and uses the returned report.
     */
    fun fetchReport(route: ReportRoute.ReportDetail) {
        fetchApi(viewModelScope, {
            val timestamp = route.timestamp
            val reportId = route.reportId
            val historyId = route.historyId

            LogHelper.logInfo("fetchReport: duration=$timestamp, reportId=$reportId, requestId=$historyId")

            // A blank historyId, including one of only spaces, takes the submit branch rather than
            // the history lookup.
            if (historyId.isNotBlank())
                AppContainer.behaviorRepository.getEvaluationReport(historyId)
            else
                AppContainer.behaviorRepository.submitEvaluationDuration(reportId, timestamp)
        }) {
            setOnStart {
                showLoadingDialog()
            }

            setOnSuccessSuspend<EvaluationReportEntity> {
                state = state.copy(report = it)
                // The test_level profile value is set only for a freshly submitted report, not
                // when an existing history entry is reopened.
                if (state.isHistoryIdEmpty()) {
                    SensorsProfile.profileSetKeyValues(buildStatKey("test_level"), it.ixrotorGrade)
                }
            }

            setCanRetry { true }

            // Runs at the end of the request, so the loading dialog shown in setOnStart is hidden
            // for any outcome.
            setOnSuspendAction {
                hideLoadingDialog()
            }
        }
    }


    private fun fetchThirdPartFloatEntry() {
        fetchApi(viewModelScope, {
            AppContainer.operationRepository.getThirdPartEntries(367)
        }) {
            setOnDataSuspend<List<ThirdPartEntryEntity>> { entries ->
                val teacherEntry = ThirdPartFloatEntryRender.pickTeacherEntry(entries)
                val uiState = ThirdPartFloatEntryUiState(entry = teacherEntry)
                // The panel state is shared through ThirdPartFloatEntryRender; once it exists only
                // its entry is replaced, so other holders of that object see the update.
                if (ThirdPartFloatEntryRender.getPanelState() == null) {
                    ThirdPartFloatEntryRender.setPanelState(uiState)
                } else {
                    ThirdPartFloatEntryRender.getPanelState()?.entry = teacherEntry
                }

                val currentFloatState = state.getThirdPartFloatEntryState()
                // Keeps the existing float state, such as its collapsed flag, and swaps only the
                // entry; the new ui state is used only when none exists yet.
                val newFloatState = currentFloatState?.copy(entry = teacherEntry) ?: uiState
                state = state.copy(thirdPartFloatState = newFloatState)
            }
        }
    }

    fun emitTabEffect(isAudioError: Boolean) {
        // Only the "roadmap" source gets tab names; every other source sends empty tab names.
        val isAudio = state.getFromSource() == "roadmap"
        val tabNameType = if (isAudio) {
            "roadmap" to "roadmap"
        } else {
            "" to ""
        }

        val tabName = tabNameType.first
        val topTabName = tabNameType.second
        // Stat values go out only for a roadmap source or an audio error, and only for a new
        // report that has loaded; otherwise the map is null.
        val narrowMap = if (isAudio || isAudioError) {
            if (state.isHistoryIdBlank() && state.hasReport()) {
                arrayMapOf(
                    "tab_name" to tabName,
                    "top_tab_name" to topTabName,
                    "level" to state.getReportData()?.ixrotorGrade.parseIntOrDefault(1),
                    "level_id" to state.getReportData()?.ixrotorGradeId,
                    "level_desc" to state.getReportData()?.gradeDescribe
                )
            } else {
                null
            }
        } else {
            null
        }
        setEffect(ReportEvent.TabEvent(tabName, topTabName, narrowMap))
    }

    fun playAudioEffect() {
        viewModelScope.launch {
            // Waits 600 ms before the coin sound plays.
            delay(600)
            AudioPlayerManager.playRawResource(R.raw.audio_obtain_ixrotor_coin, null)
        }
    }

    private fun updateFloatEntryState(autoFetch: Boolean) {
        state = state.copy(
            thirdPartFloatState = ThirdPartFloatEntryRender.getPanelState()
        )
        // A fetch runs only when autoFetch is set; the other callers just copy the shared panel
        // state.
        if (autoFetch) fetchThirdPartFloatEntry()
    }

    private fun stopAudio(released: Boolean = false) {
        AudioPlayerManager.apply {
            stop2()
            if (released) {
                release()
            }
        }
    }

    /**
     * Each activation collapses the shared panel and fetches the entries again.
     */
    override fun active(isActive: Boolean?, isForeground: Boolean?) {
        super.active(isActive, isForeground)
        ThirdPartFloatEntryRender.getPanelState()?.collapsed = true
        updateFloatEntryState(autoFetch = true)
    }

    override fun onCleared() {
        super.onCleared()
        // Passing true stops playback and also releases the shared audio player when this view
        // model is cleared.
        stopAudio(true)
    }

    override fun process(action: ReportRoute) {
        super.process(action)
        when (action) {
            is ReportRoute.ReportDetail -> {
                // The request starts before historyId is copied into state; the success handler
                // reads state later, after this copy has been made.
                fetchReport(action)
                val oldState = state
                state = oldState.copy(
                    from = action.from,
                    avatarUrl = UserCenter.currentUser()?.avatarUrl,
                    name = UserCenter.currentUser()?.username,
                    historyId = action.historyId,
                )
            }

            is ReportRoute.Loading -> {
                state.getReportData()?.let {
                    val grade = it.ixrotorGrade
                    val level = grade.parseIntOrDefault(1)
                    val name = it.gradeDescribe
                    setEffect(ReportEvent.GradeEvent(level, name))
                }
            }

            is ReportRoute.Empty -> {
                playAudioEffect()
            }

            is ReportRoute.Idle -> {
                emitTabEffect(false)
            }

            is ReportRoute.Failed -> {
                emitTabEffect(true)
            }

            is ReportRoute.FlagState -> {
                // A true flag hides every float entry; a false flag only collapses the panel.
                if (action.flag) {
                    ThirdPartFloatEntryRender.hideAll()
                } else {
                    ThirdPartFloatEntryRender.getPanelState()?.collapsed = true
                }
                updateFloatEntryState(autoFetch = false)
            }

            is ReportRoute.Finished -> {
                ThirdPartFloatEntryRender.getPanelState()?.collapsed = false
                updateFloatEntryState(autoFetch = false)
            }

            is ReportRoute.Retry -> {
                ThirdPartFloatEntryRender.getPanelState()?.collapsed = true
                val finalUrl =
                    ThirdPartFloatEntryRender.resolveLinkUrl(state.getThirdPartFloatEntryState())
                setEffect(ReportEvent.UrlEvent(finalUrl))
            }
        }
    }

}
