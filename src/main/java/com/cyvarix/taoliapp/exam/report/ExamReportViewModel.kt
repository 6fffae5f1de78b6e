/*
 * Keeps the report screen's state, turns events into one-shot effects, and loads the report by id.
 * The state starts out holding a simulated report. InitEvent then replaces it with the route
 * values and the passed report before the fetch, because the fetch reads reportId from state.
 * Fetch fallbacks and errors go through loadCachedReport. In mock mode it swaps in the simulated
 * report and skips any callback.
 */
package com.cyvarix.taoliapp.exam.report

import androidx.lifecycle.viewModelScope
import container.AppContainer
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.logWarning
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import app.exam.ContentDefaults
import app.exam.ExamSimulation
import app.net.fetchApi

/**
 * 考试报告页面 ViewModel。
 */
class ExamReportViewModel : MviViewModel<ExamReportState, ExamReportEffect, ExamReportEvent>() {
    private val tag = "ExamReportViewModel"

    init {
        // Until InitEvent arrives, report is non-null. InitEvent may later set it to null when the
        // caller passes none.
        setState(ExamReportState(report = ExamSimulation.getExamReport()))
    }

    override fun process(event: ExamReportEvent) {
        super.process(event)
        when (event) {
            is ExamReportEvent.InitEvent -> {
                setState(
                    getState().copy(
                        from = event.from,
                        activityId = event.activityId,
                        examId = event.examId,
                        reportId = event.reportId,
                        report = event.report,
                        prevFrom = event.prevFrom
                    )
                )
                // Must run after the setState above, because fetchReport reads reportId from the
                // state just written.
                fetchReport()
                // The sound is tied to arriving from practice only. Other sources open silently.
                if (getState().from == "practice") {
                    AudioPlayerManager.playRawResource(R.raw.audio_generate_report)
                }
            }

            is ExamReportEvent.StartEvent -> {}

            is ExamReportEvent.ContinueClickEvent -> {
                val report = getState().report
                // With no report there is nothing to hand over, so IdleEffect is emitted and no
                // screen change happens.
                if (report == null) {
                    logWarning("process#ContinueClicked: report is null", tag)
                    setEffect(ExamReportEffect.IdleEffect)
                    return
                }
                // Writes the screen's examId into the report object itself before it is passed on
                // in the effect.
                report.examId = getState().examId
                // Coming from history, either directly or one screen back, opens the report view.
                // Every other source continues instead.
                if (getState().from == "exam-history" || getState().prevFrom == "exam-history") {
                    setEffect(ExamReportEffect.ReportOpenedEffect(report))
                } else {
                    setEffect(ExamReportEffect.ContinueEffect(report))
                }
            }

            is ExamReportEvent.BackEvent -> {
                setEffect(ExamReportEffect.DismissEffect)
            }
        }
    }

    fun fetchReport() {
        viewModelScope.fetchApi({
            AppContainer.examApi.getReportById(getState().reportId)
        }, {
            // The fallback report is stored only when mock mode is off. In mock mode the simulated
            // report replaces it.
            onSingleFallback { report ->
                loadCachedReport {
                    setState(getState().copy(report = report))
                }
            }

            // On error, state changes only in mock mode. Otherwise the current report stays as it
            // is.
            onError { error ->
                loadCachedReport()
            }
        })
    }

    private fun loadCachedReport(callback: (() -> Unit)? = null) {
        // Mock mode overwrites both reportId and report, so later reads of reportId see the
        // simulated id.
        if (ContentDefaults.isMockEnabled()) {
            val report = ExamSimulation.getExamReport()
            setState(getState().copy(reportId = report.reportId, report = report))
            return
        }
        callback?.invoke()
    }
}
