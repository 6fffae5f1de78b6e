/*
 * Runs one stroke-writing lesson screen. On create it fills its fields from the launch extras,
 * decodes the lesson JSON and hands it to the view model, closing at once if nothing can be
 * parsed. It then watches the state's lesson and step name and swaps in a matching step fragment,
 * passing each one the same raw lesson string. Effects from the view model drive leaving, opening
 * the report, the exit and coin-unlock dialogs, and jumps to coin or membership pages. Choices
 * made in those dialogs go back to the view model as events.
 */
package com.cyvarix.taoliapp.course.stroke.lesson.detail

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.collection.arrayMapOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.gson.reflect.TypeToken
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CourseStrokeLessonDetailActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.StrokeLessonDetailEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.decodeBase64IfEncoded
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeViewModel
import com.cyvarix.taoliapp.practice.bridge.PracticeEvent
import com.cyvarix.taoliapp.widget.IxrotorCoinUnlockDialog
import app.course2.createEvaluateExitPositiveDialog
import app.course2.encodeAny
import app.common2.Formatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mapper.isPaidMember
import app.net.AppCoroutineScope
import org.greenrobot.eventbus.EventBus
import app.prefs.StrokeCourseConfig
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.injectActivity
import stat.PipelineStat
import stroke.StrokeCourseDirector

