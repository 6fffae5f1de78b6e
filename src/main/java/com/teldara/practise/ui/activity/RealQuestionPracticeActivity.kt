/*
 * Hosts the real-question practice screen: the JSON string from the launching intent goes to a
 * RealQuestionPracticeFragment in the container, and the activity manages the shared top toolbar
 * around it. The fragment reports progress and the current question through onFragmentDataPassed.
 * That stores currentPractiseBean, which the feedback payload, the audio-speed button and the
 * favorite icon all read. Favorite changes come back through a listener object. When
 * PracticeDataCollectionUtil has a positive total answer duration, a coroutine writes the elapsed
 * time into the title once a second. Leaving by the back arrow or back key sends a quit-midway
 * event, and onDestroy resets the shared collection state and the playback speed.
 */
package com.teldara.practise.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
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
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.fx.common.util.DateTimeUtils
import com.cyvarix.taoliapp.fx.common.util.onClickDebounced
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
import com.teldara.practise.ui.fragment.RealQuestionPracticeFragment
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.model.MessageEvent

class RealQuestionPracticeActivity : BaseActivity<BaseViewModel, ActivityPracticeBinding>(),
    IFragmentInteractionListener {


    companion object {
        /**
         * Intent extra key written by launch and read back in initViews.
         */
        private const val JSON_DATA: String = "JSON_DATA"

        /**
         * The JSON string is passed through unchanged; this activity only forwards it to the
         * fragment.
         */
        fun launch(activity: Activity, jsonData: String) {
            val intent = Intent(activity, RealQuestionPracticeActivity::class.java)
            intent.putExtra(JSON_DATA, jsonData)
            activity.startActivity(intent)
        }
    }

    /**
     * Points at the same fragment instance as practiceFragment, seen through the oral interface so
     * toolbar taps can ask whether recording is active; null until initFragment runs.
     */
    private var iOralClickListener: IOralClickListener? = null
    private var practiceFragment: RealQuestionPracticeFragment? = null

    /**
     * Stays null until the fragment first passes data; until then gotoFeedback fills every field
     * with "unknown" and uses an empty business code.
     */
    private var currentPractiseBean: PractiseBean? = null
    private var jsonData: String = ""
    /**
     * Loop condition of the timer coroutine, set once in startCounting and cleared in onDestroy.
     */
    private var isStartCounting: Boolean = false

    /**
     * 练习更新收藏
     */
    private val onQuestionFavoriteUpdateListener = object : OnQuestionFavoriteUpdateListener {
        override fun updateFavorite(bean: PractiseBean?) {
            // Updates for a question other than the one shown are ignored; two null ids compare
            // equal in Kotlin, so they also pass.
            if (currentPractiseBean?.id == bean?.id) {
                // Only the parent collect flag is checked here: the fragment sets it to the state
                // the request just made, while childCollect keeps the state the question loaded with.
                handleUpdateFavorite(bean?.collect == QuestionFavoriteEnum.STATE_FAVORITE.status)
            }
        }
    }

    /**
     * 点击反馈icon
     */
    private fun gotoFeedback() {
        // Prefers the child question id when it is not blank, else the parent id; e.g. id "A",
        // childQuestionId "" gives "A", childQuestionId "B" gives "B".
        val questionCode =
            if (currentPractiseBean?.childQuestionId.isNullOrBlank()) {
                currentPractiseBean?.id
            } else {
                currentPractiseBean?.childQuestionId
            }
        val feedbackNewType = FeedbackNewsType.TYPE_2.type
        val appLocale = I18nExporter.getLanguageOr()
        // Each blank or null field is replaced by "unknown", so every string field of the payload
        // carries text.
        val kClassRouteName = if (questionCode.isNullOrBlank()) "unknown" else questionCode
        val kClassSessionId =
            if (currentPractiseBean?.pid.isNullOrBlank()) "unknown" else currentPractiseBean?.pid
        val kClassRoomSubjectCode =
            if (currentPractiseBean?.subjectCode.isNullOrBlank()) "unknown" else currentPractiseBean?.subjectCode
        val kClassRoomSubject =
            if (currentPractiseBean?.subjectName.isNullOrBlank()) "unknown" else currentPractiseBean?.subjectName
        val childQuestionCode =
            if (currentPractiseBean?.questionCode.isNullOrBlank()) "unknown" else currentPractiseBean?.questionCode
        val childQuestionTitle =
            if (currentPractiseBean?.questionName.isNullOrBlank()) "unknown" else currentPractiseBean?.questionName
        // The content bean is serialized first and then embedded as a string inside FeedbackBean,
        // which is serialized again, so the content is JSON nested as text inside JSON.
        val feedContent = GsonUtils.toJson(
            FeedbackContentInfoBean(
                businessId = "check_question",
                businessName = "HSK真题",
                businessType = 12,
                language = appLocale,
                pid = kClassSessionId,
                questionCode = childQuestionCode,
                questionId = kClassRouteName,
                questionName = childQuestionTitle,
                subjectCode = kClassRoomSubjectCode,
                subjectName = kClassRoomSubject
            )
        )
        val feedbackBean =
            GsonUtils.toJson(FeedbackBean(content = feedContent, newsType = feedbackNewType))
        // Always the parent id, even when the payload's questionId holds the child id.
        val businessCode = currentPractiseBean?.id.orEmpty()
        val screenTypeCode = "check_question-12"
        // The payload is stored under the same id and type pair that the route receives, and this
        // happens before navigation starts.
        PractiseBeanHelper.addValue(businessCode, screenTypeCode, feedbackBean)
        AppRoutes.PractiseRoutes.navigateToFeedback(
            id = businessCode,
            type = screenTypeCode
        )
    }

    /**
     * Only 1.0 and 0.5 are ever assigned, by resetAudioSpeed and slowAudioSpeed.
     */
    private var currentPlaybackSpeed: Float = 1.0f

    private fun handleAudioSpeed() {
        // Toggles between the two speeds: 1.0 becomes 0.5, and a second tap brings 0.5 back to
        // 1.0; any other value leaves the speed unchanged.
        when (currentPlaybackSpeed) {
            1f -> {
                slowAudioSpeed()
            }

            0.5f -> {
                resetAudioSpeed()
            }
        }
    }

    private fun initFragment() {
        // Needs jsonData already read from the intent, so initViews calls this only after reading
        // the extra.
        practiceFragment = RealQuestionPracticeFragment.newInstance(jsonData)
        iOralClickListener = practiceFragment
        // Favorite toggles done in the fragment report back through this listener, which redraws
        // the toolbar icon.
        practiceFragment?.favoriteUpdateListener = onQuestionFavoriteUpdateListener
        practiceFragment?.let {
            FragmentUtils.add(supportFragmentManager, it, R.id.fl_practise_container)
        }
    }

    /**
     * Icon, field, player and helper are updated together so the toggle in handleAudioSpeed sees
     * the same speed that is playing.
     */
    private fun resetAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed)
        currentPlaybackSpeed = 1.0f
        AudioPlayerManager.setSpeed(1.0f)
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    private fun showPracticeSettingsDialog() {
        // The checked-state callback is empty; only the second callback, which opens feedback, has
        // an effect.
        val dialog = PracticeSettingsDialog(
            true,
            { checked ->

            },
            {
                gotoFeedback()
            })
        dialog.show(this)
    }

    private fun showTopAudioBtn(currentPractiseBean: PractiseBean) {
        // Hides the speed button for questions without audio; when audio exists the speed goes
        // back to 1.0 on every question passed in.
        val empty = currentPractiseBean.questionAudios.isNullOrEmpty()
        binding.inTlwlTopToolbar.audioSpeedFl.isVisible = !empty
        if (!empty) {
            // 有音频时重置为正常倍速
            resetAudioSpeed()
        }
    }

    private fun slowAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed_enabled)
        currentPlaybackSpeed = 0.5f
        AudioPlayerManager.setSpeed(0.5f)
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    private fun startCounting() {
        // 总答题时长大于0时才开启计时
        isStartCounting = PracticeDataCollectionUtil.instance.totalAnswerDuration > 0
        // Runs in lifecycleScope, so the loop also stops when the activity is destroyed. Each pass
        // draws the current value, waits one second, then increments it.
        lifecycleScope.launch {
            while (isStartCounting) {
                withContext(Dispatchers.Main) {
                    val drawable = ResourceUtils.getDrawable(R.drawable.ic_clock_have_ear)
                    // Turns the clock and title to color_FFB433 once time runs past the total;
                    // e.g. total 600 and current 601 switches colors, while 600 keeps
                    // color_91A0B6.
                    if (PracticeDataCollectionUtil.instance.currentAnswerDuration > PracticeDataCollectionUtil.instance.totalAnswerDuration) {
                        drawable.setTint(ColorUtils.getColor(R.color.color_FFB433))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(drawable)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(
                            ColorUtils.getColor(
                                R.color.color_FFB433
                            )
                        )
                    } else {
                        drawable.setTint(ColorUtils.getColor(R.color.color_91A0B6))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(drawable)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(
                            ColorUtils.getColor(
                                R.color.color_91A0B6
                            )
                        )
                    }
                    binding.inTlwlTopToolbar.tvTitle.setText(
                        DateTimeUtils.formatSecondsHms(
                            PracticeDataCollectionUtil.instance.currentAnswerDuration
                        )
                    )
                }
                delay(1000L)
                // The increment comes after the delay, so the first draw shows the starting
                // duration.
                PracticeDataCollectionUtil.instance.autoCurrentAnswerDuration()
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 获得当前得到焦点的View
        if (MotionEvent.ACTION_DOWN == ev.action) {
            // Checked only on ACTION_DOWN, and the event is always passed on to super, so hiding
            // the keyboard never consumes the touch.
            if (PracticeCommonUtil.isShouldHideInput(currentFocus, ev)) {
                if (KeyboardUtils.isSoftInputVisible(this)) {
                    KeyboardUtils.hideSoftInput(this)
                }

            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 更新收藏状态
     */
    fun handleUpdateFavorite(isFavorite: Boolean) {
        // Picks the selected drawable for true and the normal one for false; both the listener and
        // onFragmentDataPassed call this.
        binding.inTlwlTopToolbar.favoriteIv.setImageDrawable(
            ContextCompat.getDrawable(
                applicationContext,
                if (isFavorite) R.drawable.parctice_ic_question_favorite_selected else R.drawable.practice_ic_question_favorite
            )
        )
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.leftBtnFl.onClickDebounced {
            // The quit-midway event is sent only when the tap leaves the page.
            // While recording, the first tap only stops the recorder; a second tap is needed to
            // leave.
            if (iOralClickListener?.isRecording() == true) {
                iOralClickListener?.stopRecorder()
            } else {
                PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
                finish()
            }
        }

        binding.inTlwlTopToolbar.ivRight.onClickDebounced {
            if (iOralClickListener?.isRecording() == true) {
                iOralClickListener?.stopRecorder()
            } else {
                showPracticeSettingsDialog()
            }
        }

        binding.inTlwlTopToolbar.favoriteFl.onClickDebounced {
            // The toggle runs in the fragment; the icon changes only when the fragment reports
            // back through favoriteUpdateListener.
            practiceFragment?.handleFavorite()
        }

        // 调整播放速度
        binding.inTlwlTopToolbar.audioSpeedFl.onClickDebounced {
            handleAudioSpeed()
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
        // A missing extra becomes an empty string and is still handed to the fragment.
        jsonData = intent.getStringExtra(JSON_DATA).orEmpty()

        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))

        // Both branches show the favorite and more buttons; only the clock icon, title color and
        // timer differ.
        if (PracticeDataCollectionUtil.instance.totalAnswerDuration > 0) {
            binding.inTlwlTopToolbar.ivTitleClock.isVisible = true
            binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))
            binding.inTlwlTopToolbar.favoriteFl.isVisible = true
            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
            binding.inTlwlTopToolbar.ivRight.isVisible = true

            startCounting()
        } else {
            binding.inTlwlTopToolbar.ivTitleClock.isVisible = false
            binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
            binding.inTlwlTopToolbar.tvTitle.setText("")
            binding.inTlwlTopToolbar.favoriteFl.isVisible = true
            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
            binding.inTlwlTopToolbar.ivRight.isVisible = true
        }

        // Runs last, after the toolbar is set up and jsonData is read.
        initFragment()
    }

    override fun onDestroy() {
        // Clears the shared duration state so that the next practice screen starts from fresh
        // values.
        PracticeDataCollectionUtil.instance.reset()
        resetAudioSpeed()
        super.onDestroy()
        isStartCounting = false
    }

    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        // Progress text comes from the fragment on every data pass.
        binding.inTlwlTopToolbar.tvLeftTip.text = data.practiceProgressStr
        binding.inTlwlTopToolbar.tvLeftTip.isVisible = true
        data.mCurrentPractiseBean?.let {
            currentPractiseBean = it
            showTopAudioBtn(it)
            // Counts as favorite when either the parent or the child flag is set, unlike the
            // listener, which checks only the parent flag.
            val isFavorite =
                it.collect == QuestionFavoriteEnum.STATE_FAVORITE.status || it.childCollect == QuestionFavoriteEnum.STATE_FAVORITE.status
            handleUpdateFavorite(isFavorite)
        }
    }

    /**
     * 按键监听
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 按下返回键，发送一个关闭页面事件
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            // Sent only for the first down event of the back key, not for repeats; super still
            // handles the key, so the page closes as usual.
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Stops audio whenever the screen leaves the foreground; nothing here resumes it.
        AudioPlayerManager.pause()
    }

    override fun receiveEvent(event: MessageEvent) {
        when (event.code) {
            "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE" -> {
                // The event data must be a Boolean, or the cast throws; the toolbar is hidden
                // while the zoom state is on.
                val isShow = event.data as Boolean
                binding.inTlwlTopToolbar.tlwlTopToolbar.isVisible = !isShow
            }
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
     * Turns on event bus delivery, without which receiveEvent is never called.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }
}
