/*
 * Hosts one TestPracticeFragment that runs a practice session for the course, type and question
 * ids passed in the launch intent, and owns the top toolbar around it. The fragment pushes
 * progress and the current question back through onFragmentDataPassed. That call drives the
 * progress tip, the favorite icon and the audio-speed button, and favorite changes arrive through
 * onQuestionFavoriteUpdateListener. When PracticeDataCollectionUtil holds a positive total answer
 * duration, a coroutine writes the elapsed time into the title once a second. Leaving by the back
 * arrow or the back key posts a quit-midway state event, and onDestroy resets the shared duration
 * data and the playback speed.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.audio.PlaybackSpeedHelper
import ui.model.MessageEvent
import app.device.I18nExporter
import app.route.AppRoutes

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ResourceUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.DateTimeUtils
import com.cyvarix.taoliapp.fx.common.util.setOnDebouncedClickListener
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
import com.teldara.practise.ui.fragment.TestPracticeFragment
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements IFragmentInteractionListener so the hosted fragment can hand progress and
 * current-question data back to the toolbar.
 */
class TestPracticeActivity : BaseActivity<BaseViewModel, ActivityPracticeBinding>(),
    IFragmentInteractionListener {

    /**
     * Null until the first onFragmentDataPassed that carries a question; read by the favorite
     * listener and by gotoFeedback.
     */
    private var currentPractiseBean: PractiseBean? = null
    /**
     * These three are filled from the intent in initFragment and then copied onto the fragment.
     */
    private var courseId = ""
    private var type = 0
    private var questionIdList = arrayListOf<String>()
    /**
     * Loop flag for the once-a-second timer coroutine; onDestroy clears it.
     */
    private var isStartCounting = false

    private var practiceFragment: TestPracticeFragment? = null

    companion object {

        private const val COURSE_ID = "courseId"
        private const val QUESTION_ID_LIST = "questionIdList"
        private const val TYPE = "type"

        fun launch(
            activity: Activity,
            courseId: String,
            questionIdList: List<String>,
            type: Int
        ) {
            // putStringArrayListExtra needs an ArrayList, so the list is copied; the three keys
            // match those read back in initFragment.
            val intent = Intent(activity, TestPracticeActivity::class.java)
            intent.putExtra(COURSE_ID, courseId)
            intent.putStringArrayListExtra(QUESTION_ID_LIST, ArrayList(questionIdList))
            intent.putExtra(TYPE, type)
            activity.startActivity(intent)
        }
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_F6F7F9)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    /**
     * With a positive total answer duration the title becomes a ticking clock, otherwise it is
     * blanked; both layouts hide the favorite slot and show the three-point right button, and the
     * fragment is added last.
     */
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))
        if (PracticeDataCollectionUtil.instance.totalAnswerDuration > 0) {
            binding.inTlwlTopToolbar.ivTitleClock.visibility = View.VISIBLE
            binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))
            binding.inTlwlTopToolbar.favoriteFl.visibility = View.GONE
            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
            binding.inTlwlTopToolbar.ivRight.visibility = View.VISIBLE
            startCounting()
        } else {
            binding.inTlwlTopToolbar.ivTitleClock.visibility = View.GONE
            binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
            binding.inTlwlTopToolbar.tvTitle.text = ""
            binding.inTlwlTopToolbar.favoriteFl.visibility = View.GONE
            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
            binding.inTlwlTopToolbar.ivRight.visibility = View.VISIBLE
        }
        initFragment()
    }

    private fun initFragment() {

        // Missing extras fall back to an empty course id, type 0 and an empty list, so the
        // fragment is still created.
        courseId = intent?.getStringExtra(COURSE_ID) ?: ""
        type = intent?.getIntExtra(TYPE, 0) ?: 0
        questionIdList = intent?.getStringArrayListExtra(QUESTION_ID_LIST) ?: arrayListOf()

        // The listener and intent values are set on the fragment before FragmentUtils.add attaches
        // it to fl_practise_container.
        practiceFragment = with(TestPracticeFragment.newInstance()) {
            iOralClickListener = this
            favoriteUpdateListener = onQuestionFavoriteUpdateListener
            this.courseId = this@TestPracticeActivity.courseId
            this.type = this@TestPracticeActivity.type
            this.questionIdList = this@TestPracticeActivity.questionIdList
            this
        }
        practiceFragment?.let {
            FragmentUtils.add(supportFragmentManager, it, R.id.fl_practise_container)
        }
    }

    /**
     * Queried by the back arrow and the right button for recording state; while it is null,
     * isRecording == true is false and both buttons take their normal branch.
     */
    private var iOralClickListener: IOralClickListener? = null

    override fun initEvents() {
        with(binding.inTlwlTopToolbar) {
            leftBtnFl.setOnDebouncedClickListener {
                // While recording, the first press only stops the recorder, and a second press is
                // needed to leave; the quit-midway event is sent only when the press leaves.
                if (iOralClickListener?.isRecording == true) {
                    iOralClickListener?.stopRecorder()
                } else {
                    PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
                    finish()
                }
            }

            // Same rule as the back arrow: an active recording is stopped first, and the settings
            // dialog opens only when nothing is recording.
            ivRight.setOnDebouncedClickListener {
                if (iOralClickListener?.isRecording == true) {
                    iOralClickListener?.stopRecorder()
                } else {
                    showPracticeSettingsDialog()
                }
            }
            favoriteFl.setOnDebouncedClickListener {
                // Toggling is left to the fragment; this button does not change the icon itself.
                practiceFragment?.handleFavorite()
            }
            audioSpeedFl.setOnDebouncedClickListener {
                handleAudioSpeed()
            }
        }
    }

    /**
     * Only an update whose id equals the shown question's id changes the icon, so updates for
     * other questions are ignored; two null ids also count as equal.
     */
    private val onQuestionFavoriteUpdateListener = object : OnQuestionFavoriteUpdateListener {
        override fun updateFavorite(data: PractiseBean?) {
            if (currentPractiseBean?.id == data?.id) {
                data?.collect.let {
                    handleUpdateFavorite(it == QuestionFavoriteEnum.STATE_FAVORITE.status)
                }
            }
        }
    }

    /**
     * Only swaps the toolbar drawable; no favorite state is kept here.
     */
    fun handleUpdateFavorite(isFavorite: Boolean) {
        binding.inTlwlTopToolbar.favoriteIv.setImageDrawable(
            ContextCompat.getDrawable(
                applicationContext,
                when (isFavorite) {
                    true -> R.drawable.parctice_ic_question_favorite_selected
                    else -> R.drawable.practice_ic_question_favorite
                }
            )
        )
    }

    /**
     * Only 1.0 and 0.5 are ever assigned, which is what lets handleAudioSpeed flip between them.
     */
    private var currentPlaybackSpeed: Float = 1f // 默认正常

    /**
     * A toggle: 1.0 goes to 0.5 and 0.5 goes back to 1.0.
     */
    private fun handleAudioSpeed() {
        when(currentPlaybackSpeed) {
            1.0f -> slowAudioSpeed()
            0.5f -> resetAudioSpeed()
        }
    }

    /**
     * Icon, field, AudioPlayerManager and PlaybackSpeedHelper under the DEFAULT key are set
     * together so they stay in step; used for each question with audio and again in onDestroy.
     */
    private fun resetAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed)
        currentPlaybackSpeed = 1.0f
        AudioPlayerManager.setSpeed(1.0f)
        PlaybackSpeedHelper.setSpeed(
            "DEFAULT",
            currentPlaybackSpeed
        )
    }

    private fun slowAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed_enabled)
        currentPlaybackSpeed = 0.5f
        AudioPlayerManager.setSpeed(0.5f)
        PlaybackSpeedHelper.setSpeed(
            "DEFAULT",
            currentPlaybackSpeed
        )
    }

    /**
     * Prefers the child question id and falls back to the question id. For example,
     * childQuestionId blank and id q1 gives q1. Each blank field becomes unknown. The content bean
     * is turned into JSON, then wrapped in a FeedbackBean and turned into JSON again. That string
     * is stored through PractiseBeanHelper under the question id and check_question-12, and the
     * feedback route is opened with that same id and type.
     */
    private fun gotoFeedback() {
        val questionId = if (!currentPractiseBean?.childQuestionId.isNullOrBlank()) {
            currentPractiseBean?.childQuestionId
        } else {
            currentPractiseBean?.id
        }
        val feedbackType = FeedbackNewsType.TYPE_2.type
        val appId = I18nExporter.getLanguageOr()
        val questionNumberId = if (questionId.isNullOrBlank()) "unknown" else questionId
        val courseCode = currentPractiseBean?.pid.let { if (it.isNullOrBlank()) "unknown" else it }
        val subjectCode = currentPractiseBean?.subjectCode.let { if (it.isNullOrBlank()) "unknown" else it }
        val subjectName = currentPractiseBean?.subjectName.let { if (it.isNullOrBlank()) "unknown" else it }
        val questionNumber = currentPractiseBean?.questionCode.let { if (it.isNullOrBlank()) "unknown" else it }
        val question = currentPractiseBean?.questionName.let { if (it.isNullOrBlank()) "unknown" else it }
        val contentJson = GsonUtils.toJson(
            FeedbackContentInfoBean(
                "local_practice",
                "\u626b\u7801\u672c\u5730\u505a\u9898",
                16,
                language = appId,
                pid = courseCode,
                questionCode = questionNumber,
                questionId = questionNumberId,
                questionName = question,
                subjectCode = subjectCode,
                subjectName = subjectName
            )
        )
        val feedbackJson = GsonUtils.toJson(FeedbackBean(contentJson, newsType = feedbackType))
        val id = currentPractiseBean?.id ?: ""
        PractiseBeanHelper.addValue(id, "check_question-12", feedbackJson)
        AppRoutes.Feedback.navigate(id = id, type = "check_question-12")
    }

    /**
     * 显示练习界面的设置dialog
     */
    private fun showPracticeSettingsDialog() {
        // The first lambda is empty; the second opens feedback for the current question.
        PracticeSettingsDialog(false, {}) {
            gotoFeedback()
        }.show(this)
    }

    /**
     * Clears the shared duration data and restores normal speed. Setting isStartCounting false
     * ends the timer loop, which lifecycleScope also cancels on destroy.
     */
    override fun onDestroy() {
        PracticeDataCollectionUtil.instance.reset()
        resetAudioSpeed()
        super.onDestroy()
        isStartCounting = false
    }

    /**
     * Always shows the progress text. Only when a current question comes with the data is it
     * stored and are the audio button and icon refreshed; the icon is filled if either the
     * question or its child question is marked favorite.
     */
    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        binding.inTlwlTopToolbar.tvLeftTip.text = data.practiceProgressStr
        binding.inTlwlTopToolbar.tvLeftTip.visibility = View.VISIBLE
        val practiceBean = data.mCurrentPractiseBean
        if (practiceBean != null) {
            currentPractiseBean = practiceBean
            showTopAudioBtn(practiceBean)

            handleUpdateFavorite(
                isFavorite = practiceBean.collect.let {
                    it == QuestionFavoriteEnum.STATE_FAVORITE.status || practiceBean.childCollect == QuestionFavoriteEnum.STATE_FAVORITE.status
                }
            )
        }
    }


    override fun receiveEvent(event: MessageEvent) {
        with(event) {
            if (code == "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE") {
                // The cast assumes this event always carries a Boolean: true hides the whole
                // toolbar, false shows it again.
                val isZoomOut = data as Boolean
                binding.inTlwlTopToolbar.tlwlTopToolbar.visibility = when (isZoomOut) {
                    false -> View.VISIBLE
                    else -> View.GONE
                }
            }
        }
    }

    /**
     * Returning true opts this activity into event-bus delivery so receiveEvent gets the zoom
     * event.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    private fun showTopAudioBtn(bean: PractiseBean) {
        // 有音频则显示,无音频隐藏
        val isHasSound = !bean.questionAudios.isNullOrEmpty()
        binding.inTlwlTopToolbar.audioSpeedFl.visibility = when (isHasSound) {
            true -> View.VISIBLE
            false -> View.GONE
        }
        // Each new question with audio starts at normal speed, so a slowed speed does not carry
        // over from the last one.
        if (isHasSound) resetAudioSpeed()
    }

    private fun startCounting() {
        // The total is checked again here, so a zero total starts no loop. Each pass paints the
        // clock and elapsed time, waits a second, then calls autoCurrentAnswerDuration to advance
        // the count.
        isStartCounting =
            PracticeDataCollectionUtil.instance.totalAnswerDuration > 0
        lifecycleScope.launch {
            while (isStartCounting) {
                // View updates are kept on the main thread.
                withContext(Dispatchers.Main) {
                    val drawable = ResourceUtils.getDrawable(R.drawable.ic_clock_have_ear)
                    // 答题时长超出总时长时显示警示色
                    if (PracticeDataCollectionUtil.instance.currentAnswerDuration >
                        PracticeDataCollectionUtil.instance.totalAnswerDuration
                    ) {
                        drawable.setTint(ColorUtils.getColor(R.color.color_FFB433))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(drawable)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_FFB433))
                    } else {
                        drawable.setTint(ColorUtils.getColor(R.color.color_91A0B6))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(drawable)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))
                    }
                    binding.inTlwlTopToolbar.tvTitle.text =
                        DateTimeUtils.formatSecondsHms(
                            PracticeDataCollectionUtil.instance.currentAnswerDuration.toLong()
                        )
                }
                delay(1000)
                PracticeDataCollectionUtil.instance.autoCurrentAnswerDuration()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On each touch down, the keyboard is hidden when PracticeCommonUtil.isShouldHideInput
        // approves for the focused view and this event and the keyboard is showing.
        if (ev.action == MotionEvent.ACTION_DOWN) { //获得当前得到焦点的View
            if (PracticeCommonUtil.isShouldHideInput(
                    currentFocus,
                    ev
                ) && true == KeyboardUtils.isSoftInputVisible(this)
            ) {
                KeyboardUtils.hideSoftInput(this)
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // repeatCount 0 sends the quit event once per press even if the key is held; super still
        // handles back as usual.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Pausing the shared audio player stops playback once the screen is no longer in front.
        AudioPlayerManager.pause()
    }
}
