/*
 * Hosts a TestPracticeFragment that previews one or more questions whose ids arrive as a
 * comma-separated route parameter, and drives the toolbar around it: an optional answer timer,
 * progress text, favorite icon, audio speed toggle and a menu with error reporting. initViews
 * injects the route arguments, sets up the toolbar, optionally starts the timer loop and then
 * calls initFragment, which finishes the activity when no ids are given. The fragment later
 * reports each question through onFragmentDataPassed, which stores it as currentPractiseBean for
 * the favorite, audio and feedback logic. The timer reads and advances the shared
 * PracticeDataCollectionUtil instance, which onDestroy resets together with the audio speed.
 */
package com.cyvarix.taoliapp.practice.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.device.I18nExporter
import app.route.AppRoutes
import app.route.injectActivity

import kotlin.collections.toMutableList

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ResourceUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.DateTimeUtils
import com.cyvarix.taoliapp.fx.common.util.setOnSafeClick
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

import app.audio.PlaybackSpeedHelper

import ui.model.MessageEvent

@Route(path = "/app/exercise/detail")
class PreviewPracticeActivity : BaseActivity<BaseViewModel, ActivityPracticeBinding>(),
        IFragmentInteractionListener {

    companion object {
        const val TAG = "PreviewPracticeActivity"
    }

    /**
     * Filled from the "questionid" route argument by injectActivity; initFragment splits it on
     * commas, and a null value makes the activity finish.
     */
    @Autowired(name = "questionid")
    @JvmField
    var questionId: String? = null

    private var practiceFragment: TestPracticeFragment? = null

    /**
     * Set to the fragment itself in initFragment; both toolbar buttons ask it whether recording is
     * running before doing anything else.
     */
    private var oralClickListener: IOralClickListener? = null

    /**
     * Passed to the fragment; it updates the icon only when the reported bean has the same id as
     * the question on screen, and it checks collect alone, unlike onFragmentDataPassed, which also
     * checks childCollect.
     */
    private val favoriteUpdateListener = object : OnQuestionFavoriteUpdateListener {
        override fun updateFavorite(bean: PractiseBean?) {
            if (currentPractiseBean?.id == bean?.id) {
                handleUpdateFavorite(bean?.collect == QuestionFavoriteEnum.STATE_FAVORITE.status)
            }
        }
    }

    /**
     * Loop flag for startCounting; clearing it ends the while loop at its next check.
     */
    private var isCounting: Boolean = false

    /**
     * The question last reported by the fragment; null until the first report, in which case
     * feedback fields fall back to "unknown" and the id to "".
     */
    private var currentPractiseBean: PractiseBean? = null

    /**
     * type and courseId are only copied into the fragment and never change here, so it always gets
     * 0 and "".
     */
    private var type = 0
    /**
     * Only ever 1.0 or 0.5 in this class; handleAudioSpeed switches between the two.
     */
    private var audioSpeed: Float = 1.0f
    private var courseId = ""

    private var questionIdList = ArrayList<String>()

    /**
     * Status and navigation bars use the same color as the toolbar background, with dark status
     * bar icons.
     */
    override fun statusBarInit() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F6F7F9)
                .navigationBarColor(R.color.color_F6F7F9)
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Must run before initFragment, which reads the injected questionId.
        injectActivity()

        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(
                ColorUtils.getColor(R.color.color_F6F7F9)
        )

        // A positive total duration on the shared collection util means a time limit is set: the
        // clock is shown and the title becomes the running time, otherwise the clock is hidden and
        // the title is cleared. Both branches hide the favorite frame and show the menu button.
        if (PracticeDataCollectionUtil.instance.totalAnswerDuration > 0) {
            binding.inTlwlTopToolbar.ivTitleClock.visibility = View.VISIBLE
            binding.inTlwlTopToolbar.tvTitle.setTextColor(
                    ColorUtils.getColor(R.color.color_91A0B6)
            )
            binding.inTlwlTopToolbar.favoriteFl.visibility = View.GONE
            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)

            binding.inTlwlTopToolbar.ivRight.visibility = View.VISIBLE

            startCounting()
        } else {
            binding.inTlwlTopToolbar.ivTitleClock.visibility = View.GONE
            binding.inTlwlTopToolbar.tvTitle.setTextColor(
                    ColorUtils.getColor(R.color.color_1A1A32)
            )
            binding.inTlwlTopToolbar.tvTitle.text = ""
            binding.inTlwlTopToolbar.favoriteFl.visibility = View.GONE
            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)

            binding.inTlwlTopToolbar.ivRight.visibility = View.VISIBLE
        }

        initFragment()
    }

    /**
     * Each pass redraws the clock and title from the shared durations, waits one second, then
     * advances the current duration, so the first display shows the value from before the first
     * increment.
     */
    fun startCounting() {
        isCounting = PracticeDataCollectionUtil.instance.totalAnswerDuration > 0
        lifecycleScope.launch {
            while (isCounting) {
                withContext(Dispatchers.Main) {
                    val drawable = ResourceUtils.getDrawable(R.drawable.ic_clock_have_ear)

                    // Strictly greater: with total 60 and current 60 the normal color is kept, at
                    // 61 the clock and title switch to color_FFB433.
                    if (PracticeDataCollectionUtil.instance.currentAnswerDuration > PracticeDataCollectionUtil.instance.totalAnswerDuration) {
                        drawable.setTint(ColorUtils.getColor(R.color.color_FFB433))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(drawable)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_FFB433))
                    } else {
                        drawable.setTint(ColorUtils.getColor(R.color.color_91A0B6))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(drawable)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))
                    }

                    binding.inTlwlTopToolbar.tvTitle.text =
                            DateTimeUtils.formatSecondsHms(PracticeDataCollectionUtil.instance.currentAnswerDuration)
                }
                delay(1000)
                PracticeDataCollectionUtil.instance.autoCurrentAnswerDuration()
            }
        }
    }

    override fun initEvents() {
        // The back arrow sends the quit-midway event and finishes, unless a recording is in
        // progress.
        binding.inTlwlTopToolbar.ivLeft.setOnSafeClick {
            // While recording, the first tap only stops the recorder; a second tap is needed to
            // actually leave. The quit-midway event is sent only when the tap leaves.
            if (oralClickListener?.isRecording() == true) {
                oralClickListener?.stopRecorder()
            } else {
                PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
                finish()
            }
        }

        // Same recording check as the back arrow: while recording, a tap only stops the recorder
        // and the menu does not open.
        binding.inTlwlTopToolbar.ivRight.setOnSafeClick {
            if (oralClickListener?.isRecording() == true) {
                oralClickListener?.stopRecorder()
            } else {
                showPracticeSettingsDialog()
            }
        }

        binding.inTlwlTopToolbar.favoriteFl.setOnSafeClick {
            // The fragment performs the change; the icon is refreshed later through
            // favoriteUpdateListener.
            practiceFragment?.handleFavorite()
        }

        binding.inTlwlTopToolbar.audioSpeedFl.setOnSafeClick {
            handleAudioSpeed()
        }
    }

    /**
     * Toggles between normal and half speed; any other value of audioSpeed would leave it
     * unchanged.
     */
    fun handleAudioSpeed() {
        when (audioSpeed) {
            1f -> {
                slowAudioSpeed()
            }
            0.5f -> {
                resetAudioSpeed()
            }
        }
    }

    /**
     * The view-answers entry is hidden and its callback does nothing; report errors opens the
     * feedback flow.
     */
    fun showPracticeSettingsDialog() {
        val dialog = PracticeSettingsDialog(
                isVisibleViewAnswers = false,
                onViewAnswersClick = { canShow -> },
                onReportErrorsClick = {
                    gotoFeedback()
                }
        )
        dialog.show(this)
    }

    /**
     * For "a,b" the list becomes [a, b]; when questionId is null the elvis branch finishes the
     * activity without adding a fragment.
     */
    private fun initFragment() {
        questionId?.split(",")
            ?.takeIf {
                it.isNotEmpty()
            }?.let {
                questionIdList.clear()
                // The ids are passed through toMutableList() before use, and the list is cleared
                // first so it never keeps ids from an earlier call.
                questionIdList.addAll(it.toMutableList())

                practiceFragment = TestPracticeFragment.newInstance().apply {
                    // Inside apply this is the fragment, so the fragment becomes the oral click
                    // listener.
                    oralClickListener = this
                    favoriteUpdateListener = this@PreviewPracticeActivity.favoriteUpdateListener

                    courseId = this@PreviewPracticeActivity.courseId
                    type = this@PreviewPracticeActivity.type
                    questionIdList = this@PreviewPracticeActivity.questionIdList
                }.also {
                    FragmentUtils.add(supportFragmentManager, it, R.id.fl_practise_container)
                }
            } ?: finish()
    }

    override fun receiveEvent(event: MessageEvent) {
        when (event.code) {
            "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE" -> {
                // The cast assumes the event data is a Boolean; any other type throws
                // ClassCastException. When it is true, the whole toolbar is hidden.
                val isZoom = event.data as Boolean
                binding.inTlwlTopToolbar.tlwlTopToolbar.visibility = if (isZoom) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * 点击输入框以外的区域时隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Only the initial touch of a gesture is checked; the event is always passed on to super,
        // so the keyboard handling never consumes the touch.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            if (PracticeCommonUtil.isShouldHideInput(currentFocus, ev)) {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onPause() {
        super.onPause()
        // Stops shared audio playback whenever the screen leaves the foreground.
        AudioPlayerManager.pause()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Sends quit-midway once per back press, ignoring auto-repeated key downs; super still
        // handles the key. Unlike the back arrow, this path does not check for an active
        // recording.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0 ) {
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        //清空
        PracticeDataCollectionUtil.instance.reset()

        // Restores normal speed on the shared player and speed helper so half speed does not
        // outlive this screen.
        resetAudioSpeed()

        super.onDestroy()
        isCounting = false
    }

    /**
     * Uses childQuestionId when it is not blank and the bean id otherwise, and sends "unknown" for
     * any blank field. businessType is 1 shl 4, which is 16. The JSON is stored under the current
     * bean id and practiceTag, and the same id and tag are then given to the feedback route.
     */
    fun gotoFeedback() {
        val questionId = if (currentPractiseBean?.childQuestionId.isNullOrBlank()) currentPractiseBean?.id else currentPractiseBean?.childQuestionId

        val practiceTag = "check_question-12"
        val feedbackBean = FeedbackBean(
                newsType = FeedbackNewsType.TYPE_2.type,
                content = GsonUtils.toJson(FeedbackContentInfoBean(
                        businessId = "local_practice",
                        businessName = "扫码本地做题",
                        businessType = 1 shl 4,
                        language = I18nExporter.getLanguageOr(),
                        pid = if (currentPractiseBean?.pid.isNullOrBlank()) "unknown" else currentPractiseBean?.pid,
                        questionCode = if (currentPractiseBean?.questionCode.isNullOrBlank()) "unknown" else currentPractiseBean?.questionCode,
                        questionId = if (questionId.isNullOrBlank()) "unknown" else questionId,
                        questionName = if (currentPractiseBean?.questionName.isNullOrBlank()) "unknown" else currentPractiseBean?.questionName,
                        subjectCode = if (currentPractiseBean?.subjectCode.isNullOrBlank()) "unknown" else currentPractiseBean?.subjectCode,
                        subjectName = if (currentPractiseBean?.subjectName.isNullOrBlank()) "unknown" else currentPractiseBean?.subjectName
                ))
        )

        PractiseBeanHelper.addValue(
                currentPractiseBean?.id ?: "",
                practiceTag,
                GsonUtils.toJson(feedbackBean)
        )

        AppRoutes.PractiseRoutes.navigateToFeedback(
                id = currentPractiseBean?.id ?: "",
                type = practiceTag
        )
    }

    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        // The progress text is shown on every report, even when the report carries no bean.
        binding.inTlwlTopToolbar.tvLeftTip.text = data.practiceProgressStr
        binding.inTlwlTopToolbar.tvLeftTip.visibility = View.VISIBLE
        data.mCurrentPractiseBean?.apply {
            currentPractiseBean = this

            showTopAudioBtn(this)

            // The question counts as a favorite when either the question itself or its child
            // question is marked.
            val isFavorite = collect == QuestionFavoriteEnum.STATE_FAVORITE.status || childCollect == QuestionFavoriteEnum.STATE_FAVORITE.status

            handleUpdateFavorite(isFavorite)
        }
    }

    fun handleUpdateFavorite(isFavorite: Boolean) {
        binding.inTlwlTopToolbar.favoriteIv.setImageDrawable(
                ContextCompat.getDrawable(
                        applicationContext,
                        if (isFavorite) R.drawable.parctice_ic_question_favorite_selected else R.drawable.practice_ic_question_favorite
                )
        )
    }

    /**
     * The speed button appears only for questions that have audio, and each such question starts
     * again at normal speed. For a question without audio the speed is left unchanged.
     */
    fun showTopAudioBtn(bean: PractiseBean) {
        val hasAudio = !bean.questionAudios.isNullOrEmpty()

        binding.inTlwlTopToolbar.audioSpeedFl.visibility = if (hasAudio) View.VISIBLE else View.GONE

        if (hasAudio) {
            resetAudioSpeed()
        }
    }

    fun slowAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed_enabled)
        audioSpeed = 0.5f
        AudioPlayerManager.setSpeed(audioSpeed)
        // The speed is applied to both the player and the speed helper under the "DEFAULT" key, so
        // the two stay in step.
        PlaybackSpeedHelper.setSpeed("DEFAULT", audioSpeed)
    }

    private fun resetAudioSpeed() {
        // Shares its steps with slowAudioSpeed, but sets 1.0 and the plain icon; it is also used
        // by showTopAudioBtn and onDestroy.
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed)
        audioSpeed = 1.0f
        AudioPlayerManager.setSpeed(audioSpeed)
        PlaybackSpeedHelper.setSpeed("DEFAULT", audioSpeed)
    }
}
