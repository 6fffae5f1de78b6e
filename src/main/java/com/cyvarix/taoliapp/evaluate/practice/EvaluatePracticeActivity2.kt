/*
 * Runs a timed level-assessment screen. An intro countdown fragment plays first. When it finishes,
 * it is swapped for the practice fragment and the practice area is themed. Each question the
 * practice fragment hands over through onFragmentDataPassed gets 60 seconds, ticked by
 * CountdownRunnable on a main-thread Handler that redraws the toolbar clock and, at zero, submits
 * or gives up on the question. The submit, skip and don't-understand callbacks stop the tick and
 * set questionAnswered, which, with hasShownExitConfirmDialog, decides whether onResume or the
 * exit dialog may restart it.
 */
package com.cyvarix.taoliapp.evaluate.practice

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ResourceUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.evaluate.EvaluatePracticeCountdownFragment
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.setOnClickWithDebounce
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.ktx.setVisible
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.practise.R
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.ActivityEvaluatePractice2Binding
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.inter.IFragmentClickListener
import com.teldara.practise.inter.IFragmentInteractionListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.ui.fragment.EvaluatePracticeFragment2
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

import app.strings.ResourceStrings

import ui.model.MessageEvent

import app.audio.PlaybackSpeedHelper
import app.course2.createEvaluateExitDialog
import app.route.RouterExt

