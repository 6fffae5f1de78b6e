/*
 * Hosts a practice screen that reads a course id and preview/progress flags from the launching
 * Intent, sets up the top toolbar for timed or untimed practice, and adds a
 * ThailandPracticeFragment to the container. The fragment reports progress text and the current
 * question back through onFragmentDataPassed, and the stored question feeds the error-report
 * feedback flow and the audio speed button. Close and menu taps first ask the fragment, through
 * IOralClickListener, whether it is recording. For timed practice a coroutine refreshes the title
 * once per second from the shared PracticeDataCollectionUtil counters, and onDestroy resets that
 * shared collector and the playback speed.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View.GONE
import android.view.View.VISIBLE

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.device.I18nExporter

import app.audio.PlaybackSpeedHelper

import app.route.AppRoutes

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ColorUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.DateTimeUtils
import com.cyvarix.taoliapp.fx.common.util.onThrottleClick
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
import com.teldara.practise.ui.fragment.ThailandPracticeFragment
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil

import app.strings.ResourceStrings

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import ui.model.MessageEvent

/**
 * @description 泰国千人计划
 */
class ThailandPracticeActivity : BaseActivity<BaseViewModel, ActivityPracticeBinding>(),
    IFragmentInteractionListener {

    companion object {
        private const val TAG = "ThailandPracticeActivity"

        /**
         * Intent extra keys written by launch and read back in initViews, so both sides must use
         * these same constants.
         */
        private const val COURSE_ID: String = "courseId"
        private const val IS_PREVIEW: String = "isPreview"
        private const val IS_UPDATE_LESSON_PROGRESS: String = "isUpdateLessonProgress"

        /**
         * A null courseId is written as a null extra, which initViews turns into an empty string.
         */
        fun launch(
            activity: Activity,
            courseId: String? = null,
            isPreview: Boolean = false,
            isUpdateLessonProgress: Boolean = false
        ) {
            val intent = Intent(activity, ThailandPracticeActivity::class.java)
            intent.putExtra(COURSE_ID, courseId)
            intent.putExtra(IS_PREVIEW, isPreview)
            intent.putExtra(IS_UPDATE_LESSON_PROGRESS, isUpdateLessonProgress)
            activity.startActivity(intent)
        }
    }

    /**
     * Set in initFragment to the same object as practiceFragment, so the safe calls in the click
     * handlers do nothing before the fragment exists.
     */
    private var iOralClickListener: IOralClickListener? = null

    private var practiceFragment: Fragment? = null

    // 播放倍速
    private var currentPlaybackSpeed: Float = 1.0f

    // 是否正在计时
    private var isStartCounting = false

    /**
     * Empty when the extra is missing, in which case gotoFeedback uses "thailand_practice" in its
     * place.
     */
    private var courseId = ""

    private var isPreview = false

    private var isUpdateLessonProgress = false

    /**
     * Builds the error-report payload from currentPractiseBean, stores it with PractiseBeanHelper
     * under the question id and businessValue, then navigates with that same pair. Any blank or
     * missing field becomes "unknown", and with no question yet the id is an empty string.
     */
    private fun gotoFeedback() {
        // Declared as a var because it is assigned inside the let block. A non-blank
        // childQuestionId is used before the question's own id.
        var questionId: String? = null
        currentPractiseBean?.let {
            questionId = if (!it.childQuestionId.isNullOrBlank()) {
                it.childQuestionId
            } else {
                it.id
            }
        }

        val newsType = FeedbackNewsType.TYPE_2.type
        val businessKey = "thailand_practice"
        val courseId =
            (if (this.courseId.isEmpty()) businessKey else this.courseId)
        // The suffix matches the 7 passed to FeedbackContentInfoBean. For example, courseId "c1"
        // gives "c1-7", and an empty courseId gives "thailand_practice-7".
        val businessValue = "${courseId}-7"
        val businessName = "泰国千人计划"
        val informationPplId = I18nExporter.getLanguageOr()
        val informationProjectOrgId = if (currentPractiseBean?.pid.isNullOrBlank()) {
            "unknown"
        } else {
            currentPractiseBean?.pid
        }
        val subjectCode = if (currentPractiseBean?.subjectCode.isNullOrBlank()) {
            "unknown"
        } else {
            currentPractiseBean?.subjectCode
        }
        val subjectName = if (currentPractiseBean?.subjectName.isNullOrBlank()) {
            "unknown"
        } else {
            currentPractiseBean?.subjectName
        }
        val questionContentId = if (currentPractiseBean?.questionCode.isNullOrBlank()) {
            "unknown"
        } else {
            currentPractiseBean?.questionCode
        }
        val questionContent = if (currentPractiseBean?.questionName.isNullOrBlank()) {
            "unknown"
        } else {
            currentPractiseBean?.questionName
        }

        val contentInfo = FeedbackContentInfoBean(
            courseId,
            businessName,
            7,
            language = informationPplId,
            pid = informationProjectOrgId,
            questionCode = questionContentId,
            questionId = if (questionId.isNullOrBlank()) "unknown" else questionId,
            questionName = questionContent,
            subjectCode = subjectCode,
            subjectName = subjectName
        )

        // The content is itself a JSON string, so sendDataJson holds contentInfo as an escaped
        // string nested inside the outer JSON.
        val feedbackBean = FeedbackBean(
            content = GsonUtils.toJson(contentInfo),
            newsType = newsType
        )
        val sendDataJson = GsonUtils.toJson(feedbackBean)
        val practiseId = currentPractiseBean?.id ?: ""
        // The navigation call carries only the id and type, which is the same pair used as the key
        // here, so the payload has to be stored before navigating.
        PractiseBeanHelper.addValue(
            practiseId, businessValue, sendDataJson
        )

        AppRoutes.PractiseRoutes.navigateToFeedback(
            id = practiseId,
            type = businessValue
        )
    }

    /**
     * 点击倍速按钮处理逻辑
     */
    private fun handleAudioSpeed() {
        // Toggles between the only two speeds that resetAudioSpeed and slowAudioSpeed set. Any
        // other value would make the tap do nothing.
        if (currentPlaybackSpeed == 1.0f) {
            slowAudioSpeed()
        } else if (currentPlaybackSpeed == 0.5f) {
            resetAudioSpeed()
        }
    }

    /**
     * Has to run after initViews has read the extras, because isPreview and isUpdateLessonProgress
     * are copied into the fragment only here, at creation.
     */
    private fun initFragment() {
        val fragment = ThailandPracticeFragment.newInstance()
        // 赋值到全局变量上
        iOralClickListener = fragment
        fragment.isPreview = isPreview
        fragment.isUpdateLessonProgress = isUpdateLessonProgress
        practiceFragment = fragment
        FragmentUtils.add(supportFragmentManager, fragment, R.id.fl_practise_container)
    }

    /**
     * 重置倍速
     */
    private fun resetAudioSpeed() {
        // Keeps four things in step: the icon, the local field, the player and
        // PlaybackSpeedHelper's "DEFAULT" entry.
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed)
        currentPlaybackSpeed = 1.0f
        AudioPlayerManager.setSpeed(currentPlaybackSpeed)
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    /**
     * 显示练习设置弹窗
     */
    private fun showPracticeSettingsDialog() {
        // Only the report-errors action leads anywhere, to gotoFeedback.
        PracticeSettingsDialog(
            isVisibleViewAnswers = true,
            onViewAnswersClick = {
            }, onReportErrorsClick = {
                gotoFeedback()
            }
        ).show(this)
    }

    /**
     * Called for every question the fragment passes up. A question with audio resets the speed to
     * 1.0, so a slow setting does not carry over to the next one. A question without audio hides
     * the button and leaves the speed as it is.
     */
    private fun showTopAudioBtn(mPractiseBean: PractiseBean) {
        val visibility = if (mPractiseBean.questionAudios.isNullOrEmpty()) {
            GONE
        } else {
            VISIBLE
        }

        binding.inTlwlTopToolbar.audioSpeedFl.visibility = visibility
        if (visibility == VISIBLE) {
            resetAudioSpeed()
        }
    }

    /**
     * 点击慢倍速
     */
    private fun slowAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed_enabled)
        currentPlaybackSpeed = 0.5f
        AudioPlayerManager.setSpeed(currentPlaybackSpeed)
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    /**
     * Stays null until the fragment passes a question.
     */
    private var currentPractiseBean: PractiseBean? = null

    /**
     * 答题计时，每秒刷新标题上的用时
     */
    private fun startCounting() {
        // 定时练习才开始计时
        isStartCounting = PracticeDataCollectionUtil.instance.totalAnswerDuration > 0
        // The loop runs only for timed practice, since isStartCounting is false when
        // totalAnswerDuration is 0. Each pass draws the current value, waits one second, and then
        // calls autoCurrentAnswerDuration, so the first frame shows the value as it stands at
        // start.
        lifecycleScope.launch {
            while (isStartCounting) {
                withContext(Dispatchers.Main) {
                    val drawable = ResourceUtils.getDrawable(R.drawable.ic_clock_have_ear)
                    // The check is strict. With a total of 600, a current value of 600 still gets
                    // the normal color and 601 switches to the color_FFB433 styling.
                    if (PracticeDataCollectionUtil.instance.currentAnswerDuration > PracticeDataCollectionUtil.instance.totalAnswerDuration) {
                        drawable.setTint(ColorUtils.getColor(R.color.color_FFB433))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(drawable)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_FFB433))
                    } else {
                        drawable.setTint(ColorUtils.getColor(R.color.color_91A0B6))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(drawable)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))
                    }
                    binding.inTlwlTopToolbar.tvTitle.text = DateTimeUtils.formatSecondsHms(
                        PracticeDataCollectionUtil.instance.currentAnswerDuration
                    )
                }
                delay(1000)
                PracticeDataCollectionUtil.instance.autoCurrentAnswerDuration()
            }
        }
    }

    /**
     * On ACTION_DOWN, the soft keyboard is hidden when PracticeCommonUtil judges that the touch
     * falls outside the focused view. The event is passed on in every case.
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

    override fun initEvents() {
        // 点击关闭按钮
        binding.inTlwlTopToolbar.leftBtnFl.onThrottleClick {
            // The quit-midway state is sent only when the tap leaves the page: while recording, the
            // tap only stops the recorder, and finishing takes a further tap.
            if (iOralClickListener?.isRecording() == true) {
                // While recording, the first tap only stops the recorder. The quit state and
                // finish need a later tap.
                iOralClickListener?.stopRecorder()
            } else {
                // 退出当前页面，即作为答题主动退出，发送 PracticeProcessState.STATE_QUIT_MIDWAY 状态
                PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
                finish()
            }
        }

        // 点击右边的按钮（三个小圆点）
        binding.inTlwlTopToolbar.ivRight.onThrottleClick {
            // This follows the same rule as the close button: stopping a recording comes before
            // opening the settings dialog.
            if (iOralClickListener?.isRecording() == true) {
                iOralClickListener?.stopRecorder()
            } else {
                showPracticeSettingsDialog()
            }
        }

        // 点击倍速按钮
        binding.inTlwlTopToolbar.audioSpeedFl.onThrottleClick {
            handleAudioSpeed()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // 获取“课程id”
        courseId = intent.getStringExtra(COURSE_ID) ?: ""
        isPreview = intent.getBooleanExtra(IS_PREVIEW, false)
        isUpdateLessonProgress = intent.getBooleanExtra(IS_UPDATE_LESSON_PROGRESS, false)
        // 设置背景
        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))

        // Uses the same condition that startCounting uses to run its loop, so the clock icon and
        // the timer appear together.
        val isTimed = PracticeDataCollectionUtil.instance.totalAnswerDuration > 0
        // 是定时练习
        if (isTimed) {
            binding.inTlwlTopToolbar.ivTitleClock.visibility = VISIBLE
            binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))
            // 点击右侧的按钮，设置三个点图标
            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
            binding.inTlwlTopToolbar.ivRight.visibility = VISIBLE
            startCounting()
        } else { // 非定时练习
            binding.inTlwlTopToolbar.ivTitleClock.visibility = GONE
            binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
            binding.inTlwlTopToolbar.tvTitle.text =
                ResourceStrings.getString(R.string.practice_question_title)

            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)

            binding.inTlwlTopToolbar.ivRight.visibility = VISIBLE
        }

        initFragment()
    }

    override fun onDestroy() {
        // The collector is a shared singleton, so it is cleared here so that the next practice
        // session starts from zero.
        PracticeDataCollectionUtil.instance.reset()
        // 重置倍速
        resetAudioSpeed()
        super.onDestroy()
        // 关闭计时
        isStartCounting = false
    }

    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        // The progress text is always shown. The stored question changes only when the data
        // carries a non-null one.
        binding.inTlwlTopToolbar.tvLeftTip.text = data.practiceProgressStr
        binding.inTlwlTopToolbar.tvLeftTip.visibility = VISIBLE
        data.mCurrentPractiseBean?.let {
            // 1、保存当前题目
            currentPractiseBean = it
            // 2、显示/隐藏播放按钮
            showTopAudioBtn(it)
        }
    }

    /**
     * 监听返回键
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // QUIT_MIDWAY is sent only on the first down event, because a held key repeats with
        // repeatCount above 0. Default handling then proceeds as usual.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // 是按下了
            if (event.action == KeyEvent.ACTION_DOWN) {
                // 如果是第一次
                if (event.repeatCount == 0) {
                    // 表示主动退出
                    PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing audio while the screen is not in the foreground.
        AudioPlayerManager.pause()
    }

    override fun receiveEvent(event: MessageEvent) {
        // Other event codes are ignored. For this code the data is read as a Boolean, and true
        // hides the whole toolbar.
        if (event.code == "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE") {
            // 是否缩放
            val isZoom = event.data as Boolean
            // 更改topBar显示/隐藏
            binding.inTlwlTopToolbar.tlwlTopToolbar.visibility = if (isZoom) GONE else VISIBLE
        }
    }

    /**
     * 初始化状态栏样式
     */
    override fun statusBarInit() {
        // The bar colors match the toolbar background set in initViews, and dark status bar icons
        // are requested.
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_F6F7F9)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
