/*
 * Hosts one special-training practice fragment and drives its top toolbar: back and menu taps, a
 * playback-speed toggle, a running answer timer and a feedback entry. initViews reads the intent
 * extras, picks timed or untimed toolbar mode, and then adds the fragment with the preview and
 * progress flags copied in. The fragment reports back through onFragmentDataPassed, which sets the
 * progress text and stores the current question that gotoFeedback and the speed button rely on.
 * Answer durations live in the shared PracticeDataCollectionUtil instance, which the timer loop
 * increments and onDestroy resets together with the global playback speed.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.audio.PlaybackSpeedHelper
import app.device.I18nExporter
import app.route.AppRoutes
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ResourceUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.DateTimeUtils
import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.common.business.bean.FeedbackContentInfoBean
import com.teldara.common.business.enums.FeedbackNewsType
import com.teldara.practise.R
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.ActivityPracticeBinding
import com.teldara.practise.dialog.PracticeSettingsDialog
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IFragmentInteractionListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.ui.fragment.BasePractiseFragment
import com.teldara.practise.ui.fragment.ThailandSpecialPracticeFragment
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import app.strings.ResourceStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.model.MessageEvent

class ThailandSpecialPracticeActivity : BaseActivity<BaseViewModel, ActivityPracticeBinding>(),
    IFragmentInteractionListener {

    /**
     * Latest question reported by the fragment; null until the first callback, in which case
     * gotoFeedback uses an empty id and "unknown" for every field.
     */
    private var currentPractiseBean: PractiseBean? = null
    /**
     * The fragment seen as a listener, so toolbar taps can ask whether it is recording and stop
     * the recorder before doing anything else.
     */
    private var iOralClickListener: IOralClickListener? = null

    private var isPreview: Boolean = false
    /**
     * Loop condition for the timer coroutine in startCounting; onDestroy clears it.
     */
    private var isStartCounting: Boolean = false
    private var isUpdateLessonProgress: Boolean = false
    private var practiceFragment: Fragment? = null
    private var courseId: String = ""
    /**
     * Only the literals 1.0f and 0.5f are ever assigned, and handleAudioSpeed toggles between
     * them.
     */
    private var currentPlaybackSpeed = 1.0f

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // A missing extra becomes an empty string, which gotoFeedback replaces with a fixed
        // business id.
        courseId = intent.getStringExtra(COURSE_ID) ?: ""
        isPreview = intent.getBooleanExtra(IS_PREVIEW, false)
        isUpdateLessonProgress = intent.getBooleanExtra(IS_UPDATE_LESSON_PROGRESS, false)

        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))

        // A positive total duration marks a timed session, so the clock is shown and the
        // per-second timer starts; otherwise the title shows fixed question text.
        if (PracticeDataCollectionUtil.instance.totalAnswerDuration > 0) {
            binding.inTlwlTopToolbar.ivTitleClock.visibility = View.VISIBLE
            binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))
            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
            binding.inTlwlTopToolbar.ivRight.visibility = View.VISIBLE
            startCounting()
        } else {
            binding.inTlwlTopToolbar.ivTitleClock.visibility = View.GONE
            binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
            binding.inTlwlTopToolbar.tvTitle.text =
                ResourceStrings.getString(R.string.practice_question_title)
            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
            binding.inTlwlTopToolbar.ivRight.visibility = View.VISIBLE
        }

        // Runs after the extras are read, because initFragment copies isPreview and
        // isUpdateLessonProgress into the new fragment.
        initFragment()
    }

    override fun initEvents() {
        // The quit-midway event is sent only when the tap leaves. While recording, the first tap
        // stops the recorder and the page stays open, so a second tap is needed to leave.
        binding.inTlwlTopToolbar.leftBtnFl.onSingleClick {
            if (iOralClickListener?.isRecording() == true) {
                iOralClickListener?.stopRecorder()
            } else {
                PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
                finish()
            }
        }

        binding.inTlwlTopToolbar.ivRight.onSingleClick {
            // Same rule as the back button: while recording, a tap only stops the recorder and the
            // settings dialog does not open.
            if (iOralClickListener?.isRecording() == true) {
                iOralClickListener?.stopRecorder()
            } else {
                showPracticeSettingsDialog()
            }
        }

        binding.inTlwlTopToolbar.audioSpeedFl.onSingleClick {
            handleAudioSpeed()
        }
    }

    private fun handleAudioSpeed() {
        // Exact float matching works only because no other speed value is assigned; any other
        // value would make the tap do nothing.
        when (currentPlaybackSpeed) {
            1.0f -> slowAudioSpeed()
            0.5f -> resetAudioSpeed()
        }
    }

    private fun initFragment() {
        // The same instance is kept as the recording listener and as practiceFragment, and both
        // flags are set before it is added to the container.
        val fragment: BasePractiseFragment<*> = ThailandSpecialPracticeFragment.newInstance()
        iOralClickListener = fragment
        fragment.isPreview = isPreview
        fragment.isUpdateLessonProgress = isUpdateLessonProgress
        practiceFragment = fragment
        FragmentUtils.add(supportFragmentManager, fragment, R.id.fl_practise_container)
    }

    /**
     * Restores normal speed in three places: the toolbar icon, the audio player and the helper
     * entry under the "DEFAULT" key.
     */
    private fun resetAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed)
        currentPlaybackSpeed = 1.0f
        AudioPlayerManager.setSpeed(currentPlaybackSpeed)
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    private fun showPracticeSettingsDialog() {
        // Answers are marked visible in the dialog, and its second callback opens the feedback
        // flow for the current question.
        val dialog = PracticeSettingsDialog(isVisibleViewAnswers = true,
            {}, { gotoFeedback() })
        dialog.show(this)
    }

    override fun onDestroy() {
        // Clears the shared durations so the next session starts from zero, and returns the global
        // player speed to 1.0 after this page closes.
        PracticeDataCollectionUtil.instance.reset()
        resetAudioSpeed()
        super.onDestroy()
        // Ends the timer loop at its next condition check if the coroutine is still running.
        isStartCounting = false
    }

    private fun gotoFeedback() {
        // A non-blank child question id wins over the parent id; for example, childQuestionId ""
        // and id "q1" gives "q1".
        val currentQuestionId = if (!currentPractiseBean?.childQuestionId.isNullOrBlank()) {
            currentPractiseBean?.childQuestionId
        } else {
            currentPractiseBean?.id
        }

        val feedbackType = FeedbackNewsType.TYPE_2.type
        val id = currentPractiseBean?.id ?: ""
        // The course id, or the fixed fallback, plus the suffix "--8" that matches businessType 8;
        // for example, courseId "c7" gives "c7--8".
        val recordId = "${courseId.ifEmpty { "thailand_special_practice" }}--8"
        // The content bean is serialized to JSON, wrapped in a FeedbackBean with the news type,
        // serialized again and stored under the question id and record id; blank fields become
        // "unknown".
        PractiseBeanHelper.addValue(
            id, recordId, GsonUtils.toJson(
                FeedbackBean(
                    GsonUtils.toJson(
                        FeedbackContentInfoBean(
                            businessId = courseId.ifEmpty { "thailand_special_practice" },
                            businessName = "泰国千人计划-专项训练",
                            businessType = 8,
                            questionId = if (!currentQuestionId.isNullOrBlank()) currentQuestionId else "unknown",
                            language = I18nExporter.getLanguageOr(),
                            pid = if (!currentPractiseBean?.pid.isNullOrBlank()) currentPractiseBean?.pid else "unknown",
                            questionCode = if (!currentPractiseBean?.questionCode.isNullOrBlank()) currentPractiseBean?.questionCode else "unknown",
                            subjectCode = if (!currentPractiseBean?.subjectCode.isNullOrBlank()) currentPractiseBean?.subjectCode else "unknown",
                            subjectName = if (!currentPractiseBean?.subjectName.isNullOrBlank()) currentPractiseBean?.subjectName else "unknown",
                            questionName = if (!currentPractiseBean?.questionName.isNullOrBlank()) currentPractiseBean?.questionName else "unknown",
                        )
                    ), newsType = feedbackType
                )
            )
        )
        // Navigates with the same id and recordId that were just used as keys in addValue.
        AppRoutes.PractiseRoutes.navigateToFeedback(
            id = id,
            type = recordId
        )
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Acts only on finger-down. If the touch should hide input relative to the focused view,
        // the visible keyboard is closed, and the event is still dispatched normally.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (PracticeCommonUtil.isShouldHideInput(currentFocus, ev)) {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    private fun startCounting() {
        // Re-checks the total so the loop runs only in timed sessions.
        isStartCounting = PracticeDataCollectionUtil.instance.totalAnswerDuration > 0
        lifecycleScope.launch {
            while (isStartCounting) {
                withContext(Dispatchers.Main) {
                    val clockDrawable = ResourceUtils.getDrawable(R.drawable.ic_clock_have_ear)
                    // Once the elapsed answer time exceeds the total, the clock and title switch
                    // to the color_FFB433 tint; otherwise they stay in color_91A0B6.
                    if (PracticeDataCollectionUtil.instance.currentAnswerDuration > PracticeDataCollectionUtil.instance.totalAnswerDuration) {
                        clockDrawable.setTint(ColorUtils.getColor(R.color.color_FFB433))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(clockDrawable)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_FFB433))
                    } else {
                        clockDrawable.setTint(ColorUtils.getColor(R.color.color_91A0B6))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(clockDrawable)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))
                    }
                    // The title becomes the elapsed time formatted by formatSecondsHms, replacing
                    // the static title text.
                    binding.inTlwlTopToolbar.tvTitle.text =
                        DateTimeUtils.formatSecondsHms(PracticeDataCollectionUtil.instance.currentAnswerDuration)
                }
                // Draws first, then waits, then increments, so the first tick shows the duration
                // held at start and each later tick shows one more increment.
                delay(1000)
                PracticeDataCollectionUtil.instance.autoCurrentAnswerDuration()
            }
        }
    }

    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        // Progress text updates on every callback, but the stored question and the speed button
        // change only when the fragment sends a non-null question.
        binding.inTlwlTopToolbar.tvLeftTip.text = data.practiceProgressStr
        binding.inTlwlTopToolbar.tvLeftTip.visibility = View.VISIBLE
        data.mCurrentPractiseBean?.let {
            currentPractiseBean = it
            showTopAudioBtn(it)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Sends quit-midway once per back press by ignoring key repeats. Unlike the toolbar back
        // button, it does not check recording state, and default back handling still runs.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            PracticeDataBusUtil.sendPracticeProcessStateEvent(
                PracticeProcessState.STATE_QUIT_MIDWAY
            )
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showTopAudioBtn(it: PractiseBean) {
        // The speed button appears only for questions with audio, and each such question resets
        // speed to 1.0, so slow mode does not carry over to the next question.
        val isShow = !it.questionAudios.isNullOrEmpty()
        binding.inTlwlTopToolbar.audioSpeedFl.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            resetAudioSpeed()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses shared playback whenever the page leaves the foreground.
        AudioPlayerManager.pause()
    }

    override fun receiveEvent(event: MessageEvent) {
        when (event.code) {
            "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE" -> {
                // The event data is cast to Boolean, so a non-Boolean payload throws; true hides
                // the whole toolbar while the edit text is zoomed.
                val isShow = event.data as Boolean
                binding.inTlwlTopToolbar.tlwlTopToolbar.visibility =
                    if (isShow) View.GONE else View.VISIBLE
            }
        }
    }

    override fun isRegisterEventBus() = true

    private fun slowAudioSpeed() {
        // Mirror of resetAudioSpeed: it sets the highlighted icon and applies 0.5 to both the
        // player and the "DEFAULT" helper entry.
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed_enabled)
        currentPlaybackSpeed = 0.5f
        AudioPlayerManager.setSpeed(currentPlaybackSpeed)
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    companion object {
        private val TAG = ThailandSpecialPracticeActivity::class.java.simpleName
        private const val COURSE_ID = "courseId"
        private const val IS_PREVIEW = "isPreview"
        private const val IS_UPDATE_LESSON_PROGRESS = "isUpdateLessonProgress"

        /**
         * 启动练习页面的工具方法
         * @param activity 源 Activity
         * @param courseId 课程ID
         * @param isPreview 是否是预览
         * @param isUpdateLessonProgress 是否更新课程进度
         */
        fun launch(
            activity: Activity,
            courseId: String? = null,
            isPreview: Boolean = false,
            isUpdateLessonProgress: Boolean = false
        ) {
            // A null courseId is stored as a null extra and read back as an empty string in
            // initViews.
            val intent = Intent(activity, ThailandSpecialPracticeActivity::class.java).apply {
                putExtra(COURSE_ID, courseId)
                putExtra(IS_PREVIEW, isPreview)
                putExtra(IS_UPDATE_LESSON_PROGRESS, isUpdateLessonProgress)
            }
            activity.startActivity(intent)
        }
    }
}
