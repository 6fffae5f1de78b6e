/*
 * Drives the stroke lesson report screen on an LCE MVI base. A Submitted event stores the ids and
 * any delivered report in state, and fetchContent later returns a mock, that cached report, or a
 * repository result. Cancelled emits either a clock-in popup effect or an appraisal effect.
 * Feedback posts a rating or a sign-out request. Audio plays for some events and is stopped and
 * released when the screen goes inactive.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.report

import androidx.lifecycle.viewModelScope
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonReportEntity
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.mvi.lce.LceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import container.AppContainer
import kotlinx.coroutines.delay
import app.net.CoroutineLauncher
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import com.cyvarix.taoliapp.user.toIxrotorResult
import stroke.StrokeCourseDirector
import stroke.StrokeMockData
import stroke.StrokeCourseStat

class StrokeLessonReportViewModel :
    LceMviViewModel<StrokeLessonReportEntity, StrokeLessonReportState, ClockInReportState, StrokeLessonReportEvent>() {
    override suspend fun fetchContent(): IxrotorResult<StrokeLessonReportEntity> {
        // While the writeOpened flag is set, a fixed mock report is returned after a one-second
        // delay, and both the cache and the network are skipped.
        if (StrokeCourseDirector.writeOpened) {
            delay(1000)
            return IxrotorResult.Success(StrokeMockData.INSTANCE.strokeLessonReport)
        }
        val cachedReport = reportState.report
        // A report delivered with Submitted is reused only when isLegal passes; otherwise the
        // report is fetched by lessonId and reportId.
        if (cachedReport != null && cachedReport.isLegal()) return IxrotorResult.Success(cachedReport)

        return CoroutineLauncher.awaitResult(
            {
                AppContainer.courseRepository.fetchStrokeLessonReport(
                    reportState.lessonId,
                    reportState.reportId,
                )!!
            },
            {
                // The loading dialog is shown only for the network path, and onFinish hides it.
                showLoadingDialog()
            },
            onFinish = {
                hideLoadingDialog()
            },
        ).toIxrotorResult()
    }

    init {
        state = StrokeLessonReportState()
        lceState = LceState<StrokeLessonReportEntity>()
        // Refreshes the user entity once at construction; the result is not stored by this class.
        fetchIxrotorCoinCount()
    }

    /**
     * A typed view of the base state, so every read sees the copy most recently assigned in
     * process.
     */
    private val reportState: StrokeLessonReportState
        get() = state

    override fun active(entered: Boolean?, completed: Boolean?) {
        super.active(entered, completed)
        StrokeCourseStat.trackReportView(reportState.lessonId)
    }

    override fun inactive(exiting: Boolean?) {
        super.inactive(exiting)
        releaseAudio()
    }

    private fun releaseAudio() {
        val audioPlayerManager = AudioPlayerManager
        audioPlayerManager.stop()
        audioPlayerManager.release()
    }

    fun playRawAudio(resId: Int) {
        AudioPlayerManager.playRawResource(resId)
    }

    fun appraiseLesson(event: StrokeLessonReportEvent.Feedback) {
        CoroutineLauncher.launchRequest(viewModelScope, {
            val repository = AppContainer.courseRepository
            // isEnabled chooses between a rating (score passed through toInt) and a sign-out
            // request with the selected options.
            if (event.isEnabled) {
                repository.submitOralRating(
                    reportState.lessonId,
                    event.inputItems,
                    event.score.toInt(),
                    event.feedback
                )
            } else {
                repository.submitOralSignOutByCourse(reportState.lessonId, event.options)
            }
        })
    }

    fun fetchIxrotorCoinCount() {
        CoroutineLauncher.launchRequest(viewModelScope, {
            AppContainer.memberRepository.getUserEntity(false)
        })
    }

    fun showClockInPopup(): Boolean {
        // The enabled flag forces the mock clock-in popup no matter what the report contains.
        if (StrokeCourseDirector.enabled) {
            effect = ClockInReportState.Loaded(StrokeMockData.INSTANCE.clockInReport)
            return true
        }
        val report = reportState.report?.clockInReport
        // Returning false here, when the report or its clock-in part is missing or popupPage is
        // off, lets Cancelled fall back to the appraisal effect.
        if (report == null || report.popupPage.not()) return false
        effect = ClockInReportState.Loaded(report)
        return true
    }

    override fun process(event: StrokeLessonReportEvent) {
        // The base class handles every event before the screen-specific branches run.
        super.process(event)

        when (event) {
            is StrokeLessonReportEvent.Submitted -> {
                // Replaces the whole report context at once, so a later fetchContent uses these
                // ids and this cached report.
                state = reportState.copy(
                    courseId = event.courseId,
                    lessonId = event.lessonId,
                    reportId = event.reportId,
                    report = event.report,
                    isAppraiseEnable = event.appraiseEnabled
                )

                playRawAudio(R.raw.audio_generate_report)
            }

            is StrokeLessonReportEvent.Retry -> {
                effect = ClockInReportState.Checked(true)
            }

            is StrokeLessonReportEvent.Feedback -> {
                appraiseLesson(event)
            }

            is StrokeLessonReportEvent.Cancelled -> {
                StrokeCourseStat.trackReportComplete()
                // Exactly one effect is emitted: the clock-in popup if it applies, otherwise
                // Appraise with the stored ids and the appraise flag.
                if (!showClockInPopup()) {
                    effect = ClockInReportState.Appraise(
                        reportState.courseId,
                        reportState.lessonId,
                        reportState.isAppraiseEnable
                    )
                }
            }

            is StrokeLessonReportEvent.Idle -> {
                playRawAudio(R.raw.audio_obtain_ixrotor_coin)
            }

            else -> {}
        }
    }
}
