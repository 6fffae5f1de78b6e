/*
 * Runs one timed evaluation session. A three-second splash counts down, and then the practice
 * content fragment is added once the view model's isSplashing state turns false. The progress bar
 * and a per-question countdown are driven by the shared PracticeBridgeViewModel state. While the
 * timer runs it sends ShowError and then ShowDialog back to that same bridge. The back button or
 * system back cancels the timer and opens an exit dialog. While that dialog is showing,
 * isBackConfirmShowing stops any new countdown, and resumeAfterConfirm decides whether choosing to
 * continue restarts the timer from the seconds left.
 */
package com.cyvarix.taoliapp.evaluate.practice

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ResourceUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.EvaluatePracticeActivityBinding
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.getIntTagOr
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showViews
import com.cyvarix.taoliapp.fx.mvi.MviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeState
import com.cyvarix.taoliapp.practice.bridge.PracticeBridgeViewModel
import com.cyvarix.taoliapp.practice.bridge.PracticeEvent
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import app.course2.createEvaluateExitDialog
import image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.route.AppRoutes
import app.route.RouterExt
import kotlin.math.roundToInt

class EvaluatePracticeActivity : MviActivity2<EvaluatePracticeActivityBinding, EvaluatePracticeState, EvaluatePracticeEffect, EvaluatePracticeEvent, EvaluatePracticeViewModel>() {

    private val logTag = "EvaluatePracticeActivity"

    /**
     * Filled from the "from" intent extra by RouterExt.injectActivity in onCreate. When it equals
     * "LearingCollectStartActivity", tracking is turned on and exiting leads to the analyze route.
     */
    @Autowired(name = "from")
    @JvmField
    var fromSource: String = ""

    override val viewModel: EvaluatePracticeViewModel by viewModels()

    private val bridgeViewModel by viewModels<PracticeBridgeViewModel>()

    /**
     * While true, startCountdown refuses to start, so no countdown can run behind the exit dialog.
     */
    private var isBackConfirmShowing = false

    /**
     * Tells the dialog's continue button whether to restart the countdown. cancelCountdown clears
     * it when the dialog is up, and restartCountdown sets it.
     */
    private var resumeAfterConfirm = false

    private var countdownActive = false
    private var countdownJob: Job? = null

    override val bindingInflater: (LayoutInflater) -> EvaluatePracticeActivityBinding
        get() = EvaluatePracticeActivityBinding::inflate

    private fun loadSplashBackground() {
        ImageLoader.with(this)
            .load(R.drawable.evaluate_practice_splash_bg)
            .into(binding.splashTopBg)
    }

    private fun startDefaultCountdown() {
        startCountdown(-1)
    }

