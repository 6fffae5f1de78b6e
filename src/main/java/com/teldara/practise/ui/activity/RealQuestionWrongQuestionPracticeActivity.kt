/*
 * Hosts the wrong-answer practice screen for past exam questions: it builds and styles a top
 * toolbar, adds one practice fragment to the container and mirrors that fragment's state in the
 * toolbar. The fragment reports progress and the current question through onFragmentDataPassed,
 * and that call sets currentPractiseBean, which later drives the favorite icon, the audio-speed
 * button and the feedback report. Toolbar taps go back to the fragment (favorite) or through
 * iOralClickListener (recording checks). Playback speed is kept in currentPlaybackSpeed and pushed
 * to both AudioPlayerManager and PlaybackSpeedHelper, and it is reset to 1.0 on each new audio
 * question and on destroy.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.audio.PlaybackSpeedHelper
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.clickWithDebounce
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.ixrotor.library.mvvm.viewmodel.BaseViewModel
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.common.business.bean.FeedbackContentInfoBean
import com.teldara.common.business.enums.FeedbackNewsType
import com.teldara.practise.R
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.PracticeActivityRealQuestionWrongQuestionPracticeBinding
import com.teldara.practise.dialog.PracticeSettingsDialog
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IFragmentInteractionListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.ui.fragment.RealQuestionWrongQuestionPracticeFragment
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import app.device.I18nExporter
import ui.model.MessageEvent
import app.strings.ResourceStrings
import app.route.AppRoutes
import app.route.RouterExt

/**
 * 描述: 真题错题本做题页面
 */
