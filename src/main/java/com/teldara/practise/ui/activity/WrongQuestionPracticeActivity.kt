/*
 * Hosts the wrong-question practice screen. It styles the toolbar, adds a
 * WrongQuestionPracticeFragment for courseId, and works with that fragment in two directions. The
 * fragment pushes progress and the current question through onFragmentDataPassed, which updates
 * the toolbar and currentPractiseBean. Toolbar taps first ask the fragment, held as
 * IOralClickListener, to stop any active recording. The settings dialog leads to gotoFeedback,
 * which stores a JSON payload with PractiseBeanHelper and then navigates to feedback using the
 * same id and type keys.
 */
package com.teldara.practise.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.audio.PlaybackSpeedHelper
import ui.model.MessageEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.setOnSingleClickListener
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
import com.teldara.practise.ui.fragment.WrongQuestionPracticeFragment
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import app.device.I18nExporter
import app.strings.ResourceStrings
import app.route.AppRoutes
import app.route.RouterExt

@Route(path = "/newPractise/WrongQuestionPractice")
class WrongQuestionPracticeActivity : BaseActivity<BaseViewModel, ActivityPracticeBinding>(),
    IFragmentInteractionListener {
    /**
     * The injector shown above sets this from the "courseId" extra and leaves it null when the
     * extra is absent. The null case falls back to defaultCourseId only in gotoFeedback.
     */
    @Autowired(name = "courseId")
    @JvmField
    var courseId: String? = null
    /**
     * Holds the same object as practiceFragment, so recording checks go straight to the practice
     * fragment.
     */
    private var iOralClickListener: IOralClickListener? = null

    private var practiceFragment: Fragment? = null

    /**
     * Holds only 1.0f or 0.5f, because handleAudioSpeed switches between exactly these two values.
     */
    private var currentPlaybackSpeed = 1.0f


    /**
     * Stays null until the fragment first reports a question. Until then, gotoFeedback fills the
     * question fields with "unknown" and passes an empty id.
     */
    private var currentPractiseBean: PractiseBean? = null


    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Must run before initFragment, which reads courseId when it builds the fragment.
        RouterExt.injectActivity(this)
        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))
        binding.inTlwlTopToolbar.ivTitleClock.isVisible = false
        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.inTlwlTopToolbar.tvTitle.text = ResourceStrings.getString(R.string.practise_wrong_question_tips)
        binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
        binding.inTlwlTopToolbar.ivRight.isVisible = true
        initFragment()
    }

    private fun initFragment() {
        val newInstance = WrongQuestionPracticeFragment.newInstance(courseId)
        iOralClickListener = newInstance
        practiceFragment = newInstance
        practiceFragment?.let {
            FragmentUtils.add(supportFragmentManager, it, R.id.fl_practise_container)
        }
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.leftBtnFl.setOnSingleClickListener {
            // While a recording is in progress, the first tap only stops it. A second tap then
            // closes the screen.
            if (iOralClickListener?.isRecording() == true) {
                iOralClickListener?.stopRecorder()
            } else {
                finish()
            }
        }

        binding.inTlwlTopToolbar.ivRight.setOnSingleClickListener {
            if (iOralClickListener?.isRecording() == true) {
                iOralClickListener?.stopRecorder()
            } else {
                showPracticeSettingsDialog()
            }
        }

        binding.inTlwlTopToolbar.audioSpeedFl.setOnSingleClickListener {
            handleAudioSpeed()
        }
    }


    private fun showPracticeSettingsDialog() {
        // The first callback does nothing. The second opens the feedback flow.
        PracticeSettingsDialog(
            false,
            {},
            {
                gotoFeedback()
            }).show(this)
    }

    /**
     * 去反馈界面
     */
    private fun gotoFeedback() {
        // A non-blank childQuestionId takes priority. For example, childQuestionId "" with id "q7"
        // gives "q7".
        val newsId = currentPractiseBean?.childQuestionId.takeIf {
            !it.isNullOrBlank()
        } ?: currentPractiseBean?.id

        val feedbackNewsType = FeedbackNewsType.TYPE_2.type

        // courseId is tested with isNullOrEmpty, so a blank but non-empty value such as " " is
        // sent unchanged, while null or "" becomes "thailand_wrong_question".
        val feedbackSourceParams = FeedbackContentInfoBean(
            businessId = courseId.takeIf { !it.isNullOrEmpty() } ?: defaultCourseId(),
            businessName = "\u6cf0\u56fd\u9879\u76ee\u9519\u9898\u672c",
            businessType = 9,
            language = I18nExporter.getLanguageOr(),
            pid = currentPractiseBean?.pid
                .takeIf { !it.isNullOrBlank() }
                ?: "unknown",
            questionCode = currentPractiseBean?.questionCode.takeIf {
                !it.isNullOrBlank()
            }
                ?: "unknown",
            questionId = newsId.takeIf {
                !it.isNullOrBlank()
            }
                ?: "unknown",
            questionName = currentPractiseBean?.questionName.takeIf {
                !it.isNullOrBlank()
            }
                ?: "unknown",
            subjectCode = currentPractiseBean?.subjectCode.takeIf {
                !it.isNullOrBlank()
            }
                ?: "unknown",
            subjectName = currentPractiseBean?.subjectName.takeIf {
                !it.isNullOrBlank()
            }
                ?: "unknown"
        )

        // The content field is itself a JSON string, so the source info ends up encoded twice
        // inside the outer JSON.
        val feedbackData = GsonUtils.toJson(
            FeedbackBean(
                content = GsonUtils.toJson(feedbackSourceParams),
                newsType = feedbackNewsType
            )
        )

        val questionId = currentPractiseBean?.id ?: ""
        // For example, courseId "c12" gives "c12-9", and a null courseId gives
        // "thailand_wrong_question-9".
        val presentSurface = "${courseId.takeIf { !it.isNullOrEmpty() } ?: defaultCourseId()}-9"

        // The payload is stored under the same id and type that are passed to navigateToFeedback,
        // so that screen can find it with that pair. This call has to come first.
        PractiseBeanHelper.addValue(
            id = questionId,
            type = presentSurface,
            value = feedbackData
        )

        AppRoutes.PractiseRoutes.navigateToFeedback(
            id = questionId,
            type = presentSurface
        )
    }

    private fun defaultCourseId() = "thailand_wrong_question"

    private fun handleAudioSpeed() {
        // An exact float match is used. Any speed other than these two values leaves the state
        // unchanged.
        when (currentPlaybackSpeed) {
            1.0f -> slowAudioSpeed()
            0.5f -> resetAudioSpeed()
        }
    }

    private fun slowAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed_enabled)
        currentPlaybackSpeed = 0.5f
        AudioPlayerManager.setSpeed(currentPlaybackSpeed)
        // Records the speed under the "DEFAULT" key alongside the player itself, so the two stay
        // in step.
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    private fun resetAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed)
        currentPlaybackSpeed = 1.0f
        AudioPlayerManager.setSpeed(currentPlaybackSpeed)
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    override fun onDestroy() {
        // Restores normal speed on the shared AudioPlayerManager and PlaybackSpeedHelper, so the
        // half speed does not carry over after this screen closes.
        resetAudioSpeed()
        super.onDestroy()
    }

    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        binding.inTlwlTopToolbar.tvLeftTip.text = data.practiceProgressStr
        binding.inTlwlTopToolbar.tvLeftTip.isVisible = true

        // A null bean keeps the previous question and the current audio-button state.
        data.mCurrentPractiseBean?.let {
            currentPractiseBean = it
            showTopAudioBtn(it)
        }
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.action == MotionEvent.ACTION_DOWN) { // 点击输入框外部时收起软键盘
            if (PracticeCommonUtil.isShouldHideInput(currentFocus, ev)) {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the tap.
        return super.dispatchTouchEvent(ev)
    }

    override fun statusBarInit() {
        // Uses the same color as the toolbar background set in initViews, with dark status-bar
        // icons.
        ImmersionBar.with(this).statusBarColor(R.color.color_F6F7F9).navigationBarColor(R.color.color_F6F7F9).statusBarDarkFont(true, 0.2f)
            .init()
    }

    private fun showTopAudioBtn(mCurrentPractiseBean: PractiseBean) {
        // The speed button appears only for questions that have audio. Each such question starts
        // again at 1.0f.
        val hasAudio = !mCurrentPractiseBean.questionAudios.isNullOrEmpty()
        binding.inTlwlTopToolbar.audioSpeedFl.visibility =
            if (hasAudio) View.VISIBLE else View.GONE
        if (hasAudio) {
            resetAudioSpeed()
        }
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun receiveEvent(event: MessageEvent) {
        when (event.code) {
            "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE" -> {
                // true hides the whole toolbar, and false shows it again.
                val isZoom = event.data as Boolean
                binding.inTlwlTopToolbar.tlwlTopToolbar.visibility =
                    if (isZoom) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first down event of a back press reports a midway quit, so a held key does not
        // send repeated events. Default back handling still runs afterwards.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            PracticeDataBusUtil.sendPracticeProcessStateEvent(
                PracticeProcessState.STATE_QUIT_MIDWAY
            )
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the screen leaves the foreground.
        AudioPlayerManager.pause()
    }

}