    private fun cancelCountdown () {
        countdownActive = false
        countdownJob?.cancel()

        if (isBackConfirmShowing) {
            resumeAfterConfirm = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before trackTestPage and before the fragment is created, because both read
        // fromSource.
        RouterExt.injectActivity(this)
        enableFullScreen()
        hideTitleBar()

        setupSplash()

        setupBackButton()

        setupTouchBlock()

        observeProgress()

        trackTestPage()

    }

    private fun setupSplash() {

        loadSplashBackground()

        showViews(binding.evaluateBack)

        // The splash itself is only hidden by the isSplashing state after ResetEvent, not by the
        // end of this loop.
        lifecycleScope.launch {
            for (num in 3 downTo 1) {
                binding.splashCountDown.text = num.toString()
                delay(1000)
            }
            viewModel.process(EvaluatePracticeEvent.ResetEvent)
        }

    }

    private fun observeSplashing() {
        viewModel.viewState.observeMapped1(
            this,
            EvaluatePracticeState::isSplashing
        ) {
            updateSplashVisibility(it)
        }
    }

    private fun updateSplashVisibility(visible: Boolean) {

        binding.splashGroup.isInvisible = !visible

        if (!visible) {
            // A fragment is added each time isSplashing is observed as false.
            supportFragmentManager.beginTransaction()
                .apply {
                    add(R.id.container, createEvaluateFragment())
                }
                .commitAllowingStateLoss()
        }

    }

    private fun observeProgress() {

        // Observes index, size, evaluateTuple and countdownNotify together, so any of them can
        // restart or stop the timer.
        bridgeViewModel.process(PracticeEvent.LoadingChanged(false))

        bridgeViewModel.viewState.observeMapped4(
            this,
            PracticeBridgeState::index,
            PracticeBridgeState::size,
            PracticeBridgeState::evaluateTuple,
            PracticeBridgeState::countdownNotify
        ) { index, count, answerPair, countdownNotify ->
            renderProgress(index, count, answerPair, countdownNotify)
        }

    }

    private fun renderProgress(index: Int, count: Int, answerPair: Pair<Int, Boolean>, countdownNotify: Int) {
        val (answerCount, isLastAnswerCorrect) = answerPair

        // The title shows until the question count is known, and then the progress group takes its
        // place.
        binding.evaluateTitle.isInvisible = count > 0
        binding.progressGroup.isInvisible = count <= 0

        // Each answered question is worth 10 points, so six answers fill the bar.
        binding.progressInd.max = 60

        // Three cases. There are no questions or the last answer was right, so the timer stops.
        // The index is the same as the last render, so the timer resumes or stops as
        // countdownNotify says. The index is new, so a full-length countdown starts.
        if (count == 0 || isLastAnswerCorrect) {
            cancelCountdown()
        } else if (binding.progressInd.tag is Int && index == binding.progressInd.tag) {
            // 相同index不重置计时
            if (countdownNotify < 0) {
                cancelCountdown()
            } else {
                // Passing index != 0 means the guard against a used-up timer applies only after
                // the first question.
                restartCountdown(index != 0)
            }
        } else {
            startDefaultCountdown()
        }

        // Worked example: answerCount=3, index=2 and count=4 give 2*10=20 plus round(2/4*10)=5,
        // for a progress of 25.
        val startIndicatorValue = (answerCount - 1).coerceAtLeast(0) * 10
        val divideValue = if (count > 0) {
            (index * 1.0f / count * 10).roundToInt()
        } else {
            0
        }

        val indicatorValue = startIndicatorValue + divideValue

        val predication = indicatorValue.coerceAtMost(60)

        // A correct last answer fills the bar completely.
        binding.progressInd.progress = if (!isLastAnswerCorrect) {
            predication
        } else {
            60
        }
        // The tag keeps this index so the next render can tell whether the question changed.
        binding.progressInd.tag = index

    }

    private fun restartCountdown(restart: Boolean) {
        // Reads the seconds left, which updateCountdownText saved in the tag. If none were saved,
        // it gets -1, and startCountdown turns that into the default duration.
        val curr = binding.evaluateCountdownText.getIntTagOr(-1)
        if (restart && curr <= 0) {
            LogHelper.logDebug("continueCountdownReply: curr <= 0", logTag)
        } else {
            startCountdown(curr)
            // If the exit dialog is up, startCountdown has just returned early, so this only marks
            // the timer to be resumed when the user chooses to continue.
            if (isBackConfirmShowing) {
                resumeAfterConfirm = true
            }
        }
    }

    private fun startCountdown(count: Int) {
        if (isBackConfirmShowing) {
            LogHelper.logDebug("countdownReply: isBackConfirmShowing is true, and return", logTag)
            return
        }

        // Stops any earlier job so only one countdown updates the text at a time.
        cancelCountdown()
        countdownActive = true
        countdownJob = lifecycleScope.launch {
            // A count of -1 means a fresh countdown of the configured length. Any other value
            // resumes from that many seconds.
            var current = if (count == -1) {
                PracticeConfig.getDurationSeconds()
            } else {
                count
            }
            updateCountdownText(current)

            while (current > 0) {
                // The last second is split into two halves, with ShowError sent between them,
                // before the count reaches zero.
                if (current == 1) {
                    delay(PracticeConfig.getMillisPerSecond() / 2)
                    bridgeViewModel.process(PracticeEvent.ShowError)
                    delay(PracticeConfig.getMillisPerSecond() / 2)
                } else {
                    delay(PracticeConfig.getMillisPerSecond())
                }
                current -= PracticeConfig.getSecondsUnit()
                updateCountdownText(current)
            }
            // Runs only when the loop ends normally. A job cancelled by cancelCountdown never
            // sends ShowDialog.
            bridgeViewModel.process(PracticeEvent.ShowDialog)
        }
    }

    override fun renderViewEffect(effect: EvaluatePracticeEffect) {
    }

    override fun observeViewStateCustom() {
        observeSplashing()
    }

    private fun createEvaluateFragment(): Fragment {
        return AppRoutes.PracticeRoutes.openPracticeContent("evaluate", fromSource)
    }

    private fun trackTestPage() {
        if (fromSource == "LearingCollectStartActivity") {
            LearingCollectEventTrace.INSTANCE.test_page()
        }
    }

    private fun setupBackButton() {

        binding.evaluateBack.setDebouncingClick {
            bridgeViewModel.process(PracticeEvent.ShowLoading)

            // This is saved before cancelCountdown because cancelling clears countdownActive.
            val preCountdownState = countdownActive

            cancelCountdown()

            // Set after the cancel so that cancelCountdown cannot clear it.
            resumeAfterConfirm = preCountdownState

            isBackConfirmShowing = true

            val dialog = if (fromSource == "LearingCollectStartActivity") {
                createEvaluateExitDialog(logTag, positiveClick = {

                    LearingCollectEventTrace.INSTANCE.test_continue_answer_btn_click()
                    isBackConfirmShowing = false
                    bridgeViewModel.process(PracticeEvent.HideLoading)
                    if (resumeAfterConfirm) {
                        restartCountdown(true)
                    }

                }, negativeClick = {

                    lifecycleScope.launch {
                        LearingCollectEventTrace.INSTANCE.test_exit_btn_click()
                        isBackConfirmShowing = false
                        // The short pause comes before leaving the screen, after the confirm flag
                        // is cleared.
                        delay(100)
                        AppRoutes.UserRoutes.LearningCollectRoutes.LearningAnalyzeRoutes.navigate(
                            "EvaluatePracticeActivity"
                        )
                        finish()
                    }

                })
            } else {
                createEvaluateExitDialog(logTag, negativeClick = {
                    lifecycleScope.launch {
                        isBackConfirmShowing = false
                        delay(100)
                        finish()
                    }
                }, positiveClick = {
                    isBackConfirmShowing = false
                    bridgeViewModel.process(PracticeEvent.HideLoading)
                    if (resumeAfterConfirm) {
                        restartCountdown(true)
                    }
                })
            }

            dialog.show(supportFragmentManager, "ExitEvaluateConfirmDialog-$logTag")
        }

    }

    override fun onNormalBackPressed() {
        // Sends system back through the same exit-confirmation handler.
        binding.evaluateBack.performClick()
    }

    @SuppressLint("SetTextI18n")
    private fun updateCountdownText(seconds: Int) {
        // At or below RETRY_LIMIT seconds, the icon and the text switch to the fixed warning
        // colour.
        val tintColor = if (seconds <= PracticeConfig.RETRY_LIMIT) {
            Color.parseColor("#FFBB0E")
        } else {
            UxResources.textColorBody
        }
        val wrappedDrawable = DrawableCompat.wrap(ResourceUtils.getDrawable(R.drawable.ic_clock_have_ear))
        DrawableCompat.setTint(wrappedDrawable, tintColor)
        binding.evaluateCountdownIcon.setImageDrawable(wrappedDrawable)
        binding.evaluateCountdownText.setTextColor(tintColor)
        binding.evaluateCountdownText.text = "${seconds}s"
        // Saves the seconds left so restartCountdown can resume from them.
        binding.evaluateCountdownText.tag = seconds
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchBlock() {

        // Returning true consumes every touch, so the user cannot change the progress bar.
        binding.progressInd.setOnTouchListener { _, _ ->
            true
        }

    }
}