class RealQuestionWrongQuestionPracticeActivity :
    BaseActivity<BaseViewModel, PracticeActivityRealQuestionWrongQuestionPracticeBinding>(),
    IFragmentInteractionListener {

    /**
     * Null until the fragment first passes a question; while null, gotoFeedback reports every
     * field as "unknown" and uses an empty id.
     */
    private var currentPractiseBean: PractiseBean? = null
    /**
     * While this is null, the back and more buttons never stop a recording: isRecording() == true
     * is false, so they finish or open the dialog directly.
     */
    private var iOralClickListener: IOralClickListener? = null
    private var practiceFragment: RealQuestionWrongQuestionPracticeFragment? = null
    /**
     * Read from the launch intent, defaulting to 0, and handed unchanged to the fragment.
     */
    private var type = 0
    /**
     * Only ever 1.0 or 0.5, because only slowAudioSpeed and resetAudioSpeed assign it.
     */
    private var currentPlaybackSpeed: Float = 1.0f

    /**
     * Lets the fragment push favorite changes back. Only collect is compared here, and updates for
     * any other question id are ignored.
     */
    private val onQuestionFavoriteUpdateListener = object : OnQuestionFavoriteUpdateListener {
        override fun updateFavorite(
            bean: PractiseBean?
        ) {
            if (currentPractiseBean?.id == bean?.id) {
                handleUpdateFavorite(bean?.collect == QuestionFavoriteEnum.STATE_FAVORITE.status)
            }
        }
    }

    companion object {
        private const val TYPE = "TYPE"

        /**
         * The type travels as an Int extra under TYPE, which initViews reads back.
         */
        fun launch(activity: Activity, type: Int) {
            val intent = Intent(activity, RealQuestionWrongQuestionPracticeActivity::class.java)
            intent.putExtra(TYPE, type)
            activity.startActivity(intent)
        }
    }

    override fun isRegisterEventBus(): Boolean = true

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        RouterExt.injectActivity(this@RealQuestionWrongQuestionPracticeActivity)
        type = intent.getIntExtra(TYPE, 0)
        // The favorite container is always shown. The audio-speed container is left to
        // showTopAudioBtn, which decides per question.
        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))
        binding.inTlwlTopToolbar.ivTitleClock.isVisible = false
        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        binding.inTlwlTopToolbar.tvTitle.text = ResourceStrings.getString(R.string.practise_wrong_question_tips)
        binding.inTlwlTopToolbar.favoriteFl.visibility = View.VISIBLE
        binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
        binding.inTlwlTopToolbar.ivRight.isVisible = true
        initFragment()
    }

    /**
     * The fragment keeps the activity's favorite listener, so favorite toggles made inside it
     * update this toolbar icon.
     */
    private fun initFragment() {
        val fragment = RealQuestionWrongQuestionPracticeFragment.newInstance(type).apply {
            iOralClickListener = this
            favoriteUpdateListener = onQuestionFavoriteUpdateListener
        }
        practiceFragment = fragment
        FragmentUtils.add(supportFragmentManager, fragment, R.id.fl_practise_container)
    }

    override fun statusBarInit() =
        ImmersionBar.with(this@RealQuestionWrongQuestionPracticeActivity)
            .statusBarColor(R.color.color_F6F7F9)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init()

    override fun initEvents() {
        // While recording, the first tap only stops the recorder and a second tap is needed to
        // leave. The more button below follows the same rule.
        binding.inTlwlTopToolbar.leftBtnFl.clickWithDebounce {
            if (iOralClickListener?.isRecording() == true) {
                iOralClickListener?.stopRecorder()
            } else {
                finish()
            }
        }

        binding.inTlwlTopToolbar.ivRight.clickWithDebounce {
            if (iOralClickListener?.isRecording() == true) {
                iOralClickListener?.stopRecorder()
            } else {
                showPracticeSettingsDialog()
            }
        }

        binding.inTlwlTopToolbar.favoriteFl.clickWithDebounce {
            practiceFragment?.handleFavorite()
        }
        binding.inTlwlTopToolbar.audioSpeedFl.clickWithDebounce {
            handleAudioSpeed()
        }
    }

    /**
     * Choosing report errors opens the feedback flow for the current question.
     */
    private fun showPracticeSettingsDialog() {
        PracticeSettingsDialog(
            isVisibleViewAnswers = true,
            onViewAnswersClick = {
            },
            onReportErrorsClick = {
                gotoFeedback()
            }
        ).show(this@RealQuestionWrongQuestionPracticeActivity)
    }

    private fun gotoFeedback() {
        // Prefers the child question id when it is non-blank. For example, childQuestionId "" and
        // id "42" gives "42".
        val questionId: String? =
            if (currentPractiseBean?.childQuestionId == null || currentPractiseBean?.childQuestionId.orEmpty()
                    .isBlank()
            ) {
                currentPractiseBean?.id
            } else {
                currentPractiseBean?.childQuestionId
            }

        // This local type shadows the activity's type field and holds the feedback news type, not
        // the practice type.
        val type = FeedbackNewsType.TYPE_2.type
        val phoneNumber = I18nExporter.getLanguageOr()

        //"questionId": "18888888", //问题id
        val questionIdStr = if (questionId.isNullOrBlank() || questionId.isNullOrBlank()) {
            "unknown"
        } else {
            questionId
        }
        //"paperId": "10012" 试卷id
        val paperIdStr = if (currentPractiseBean?.pid.isNullOrBlank()) {
            "unknown"
        } else {
            currentPractiseBean?.pid
        }
        //"subject": "k_math" //科目码
        val subjectCodeStr =
            if (currentPractiseBean?.subjectCode.isNullOrBlank()) {
                "unknown"
            } else {
                currentPractiseBean?.subjectCode
            }
        //"subjectName": "k_math" //科目名称
        val subjectNameStr =
            if (currentPractiseBean?.subjectName.isNullOrBlank()) {
                "unknown"
            } else {
                currentPractiseBean?.subjectName
            }
        //"suite": "whole" //问题层级码：
        val suiteStr = if (currentPractiseBean?.questionCode.isNullOrBlank()) {
            "unknown"
        } else {
            currentPractiseBean?.questionCode
        }
        //"suiteName": "whole" //问题层级名字
        val suiteNameStr =
            if (currentPractiseBean?.questionName.isNullOrBlank()) {
                "unknown"
            } else {
                currentPractiseBean?.questionName
            }

        // The content bean is serialized to a JSON string first and then placed as a string field
        // inside FeedbackBean, so the stored payload nests one JSON document inside another.
        val feedbackContentInfo = GsonUtils.toJson(
            FeedbackContentInfoBean(
                businessId = "check_question",
                businessName = "真题错题本",
                businessType = 14,
                language = phoneNumber,
                pid = paperIdStr,
                questionCode = suiteStr,
                questionName = suiteNameStr,
                questionId = questionIdStr,
                subjectCode = subjectCodeStr,
                subjectName = subjectNameStr,
            )
        )

        val gson = GsonUtils.toJson(
            FeedbackBean(
                newsType = type,
                content = feedbackContentInfo
            )
        )

        // A missing id becomes "", which then acts as the storage key and the route id.
        val quesPosId = currentPractiseBean?.id ?: ""
        // The payload is stored before navigating, under the same id and "check_question-14" type
        // that are passed to navigateToFeedback, so both pairs must stay identical.
        PractiseBeanHelper.addValue(
            "${quesPosId}",
            "check_question-14",
            gson
        )
        AppRoutes.PractiseRoutes.navigateToFeedback(id = quesPosId,
            type = "check_question-14")
    }

    /**
     * Each progress update shows the left tip. The question-dependent toolbar parts change only
     * when a bean is present, so a null bean keeps the previous question's state.
     */
    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        binding.inTlwlTopToolbar.tvLeftTip.text = data.practiceProgressStr
        binding.inTlwlTopToolbar.tvLeftTip.isVisible = true
        data.mCurrentPractiseBean?.let {
            currentPractiseBean = it
            showTopAudioBtn(it)
            // A question counts as favorited if either its own or its child's collect flag matches
            // the favorite status.
            val isFavorite = (it.collect == QuestionFavoriteEnum.STATE_FAVORITE.status
                    || it.childCollect == QuestionFavoriteEnum.STATE_FAVORITE.status)
            handleUpdateFavorite(isFavorite)
        }
    }

    fun handleUpdateFavorite(isFavorite: Boolean) {
        binding.inTlwlTopToolbar.favoriteIv.setImageDrawable(
            ContextCompat.getDrawable(
                applicationContext,
                if (isFavorite) {
                    R.drawable.parctice_ic_question_favorite_selected
                }else{
                    R.drawable.practice_ic_question_favorite
                }
            )
        )
    }

    /**
     * Toggles between the two speeds: 1.0 becomes 0.5 and 0.5 becomes 1.0. Any other value would
     * leave the tap doing nothing.
     */
    private fun handleAudioSpeed() {
        when (currentPlaybackSpeed) {
            1.0f -> {
                slowAudioSpeed()
            }

            0.5f -> {
                resetAudioSpeed()
            }
        }
    }

    /**
     * The icon, the field and both audio helpers must be updated together, or the button state and
     * the actual playback speed drift apart.
     */
    private fun slowAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed_enabled)
        currentPlaybackSpeed = 0.5f
        AudioPlayerManager.setSpeed(currentPlaybackSpeed)
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    private fun resetAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed)
        currentPlaybackSpeed = 1.0f
        AudioPlayerManager.setSpeed(currentPlaybackSpeed)
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    /**
     * The button is hidden when questionAudios is null or empty. Showing it for an audio question
     * resets speed to 1.0, so a slowed speed never carries over to the next question.
     */
    private fun showTopAudioBtn(bean: PractiseBean) {
        val gone = bean?.questionAudios == null || (bean?.questionAudios?.isEmpty() ?: false)
        binding.inTlwlTopToolbar.audioSpeedFl.isVisible = !gone
        if (!gone) {
            resetAudioSpeed()
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        when (event.code) {
            "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE" -> {
                // The event data must be a Boolean. True, meaning the edit text is zoomed, hides
                // the whole toolbar, and false shows it again.
                val zoom = event.data as Boolean
                binding.inTlwlTopToolbar.tlwlTopToolbar.isVisible = !zoom
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops audio when the screen leaves the foreground, so playback does not continue behind
        // other screens.
        AudioPlayerManager.pause()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first down event of a back press sends the quit-midway state, so holding the
        // key sends it once. The key is still passed to super, so normal back handling goes ahead.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            // 物理返回按钮被点击
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Checks only on ACTION_DOWN, so a single tap outside the focused input hides the keyboard
        // once instead of on every move event.
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (PracticeCommonUtil.isShouldHideInput(currentFocus, event)) {
                if (KeyboardUtils.isSoftInputVisible(this@RealQuestionWrongQuestionPracticeActivity)) {
                    KeyboardUtils.hideSoftInput(this@RealQuestionWrongQuestionPracticeActivity)
                }
            }
        }
        // The touch is always passed on, so hiding the keyboard never swallows the tap itself.
        return super.dispatchTouchEvent(event)
    }

    override fun onDestroy() {
        // Restores 1.0 in both audio helpers before teardown, so the shared player is not left at
        // 0.5 for later screens.
        resetAudioSpeed()
        super.onDestroy()
    }

}
