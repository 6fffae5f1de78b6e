/*
 * Loads an evaluation report and turns each ReportRoute action into state changes or one-shot
 * effects. process dispatches the actions: ReportDetail starts the fetch and records the source,
 * user and history id, while the other routes emit grade, tab or URL events, play a sound, or
 * toggle the float panel. The float panel state lives in ThirdPartFloatEntryRender.panelState,
 * which this view model shares. updateFloatEntryState copies that shared state into this view
 * model's state, and only active also refetches the entry. Audio goes through AudioPlayerManager
 * and is stopped and released in onCleared.
 */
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
import app.net.CoroutineLauncher.fetchApi
import stat.SensorsProfile
import thirdpart.ThirdPartFloatEntryRender

class EvaluateReportViewModel : MviViewModel<EvaluateReportState, ReportEvent, ReportRoute>() {

    init {
        state = EvaluateReportState()
    }

    /**
     * The loading dialog is shown in onStart and hidden in onSuspendAction, and canRetry always
     * returns true so a failed request can be retried.
     */
    fun fetchReport(route: ReportRoute.ReportDetail) {
        fetchApi(viewModelScope, {
            val timestamp = route.timestamp
            val reportId = route.reportId
            val historyId = route.historyId

            LogHelper.logInfo("fetchReport: duration=$timestamp, reportId=$reportId, requestId=$historyId")

            // A history id that is empty or only whitespace counts as blank, so the code submits
            // reportId with timestamp instead of loading a stored report.
            if (historyId.isNotBlank())
                AppContainer.behaviorRepository.getEvaluationReport(historyId)
            else
                AppContainer.behaviorRepository.submitEvaluationDuration(reportId, timestamp)
        }) {
            onStart {
                showLoadingDialog()
            }

            onSingleAction {
                state = state.copy(report = it)
                // The grade goes to the user profile under a buildStatKey key only when the state
                // is marked latest.
                if (state.isLatest) {
                    SensorsProfile.profileSetKeyValues(buildStatKey("test_level"), it.ixrotorGrade)
                }
            }

            canRetry { true }

            onSuspendAction {
                hideLoadingDialog()
            }
        }
    }


    /**
     * On each result this updates both the shared panelState and this view model's copy.
     */
    private fun fetchThirdPartFloatEntry() {
        fetchApi(viewModelScope, {
            AppContainer.operationRepository.getThirdPartEntries(367)
        }) {
            onSingleAction { entries ->
                val teacherEntry = ThirdPartFloatEntryRender.pickTeacherEntry(entries)
                val uiState = ThirdPartFloatEntryUiState(entry = teacherEntry)
                // The shared panel is created on the first result; after that only its entry is
                // replaced, so its collapsed flag is kept.
                if (ThirdPartFloatEntryRender.panelState == null) {
                    ThirdPartFloatEntryRender.panelState = uiState
                } else {
                    ThirdPartFloatEntryRender.panelState?.entry = teacherEntry
                }

                val currentFloatState = state.evaluateThirdPartFloatEntryUiState
                // This keeps the other fields of an existing float state and falls back to the
                // fresh uiState when there is none yet.
                val newFloatState = currentFloatState?.copy(entry = teacherEntry) ?: uiState
                state = state.copy(evaluateThirdPartFloatEntryUiState = newFloatState)
            }
        }
    }

    fun emitTabEffect(isAudioError: Boolean) {
        // Both tab names are "roadmap" only when the report was opened from "roadmap"; otherwise
        // both are empty strings.
        val isAudio = state.from == "roadmap"
        val tabNameType = if (isAudio) {
            "roadmap" to "roadmap"
        } else {
            "" to ""
        }

        val tabName = tabNameType.first
        val topTabName = tabNameType.second
        // The grade map is attached only when the source is roadmap or audio failed, and only if
        // the state is latest and holds a report; in every other case it is null.
        val narrowMap = if (isAudio || isAudioError) {
            if (state.isLatest && state.hasReport) {
                arrayMapOf(
                    "tab_name" to tabName,
                    "top_tab_name" to topTabName,
                    "level" to state.report?.ixrotorGrade.parseIntOrDefault(1),
                    "level_id" to state.report?.ixrotorGradeId,
                    "level_desc" to state.report?.gradeDescribe
                )
            } else {
                null
            }
        } else {
            null
        }
        effect = ReportEvent.TabEvent(tabName, topTabName, narrowMap)
    }

    fun playAudioEffect() {
        // Launching in viewModelScope means the 600 ms wait, and with it the sound, is cancelled
        // if the view model is cleared first.
        viewModelScope.launch {
            delay(600)
            AudioPlayerManager.playRawResource(R.raw.audio_obtain_ixrotor_coin, null)
        }
    }

    private fun updateFloatEntryState(autoFetch: Boolean) {
        state = state.copy(
            evaluateThirdPartFloatEntryUiState = ThirdPartFloatEntryRender.panelState
        )
        if (autoFetch) fetchThirdPartFloatEntry()
    }

    /**
     * stop always runs, but release only when released is true, which only onCleared passes.
     */
    private fun stopAudio(released: Boolean = false) {
        AudioPlayerManager.apply {
            stop()
            if (released) {
                release()
            }
        }
    }

    override fun active(isActive: Boolean?, isForeground: Boolean?) {
        super.active(isActive, isForeground)
        // The shared panel is collapsed before being copied into state, then the entry is
        // refetched.
        ThirdPartFloatEntryRender.panelState?.isCollapsed = true
        updateFloatEntryState(autoFetch = true)
    }

    override fun onCleared() {
        super.onCleared()
        stopAudio(true)
    }

    override fun process(action: ReportRoute) {
        super.process(action)
        when (action) {
            is ReportRoute.ReportDetail -> {
                fetchReport(action)
                val oldState = state
                // The avatar and name are null when no user is signed in.
                state = oldState.copy(
                    from = action.from,
                    avatarUrl = UserCenter.currentUser?.avatarUrl,
                    name = UserCenter.currentUser?.username,
                    historyId = action.historyId,
                )
            }

            is ReportRoute.Loading -> {
                // Nothing is emitted until a report has been loaded.
                state.report?.let {
                    val grade = it.ixrotorGrade
                    val level = grade.parseIntOrDefault(1)
                    val name = it.gradeDescribe
                    effect = ReportEvent.GradeEvent(level, name)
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
                // A true flag hides every float entry, while false only collapses the panel;
                // either way state is re-synced without a refetch.
                if (action.flag) {
                    ThirdPartFloatEntryRender.hideAll()
                } else {
                    ThirdPartFloatEntryRender.panelState?.isCollapsed = true
                }
                updateFloatEntryState(autoFetch = false)
            }

            is ReportRoute.Finished -> {
                // Finished expands the shared panel before copying it into state.
                ThirdPartFloatEntryRender.panelState?.isCollapsed = false
                updateFloatEntryState(autoFetch = false)
            }

            is ReportRoute.Retry -> {
                ThirdPartFloatEntryRender.panelState?.isCollapsed = true
                val finalUrl =
                    ThirdPartFloatEntryRender.resolveLinkUrl(state.evaluateThirdPartFloatEntryUiState)
                effect = ReportEvent.UrlEvent(finalUrl)
            }
        }
    }

}