@Route(path = "/app/course/stroke/lesson-detail", extras = 1)
class StrokeLessonDetailActivity : MviActivity2<
        CourseStrokeLessonDetailActivityBinding,
        StrokeLessonDetailState,
        StrokeLessonEffect,
        StrokeLessonEvent,
        StrokeLessonDetailViewModel>() {

    /**
     * Filled from the "course_id" extra; stays empty when that extra is missing.
     */
    @Autowired(name = "course_id")
    @JvmField
    var courseId: String = ""

    @Autowired(name = "lesson_id")
    @JvmField
    var lessonId: String = ""

    /**
     * Raw lesson payload, either Base64 or plain JSON; parsed once here and forwarded unchanged to
     * every step fragment.
     */
    @Autowired(name = "stroke_lesson")
    @JvmField
    var strokeLessonJson: String = ""

    val tag: String = "StrokeLessonDetailActivity"

    override val viewModel: StrokeLessonDetailViewModel by viewModels()
    private val practiceBridgeViewModel: PracticeBridgeViewModel by viewModels()
    /**
     * Set whenever a step fragment is shown, so the leave dialog can pause and resume that step.
     */
    var currentStepFragment: StrokeLessonStepFragment<*, *, *, *, *>? = null
    /**
     * Holds at most one dialog; showing a new one dismisses the old one first.
     */
    var coinUnlockDialog: IxrotorCoinUnlockDialog? = null

    override val bindingInflater: (LayoutInflater) -> CourseStrokeLessonDetailActivityBinding = CourseStrokeLessonDetailActivityBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initVm, which reads courseId, lessonId and strokeLessonJson.
        injectActivity()
        enableFullScreen()
        hideTitleBar()

        initVm()
    }

    override fun observeViewStateCustom() {
        observeLessonStep()
    }

    override fun renderViewEffect(effect: StrokeLessonEffect) {
        when (effect) {
            StrokeLessonEffect.DismissEffect -> {
                handleBack()
            }

            is StrokeLessonEffect.ShowReportEffect -> {
                // The report object is encoded with encodeAny so it can travel as a route
                // argument. Combo values are read from that same report.
                AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonReportRoute
                    .open(
                        effect.courseId,
                        effect.lessonId,
                        effect.reportId,
                        encodeAny(effect.report),
                        effect.finished,
                        effect.report.combo,
                        effect.report.comboCoins,
                        effect.report.comboDoubleReward
                    )
                // Closes this screen so that back from the report does not return to the lesson.
                finish()
            }

            StrokeLessonEffect.RetryEffect -> showLeaveDialog()

            is StrokeLessonEffect.ShowProgressEffect -> showCoinUnlockDialog(effect.progress)

            is StrokeLessonEffect.SetAutoPlayEffect -> {
                // When auto-play is on, the dialog closes; when it is off, the dialog stays open
                // with its progress hidden.
                if (effect.autoPlay) {
                    coinUnlockDialog?.dismissAllowingStateLoss()
                } else {
                    coinUnlockDialog?.showProgress(false)
                }
            }

            StrokeLessonEffect.BackEffect -> {
                AppRoutes.UserRoutes.CoinRoutes.navigate()
            }

            StrokeLessonEffect.FinishEffect -> {
                PipelineStat.referrerPage = "书写课"
                AppRoutes.UserRoutes.VipRoutes.navigateStandard(
                    UserCenter.currentUser().isPaidMember(),
                    "coin-unlock-stroke"
                )
            }

            StrokeLessonEffect.ExitEffect -> {
                AppRoutes.UserRoutes.CoinRoutes.navigate()
            }
        }
    }

    /**
     * Back does not close the screen directly. It sends StartEvent and lets the effects the view
     * model emits decide what happens.
     */
    override fun onNormalBackPressed() {
        viewModel.process(StrokeLessonEvent.StartEvent)
    }

    /**
     * Returns null when the extra is blank or decodes to blank text. Otherwise it decodes through
     * a TypeToken for a nullable StrokeLessonDetailEntity.
     */
    fun parseStrokeLesson(): StrokeLessonDetailEntity? {
        if (strokeLessonJson.isNullOrBlank()) {
            return null
        }

        val realJson = strokeLessonJson.decodeBase64IfEncoded()

        if (realJson.isNullOrBlank()) {
            return null
        }

        return Formatter.jsonHelper().decodeType(
            realJson,
            object : TypeToken<StrokeLessonDetailEntity?>() {}.type
        )
    }

    private fun observeLessonStep() {
        // Receives the lesson and step name mapped from each view state.
        viewModel.viewState.observeMapped2(
            this,
            StrokeLessonDetailState::lesson,
            StrokeLessonDetailState::stepName,
        ) { detail, stepState ->
            showStepFragment(detail, stepState)
        }
    }

    private fun initVm() {
        val lesson = parseStrokeLesson()
        // Without a lesson there is nothing to show, so the screen closes instead of sending
        // InitializedEvent.
        if (lesson == null) {
            LogHelper.logWarning("initVm: lesson is null", tag)
            finish()
        } else {
            viewModel.process(
                StrokeLessonEvent.InitializedEvent(courseId, lessonId, lesson)
            )
        }
    }

    private fun showStepFragment(detail: StrokeLessonDetailEntity?, step: String) {
        // Does nothing until the lesson is loaded and a step name is set.
        if (detail == null || step.isBlank()) {
            return
        }

        val stepFragment: Fragment? =
            AppRoutes.CourseRoutes.StrokeCourseRoutes.StrokeLessonRoutes.StrokeLessonDetailRoute.buildFragment(
                courseId = courseId,
                lessonId = lessonId,
                strokeLesson = strokeLessonJson,
                step = step
            )

        if (stepFragment != null) {
            // The cast assumes every fragment built by this route is a StrokeLessonStepFragment.
            currentStepFragment = stepFragment as StrokeLessonStepFragment<*, *, *, *, *>

            val tx = supportFragmentManager.beginTransaction()
            tx.replace(R.id.container, stepFragment)

            // Allowing state loss lets the swap run even after the state has been saved, but the
            // swap may then be lost when the screen is restored.
            tx.commitAllowingStateLoss()
        }
    }

    /**
     * The appraise and feedback work runs only when the current step index is above 0. At index 0
     * the screen just closes. The work is launched on the app-wide scope so it can go on after
     * finish().
     */
    fun handleBack() {
        val state = viewModel.viewState.value
        if (StrokeCourseDirector.getStepIndex(state?.stepName) > 0) {
            AppCoroutineScope.scope.launch {
                StrokeCourseDirector.showLessonAppraise()

                if (StrokeCourseConfig.isFeedbackPending(courseId, lessonId)
                    || StrokeCourseDirector.courseStarted) {
                    // Waits 200 ms after the appraise call before posting the feedback event.
                    delay(200)
                    EventBus.getDefault().post(
                        EventCenter.STROKE_LESSON_FEEDBACK(
                            arrayMapOf(
                                "from" to "stroke-lesson-detail",
                                "course_id" to courseId,
                                "lesson_id" to lessonId
                            )
                        )
                    )
                }
            }
        }
        finish()
    }

    /**
     * Hides the step and shows loading while the dialog is open. The negative choice undoes both
     * and sends PauseEvent. The positive choice only sends FinishEvent.
     */
    fun showLeaveDialog() {
        currentStepFragment?.onStepVisibilityChanged(visible = false)

        practiceBridgeViewModel.process(PracticeEvent.ShowLoading)

        val dialog = createEvaluateExitPositiveDialog(
            tag = tag,
            negativeClick = {
                currentStepFragment?.onStepVisibilityChanged(visible = true)

                practiceBridgeViewModel.process(PracticeEvent.HideLoading)

                viewModel.process(StrokeLessonEvent.PauseEvent)
            },
            positiveClick = {
                viewModel.process(StrokeLessonEvent.FinishEvent)

            }
        )

        dialog.show(this)
    }

    fun showCoinUnlockDialog(coinCost: Int) {
        // Dismisses any earlier dialog so they do not stack.
        coinUnlockDialog?.dismissAllowingStateLoss()
        // The coin callback sends SingleUnlockEvent. The type callback sends ProgressChangedEvent
        // with the cost and the value the dialog passes back.
        coinUnlockDialog =
            IxrotorCoinUnlockDialog(
                coinCost = coinCost,
                coinCoinCallback = {
                    viewModel.process(StrokeLessonEvent.SingleUnlockEvent)
                },
                typeCallback = {
                    viewModel.process(
                        StrokeLessonEvent.ProgressChangedEvent(
                            coinCost,
                            it
                        )
                    )
                }
            )
        coinUnlockDialog?.show(this)
    }

}