@Route(path = "/app/evaluation/practice", extras = 1)
class EvaluatePracticeActivity2 : BaseActivity<BaseViewModel, ActivityEvaluatePractice2Binding>(),
    IFragmentInteractionListener,
    IFragmentClickListener {

    companion object {
        const val ACTIVITY_TAG: String = "EvaluatePracticeActivity2"

        /**
         * Clock and countdown text turn amber once the remaining seconds are 10 or fewer; at 11
         * they are still drawn grey.
         */
        const val WARNING_COUNTDOWN_SECONDS: Int = 10
        /**
         * Seconds each question gets; also the value drawn before any question has loaded.
         */
        const val DEFAULT_COUNTDOWN_SECONDS: Int = 60
    }

    private var practiceFragment: EvaluatePracticeFragment2? = null
    /**
     * Set to the same object as practiceFragment in initFragment; the toolbar back button uses it
     * to check for and stop an active recording.
     */
    private var oralClickListener: IOralClickListener? = null
    private var isActive: Boolean = false
    /**
     * Question being timed; its countdown field holds the remaining seconds, and while it is null
     * the tick and the pause/resume handling do nothing.
     */
    private var currentPractise: PractiseBean? = null
    private var playbackSpeed: Float = 1.0f
    /**
     * Non-null only while the intro countdown is on screen; onBackPressed ignores back presses
     * until it is cleared.
     */
    private var countdownFragment: EvaluatePracticeCountdownFragment? = null


    // Ticks once per second; on timeout either submits the answer or marks the question as not understood
    inner class CountdownRunnable : Runnable {
        /**
         * Reads the seconds shown, redraws them, stores one less, and posts itself again a second
         * later while the shown value is 1 to 60. Starting from 60 it shows 60s, 59s … 1s, then 0s
         * on the 61st run, about a minute in, which takes the timeout branch and posts nothing
         * more. A stored value above 60 neither reposts nor times out.
         */
        override fun run() {
            // Returns at once before any question has been handed over, so a post from
            // startCountdown in initFragment does nothing until onFragmentDataPassed supplies a
            // question.
            val bean: PractiseBean = currentPractise ?: return
            var countdownTime: Int = updateCountdownDisplay()
            bean.countdown = countdownTime - 1

            if (countdownTime > 0 && countdownTime <= 60) {
                // Removing first keeps a single pending tick even if another post was already
                // queued.
                mainHandler.removeCallbacks(this)
                mainHandler.postDelayed(this, 1000)
            } else if (countdownTime <= 0) {
                val practiceProcessAnswerRecordBean = bean.practiceProcessAnswerRecordBean
                val childQuestions = bean.childQuestions
                val tempAnswerRecordBean = childQuestions?.let { list ->
                    list.lastOrNull()?.practiceProcessAnswerRecordBean
                }
                // An answer record on the question, or on its last child question, means something
                // was answered, so the timeout submits it; with neither, the question is marked as
                // not understood.
                if (practiceProcessAnswerRecordBean == null && tempAnswerRecordBean == null) {
                    practiceFragment?.doNotUnderstand()
                } else {
                    practiceFragment?.onQuestionSubmit()
                }
            }
        }
    }

    override fun statusBarInit() {
        ImmersionBar.with(this).navigationBarColor(R.color.trans).statusBarColor(R.color.trans).statusBarDarkFont(true, 0.2f).init()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Stops the tick and marks the question answered, so onResume and the exit dialog's resume
     * callback leave it stopped; onClickSkipNext and onClickQuestionSubmit do the same.
     */
    override fun doNotUnderstand() {
        mainHandler.removeCallbacks(countdownTask)
        questionAnswered = true
    }

    override fun onClickSkipNext() {
        mainHandler.removeCallbacks(countdownTask)
        questionAnswered = true
    }

    /**
     * Called when the intro countdown ends: shows the practice area and replaces the transparent
     * bars from statusBarInit with the page background colour.
     */
    fun applyThemeStyle() {
        binding.llPractiseArea.setVisible()
        ImmersionBar.with(this).navigationBarColor(R.color.color_F6F7F9).statusBarColor(R.color.color_F6F7F9).statusBarDarkFont(true, 0.2f).init()
    }

    fun showExitConfirmDialog() {
        mainHandler.removeCallbacks(countdownTask)
        // Raised with the tick paused so onResume does not restart it while the dialog is up.
        hasShownExitConfirmDialog = true
        createEvaluateExitDialog(TAG, {
            // Calls the base back handling directly, skipping this class's override so the dialog
            // is not raised again.
            super.onBackPressed()
        }, {
            // Continues from the remaining seconds rather than resetting, and only if the question
            // is still open.
            mainHandler.removeCallbacks(countdownTask)
            if (!questionAnswered) {
                mainHandler.post(countdownTask)
            }
        }, {
            // Clearing the flag lets later onResume calls restart the tick.
            hasShownExitConfirmDialog = false
        }).show(supportFragmentManager, "ExitEvaluateConfirmDialog-${TAG}")
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.leftBtnFl.setOnClickWithDebounce {
            // While recording, the back button only stops the recorder, so the quit-midway event
            // is sent only when the tap goes back.
            if (oralClickListener?.isRecording() == true) {
                oralClickListener?.stopRecorder()
            } else {
                // A hardware back press also sends this event, from onKeyDown.
                PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
                onBackPressed()
            }
        }
    }

    fun initFragment() {
        // The intro fragment's finish callback removes it and starts the practice phase. Inside
        // it, this.countdownFragment is the activity field, not the lambda parameter, and clearing
        // it re-enables onBackPressed. If no question has been passed yet, the tick posted by
        // startCountdown returns at once.
        countdownFragment = EvaluatePracticeCountdownFragment().also { countdownFragment ->
            countdownFragment.onCountdownFinished = {
                this.countdownFragment?.let { FragmentUtils.remove(it) }
                this.countdownFragment = null

                applyThemeStyle()

                practiceFragment = EvaluatePracticeFragment2.newInstance()
                oralClickListener = practiceFragment
                practiceFragment?.let { FragmentUtils.add(supportFragmentManager, it, R.id.fl_practise_container) }

                startCountdown()
            }

            // Added to its own container, separate from fl_practise_container, which the practice
            // fragment uses.
            FragmentUtils.add(supportFragmentManager, countdownFragment, R.id.fl_countdown_container)
        }
    }

    /**
     * Styles the toolbar and hides its clock, right icon and tip. It shows the countdown area,
     * drawing the default 60s before any question exists, then starts the intro fragment.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        RouterExt.injectActivity(this)

        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(
            ColorUtils.getColor(R.color.color_F6F7F9)
        )
        binding.inTlwlTopToolbar.tvTitle.setTextColor(
            ColorUtils.getColor(R.color.color_1A1A32)
        )
        binding.inTlwlTopToolbar.tvTitle.text = ResourceStrings.getString(R.string.level_assessment)

        binding.inTlwlTopToolbar.ivTitleClock.visibility = View.GONE
        binding.inTlwlTopToolbar.ivRight.visibility = View.GONE
        binding.inTlwlTopToolbar.tvLeftTip.visibility = View.GONE

        binding.inTlwlTopToolbar.llCountdownArea.visibility = View.VISIBLE
        updateCountdownDisplay()

        initFragment()
    }

    @SuppressLint("SetTextI18n")
    fun updateCountdownDisplay(resetDefault: Boolean = false): Int {
        val countdown = currentPractise
        val clock = ResourceUtils.getDrawable(R.drawable.ic_clock_have_ear)

        if (resetDefault) {
            countdown?.countdown = DEFAULT_COUNTDOWN_SECONDS
        }

        val countdownVal = countdown?.countdown ?: DEFAULT_COUNTDOWN_SECONDS
        if (countdownVal > WARNING_COUNTDOWN_SECONDS) {
            clock.setTint(ColorUtils.getColor(R.color.color_91A0B6))
            binding.inTlwlTopToolbar.tvCountdownArea.setTextColor(
                ColorUtils.getColor(R.color.color_91A0B6)
            )
        } else {
            clock.setTint(ColorUtils.getColor(R.color.color_FFB433))
            binding.inTlwlTopToolbar.tvCountdownArea.setTextColor(
                ColorUtils.getColor(R.color.color_FFB433)
            )
        }
        binding.inTlwlTopToolbar.tvCountdownArea.setText("${countdownVal}s")
        binding.inTlwlTopToolbar.ivCountdownArea.setImageDrawable(clock)

        return countdownVal
    }

    /**
     * Resets the question's seconds to 60 and replaces any pending tick with one that runs right
     * away, so the first redraw shows 60s.
     */
    fun startCountdown() {
        updateCountdownDisplay(true)
        mainHandler.removeCallbacks(countdownTask)
        mainHandler.post(countdownTask)
    }

    /**
     * On each finger-down, hides the soft keyboard when the helper judges the touch to warrant it;
     * the event is always passed on.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (PracticeCommonUtil.isShouldHideInput(currentFocus, ev)) {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * A zoom-change event carries a Boolean: true hides the whole toolbar, countdown included, and
     * false shows it. The as Boolean cast throws if the data is null or not a Boolean.
     */
    override fun receiveEvent(event: MessageEvent) {
        if (event.code == "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE") {
            val enableCountdown: Boolean = event.data as Boolean
            binding.inTlwlTopToolbar.tlwlTopToolbar.setVisibility(if (enableCountdown) View.GONE else View.VISIBLE)
        }
    }

    /**
     * Each new question arrives here: it reopens answering, takes the bean as currentPractise and
     * restarts the tick from 60 seconds. A null bean leaves the current question and timer as they
     * are.
     */
    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        val currentBean = data.mCurrentPractiseBean
        if (currentBean != null) {
            questionAnswered = false
            currentPractise = currentBean
            currentPractise?.countdown = DEFAULT_COUNTDOWN_SECONDS
            startCountdown()
        }
    }

    override fun onClickQuestionSubmit() {
        mainHandler.removeCallbacks(countdownTask)
        questionAnswered = true
    }

    /**
     * During the intro countdown, back is swallowed. Afterwards, it leaves directly only when the
     * practice fragment reports the practice finished; otherwise it asks for confirmation.
     */
    override fun onBackPressed() {
        if (countdownFragment == null) {
            if (practiceFragment?.isPracticeFinished() == true) {
                super.onBackPressed()
            } else {
                showExitConfirmDialog()
            }
        }
    }

    /**
     * Halts the tick while hidden and pauses audio; the remaining seconds stay stored in
     * currentPractise.
     */
    override fun onPause() {
        super.onPause()
        if (currentPractise != null) {
            mainHandler.removeCallbacks(countdownTask)
        }
        AudioPlayerManager.pause()
    }

    /**
     * Continues from the stored seconds, not from 60, unless the exit dialog is open or the
     * question is already answered.
     */
    override fun onResume() {
        super.onResume()
        if (currentPractise != null) {
            if (!hasShownExitConfirmDialog && !questionAnswered) {
                mainHandler.removeCallbacks(countdownTask)
                mainHandler.post(countdownTask)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Sends the quit-midway event on the first down of the hardware back key, before
        // onBackPressed decides whether to leave or show the dialog; held-key repeats are ignored.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Clears shared collection data and playback speed, and cancels the tick before the base
     * teardown so no pending tick runs against the destroyed screen.
     */
    override fun onDestroy() {
        PracticeDataCollectionUtil.instance.reset()
        resetAudioSpeed()
        mainHandler.removeCallbacks(countdownTask)
        super.onDestroy()
        isActive = false
    }

    /**
     * Puts both the audio player and the DEFAULT entry of PlaybackSpeedHelper back to normal
     * speed.
     */
    fun resetAudioSpeed() {
        playbackSpeed = 1.0f
        AudioPlayerManager.setSpeed(1.0f)
        PlaybackSpeedHelper.setSpeed("DEFAULT", playbackSpeed)
    }

    @JvmField
    @Autowired(name = "from")
    var from: String = ""
    /**
     * Bound to the main looper, so ticks run on the UI thread, where they update views.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single instance, so every removeCallbacks(countdownTask) call cancels whichever tick is
     * pending.
     */
    private val countdownTask = CountdownRunnable()
    /**
     * True from the moment the exit dialog is shown until its third callback runs; onResume checks
     * it.
     */
    private var hasShownExitConfirmDialog = false
    /**
     * Set when the question is submitted, skipped or given up on; reset by onFragmentDataPassed.
     */
    private var questionAnswered = false
}
