/*
 * Runs a stroke lesson screen as an MVI view model: events come in through process, the immutable
 * state is replaced by copies, and one-shot effects are emitted for the UI. Step changes go
 * through handleNavigation, which either shows an unlock or progress prompt or records the step
 * and moves stepName on. A confirmed prompt leads either to a coin purchase or straight to
 * openVideo, and a successful purchase also opens the video. Opening the video sets
 * studyStartTimestamp, and reportProgress needs that value before it sends a study duration.
 * generateReport calls reportProgress first and fetches the report only after that succeeds.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail

import app.prefs.UserCenter
import app.prefs.updateUserField
import androidx.lifecycle.viewModelScope
import container.AppContainer
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonReportEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.mvi.MviViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.net.AppCoroutineScope
import app.net.fetchApi
import stroke.StrokeCourseDirector
import stroke.StrokeCourseStat
import stroke.StrokeMockData
import app.mapper.getUserCoin
import app.mapper.isPaidMember

class StrokeLessonDetailViewModel : MviViewModel<StrokeLessonDetailState, StrokeLessonEffect, StrokeLessonEvent>() {

    init {
        state = StrokeLessonDetailState()
    }

    private fun purchaseLessonByCoinFailed(message: String) {
        viewModelScope.launch {
            // Autoplay is turned off before the toast. The 100 ms delay spaces this effect from
            // the toast effect that follows, since both go through the same effect property.
            effect = StrokeLessonEffect.SetAutoPlayEffect(false)
            delay(100)
            updateToastEffect(message)
        }
    }

    private fun purchaseLessonByCoinSuccess() {
        viewModelScope.launch {
            StrokeCourseStat.logUnlockSuccess(state.lessonId)
            // Lowers the local coin balance by the lesson's coin price. With no lesson loaded, 0
            // is subtracted, so a balance of 50 stays 50.
            UserCenter.updateUserField(
                UserEntity::userCoin,
                UserCenter.currentUser().getUserCoin() - (state.lesson?.getCoinPrice() ?: 0)
            )
            // Sets the purchase flag on the lesson object in place rather than through a state
            // copy.
            state.lesson?._coinPurchasedState = 1
            effect = StrokeLessonEffect.SetAutoPlayEffect(true)
            delay(100)
            openVideo()
        }
    }

    private fun purchaseLessonByCoin() {
        if (StrokeCourseDirector.isTestBuild) {
            // Test builds skip the real purchase and unlock after a short delay
            viewModelScope.launch {
                delay(2000)
                purchaseLessonByCoinSuccess()
            }
            return
        }
        viewModelScope.fetchApi({
            AppContainer.courseRepository().fetchCoinPurchaseByCourse(state.lessonId)
        }) {
            // isLessonUnlocking is true from onStart until onFinish, so it covers the request
            // whether it succeeds, fails or errors.
            onStart {
                state = state.copy(isLessonUnlocking = true)
            }
            onSingleAction { result ->
                if (result.isSuccess) {
                    purchaseLessonByCoinSuccess()
                } else {
                    // A result that is not a success puts the remaining count from the result into
                    // the toast text.
                    purchaseLessonByCoinFailed(
                        StringResUtils.formatString(R.string.coin_unlock_remain, result.getRemainCount())
                    )
                }
            }
            onError { purchaseLessonByCoinFailed(StringResUtils.getString(R.string.coin_unlock_fail)) }
            onFinish {
                state = state.copy(isLessonUnlocking = false)
            }
        }
    }

    fun reportProgress(completed: Boolean, onFinish: ((Boolean) -> Unit)? = null) {
        // studyStartTimestamp stays 0 until the video step starts. Until then nothing is sent, and
        // the callback gets false, which generateReport treats as a failed report.
        if (state.studyStartTimestamp > 0L) {
            AppCoroutineScope.get().fetchApi(
                {
                    val curTs = TimeUtils.getNowMills()
                    // Study time is the current time minus the start time, in milliseconds. A
                    // start at 1,000,000 and a report at 1,090,000 gives 90,000.
                    val studyTime = curTs - state.studyStartTimestamp
                    AppContainer.courseRepository().reportCourseDuration(
                        state.lessonId,
                        studyTime,
                        completed
                    )
                }
            ) {
                onSuccess {
                    onFinish?.invoke(true)
                }
                onError {
                    onFinish?.invoke(false)
                }
            }
        } else {
            onFinish?.invoke(false)
        }
    }

    fun generateReport() {
        // The lesson is reported as completed first, and the report is fetched only when that
        // duration report succeeds.
        reportProgress(true) { success ->
            if (success) {
                viewModelScope.fetchApi(
                    {
                        AppContainer.courseRepository().fetchStrokeReport(state.lessonId)
                    }
                ) {
                    onSingleAction { reportInfo ->
                        showReportResult(reportInfo)
                    }
                    onError {
                        onReportFailed()
                    }
                }
            } else {
                onReportFailed()
            }
        }
    }

    fun finishLesson() {
        // Dismiss is emitted before the progress is sent, and no callback is passed, so the result
        // of the report is not awaited.
        effect = StrokeLessonEffect.DismissEffect
        reportProgress(false, null)
    }

    override fun process(event: StrokeLessonEvent) {
        super.process(event)
        when (event) {
            is StrokeLessonEvent.InitializedEvent -> {
                // The lesson session is cleared whenever a preview starts: the step change to the
                // preview below clears the step timers.
                state = state.copy(
                        courseId = event.courseId,
                        lessonId = event.lessonId,
                        lesson = event.lesson,
                        stepName = "/app/course/stroke/lesson-detail/preview"
                    )
                StrokeCourseStat.trackStepChange(
                    state.lessonId,
                    fromStep = 0,
                    toStep = 0
                )
            }

            is StrokeLessonEvent.StepUpdatedEvent -> {
                val nextRoute = event.stepName
                handleNavigation(nextRoute)
            }

            StrokeLessonEvent.PauseEvent -> {}

            StrokeLessonEvent.StartEvent -> {
                // A lesson exit is tracked on every StartEvent. The lesson finishes if the
                // director reports that the end is reached; otherwise the UI is asked to retry.
                val nextStep = StrokeCourseDirector.getStepIndex(state.stepName)
                StrokeCourseStat.trackLessonExit(
                    lessonId = state.lessonId
                )
                if (StrokeCourseDirector.endReached) {
                    finishLesson()
                } else {
                    effect = StrokeLessonEffect.RetryEffect
                }
            }

            StrokeLessonEvent.FinishEvent -> finishLesson()
            StrokeLessonEvent.SingleUnlockEvent -> effect = StrokeLessonEffect.BackEffect
            is StrokeLessonEvent.ProgressChangedEvent -> handlePurchaseResult(event)
            is StrokeLessonEvent.StepCompletedEvent -> {}
            // These events, like PauseEvent and StepCompletedEvent, cause no state change.
            StrokeLessonEvent.ResumeEvent, is StrokeLessonEvent.VideoSelectedEvent -> {}
        }
    }

    fun handlePurchaseResult(event: StrokeLessonEvent.ProgressChangedEvent) {
        // completed is true when the unlock was confirmed. A progress value above 0 leads to a
        // coin purchase, for example 30, while 0 opens the video directly.
        if (event.completed) {
            StrokeCourseStat.logUnlockConfirm(state.lessonId)
            if (UserCenter.isLoggedIn()) {
                if (event.progress > 0) {
                    purchaseLessonByCoin()
                } else {
                    openVideo()
                }
            } else {
                // Confirming while logged out exits instead of buying.
                effect = StrokeLessonEffect.ExitEffect
            }
        } else {
            StrokeCourseStat.logUnlockCancel(state.lessonId)
            effect = StrokeLessonEffect.FinishEffect
        }
    }

    fun handleNavigation(nextRoute: String) {
        // Without a lesson, navigation is ignored and stepName stays unchanged.
        val lesson = state.lesson ?: return
        val nowStep = StrokeCourseDirector.getStepIndex(state.stepName)
        val nextStep = StrokeCourseDirector.getStepIndex(nextRoute)
        // There are three outcomes. A non-member at step 0 of a free lesson gets a progress effect
        // of 0. A non-member moving past step 0 of a lesson that is neither free nor
        // coin-purchased, before the video was opened, gets a progress effect carrying the coin
        // price. Every other case moves on to the next step.
        if (lesson.isFree() && !UserCenter.currentUser().isPaidMember() && nowStep == 0) {
            effect = StrokeLessonEffect.ShowProgressEffect(0)
        } else if (!lesson.isFree() && !lesson.isCoinPurchased() && !UserCenter.currentUser().isPaidMember() && nextStep > 0 && !StrokeCourseDirector.videoOpened) {
            effect = StrokeLessonEffect.ShowProgressEffect(lesson.getCoinPrice())
        } else {
            // The video id is sent with the tracking only when the change leaves or enters step 1,
            // and is otherwise empty.
            val isVideoBack = nowStep == 1 || nextStep == 1
            val lessonReport = state.lesson
            StrokeCourseStat.trackStepChange(
                state.lessonId,
                if (isVideoBack && lessonReport != null) lessonReport.videoId ?: "" else "",
                nowStep,
                nextStep
            )
            // The end route does not update stepName; it starts the report instead.
            if (nextRoute == "/app/course/stroke/lesson-detail/end") {
                generateReport()
            } else {
                // 记录开始时间
                if (nowStep == 0 && nextStep == 1) {
                    state = state.copy(
                            studyStartTimestamp = TimeUtils.getNowMills()
                        )
                }
                state = state.copy(stepName = nextRoute)
            }
        }
    }

    fun openVideo() {
        // The change is tracked as step 0 to step 1 whatever the current step is, and the study
        // start time is reset even if it was already set.
        StrokeCourseStat.trackStepChange(
            state.lessonId,
            state.lesson?.videoId ?: "",
            0,
            1
        )
        state = state.copy(
                stepName = "/app/course/stroke/lesson-detail/video",
                studyStartTimestamp = TimeUtils.getNowMills()
            )
    }

    fun showReportResult(report: StrokeLessonReportEntity) {
        effect = StrokeLessonEffect.ShowReportEffect(
                courseId = state.courseId,
                lessonId = state.lessonId,
                reportId = report.id,
                report = report,
                finished = state.lesson?.isAppraiseEnable() ?: false
            )
    }

    fun onReportFailed() {
        updateToastEffect(R.string.practice_submit_error)
        // In preview mode, a failed report still shows the mock report after the error toast.
        if (StrokeCourseDirector.isPreviewMode) {
            showReportResult(StrokeMockData.INSTANCE.strokeLessonReport)
        }
    }
}
