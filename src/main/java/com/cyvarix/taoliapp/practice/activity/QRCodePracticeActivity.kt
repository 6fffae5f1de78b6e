/*
 * Runs a practice screen opened with a "qrid" route extra. It injects that extra into qrId, adds a
 * QRCodePracticeFragment to the container and registers itself as that fragment's favorite and
 * data listener. The fragment reports the current question through onFragmentDataPassed, which
 * stores practiseBean for later feedback and favorite updates. Toolbar clicks first check the
 * fragment's recording state. PracticeDataCollectionUtil.instance holds duration state that
 * initViews zeroes and onDestroy resets, and that state decides whether a title timer runs.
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
import app.route.RouterExt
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
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.cyvarix.taoliapp.fx.widget.binding.WrapperDialogFragment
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
import com.teldara.practise.ui.fragment.QRCodePracticeFragment
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.audio.PlaybackSpeedHelper
import app.strings.ResourceStrings
import ui.model.MessageEvent

@Route(path = "/app/practice/qrcode")
class QRCodePracticeActivity: BaseActivity<BaseViewModel, ActivityPracticeBinding>(),
    IFragmentInteractionListener{

    /**
     * Filled from the "qrid" extra by RouterExt.injectActivity and passed to the fragment as its
     * id, so injection must happen before initFragment; stays "" when the extra is absent.
     */
    @JvmField
    @Autowired(name = "qrid")
    var qrId: String = ""

    /**
     * Null until initFragment runs; until then, favorite clicks are dropped by the safe call.
     */
    private var fragment: QRCodePracticeFragment? = null

    /**
     * The same fragment seen through IOralClickListener, used only to ask whether it is recording
     * and to stop the recorder.
     */
    private var oralClickListener: IOralClickListener? = null

    /**
     * On every press, hides the soft keyboard when PracticeCommonUtil judges the touch to be away
     * from the focused view; the event is still passed to super, so the touch reaches its target
     * as usual.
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
     * Updates the toolbar icon only when the reported question has the same id as the one on
     * screen, so an update for another question leaves the icon alone.
     */
    private val favoriteListener = object :OnQuestionFavoriteUpdateListener{
        override fun updateFavorite(bean: PractiseBean?) {
            if (practiseBean?.id == bean?.id){
                val isFavorite = bean?.collect == QuestionFavoriteEnum.STATE_FAVORITE.status
                handleUpdateFavorite(isFavorite)
            }
        }
    }
    /**
     * Set by onFragmentDataPassed; while it is null, gotoFeedback falls back to "unknown" and ""
     * values.
     */
    private var practiseBean: PractiseBean? = null

    /**
     * Checked at the top of each pass of the startCounting loop; clearing it ends the loop at its
     * next check.
     */
    private var counting = false
    private var audioSpeed = 1.0f

    /**
     * Builds a FeedbackContentInfoBean in which every blank or missing field becomes "unknown",
     * serializes it to JSON as the content of a FeedbackBean, stores that JSON through
     * PractiseBeanHelper under the question id and key k, then navigates with the same id and key.
     * Example: childQuestionId "" and id "q1" gives questionId "q1".
     */
    private fun gotoFeedback() {
        // Prefer the child question id, fall back to the question id
        val realQuestionId = practiseBean?.childQuestionId?.takeIf {
            !it.isBlank()
        } ?: practiseBean?.id
        val type = FeedbackNewsType.TYPE_2.type
        val feedbackContentInfoBean = FeedbackContentInfoBean(
            businessId = "local_practice",
            businessName = "扫码本地做题",
            businessType = 16,
            language = I18nExporter.getLanguageOr(),
            pid = practiseBean?.pid?.takeIf { !it.isBlank() } ?: "unknown",
            questionCode = practiseBean?.questionCode.takeIf { !it.isNullOrBlank() } ?: "unknown",
            questionName = practiseBean?.questionName.takeIf { !it.isNullOrBlank() } ?: "unknown",
            questionId = realQuestionId.takeIf { !it.isNullOrBlank() } ?: "unknown",
            subjectCode = practiseBean?.subjectCode.takeIf { !it.isNullOrBlank() } ?: "unknown",
            subjectName = practiseBean?.subjectName.takeIf { !it.isNullOrBlank() } ?: "unknown",
        )
        val gson = GsonUtils.toJson(feedbackContentInfoBean)
        val feedbackBean = FeedbackBean(
            content = gson,
            newsType = type
        )
        // Must be the same key for addValue and navigateToFeedback; it joins the businessId and
        // businessType used above.
        val k = "local_practice-16"
        PractiseBeanHelper.addValue(practiseBean?.id ?: "", k, GsonUtils.toJson(feedbackBean))
        AppRoutes.PractiseRoutes.navigateToFeedback(
            id = practiseBean?.id ?: "",
            type = k,
        )
    }

    /**
     * The listener and id are set before FragmentUtils.add, so they are already in place when the
     * fragment is attached to R.id.fl_practise_container.
     */
    private fun initFragment(){
        fragment = QRCodePracticeFragment.newInstance().also{
            oralClickListener = it
            it.favoriteUpdateListener = favoriteListener
            it.id = qrId
            FragmentUtils.add(supportFragmentManager, it, R.id.fl_practise_container)
        }
    }

    /**
     * Returns speed to 1.0 in every place it is kept: the toolbar icon, this field, the audio
     * player and PlaybackSpeedHelper under "DEFAULT".
     */
    private fun resetAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed)
        audioSpeed = 1.0f
        AudioPlayerManager.setSpeed(1.0f)
        PlaybackSpeedHelper.setSpeed("DEFAULT", audioSpeed)
    }

    /**
     * Counts only when a total duration has been set. Each pass tints the clock and title with
     * color_FFB433 once the current duration exceeds the total, otherwise color_91A0B6, and shows
     * the current seconds as h:m:s. It then waits one second and advances the duration. Example:
     * total 60, current 61 gives color_FFB433. The coroutine lives in lifecycleScope.
     */
    private fun startCounting() {
        counting = PracticeDataCollectionUtil.instance.totalAnswerDuration > 0
        lifecycleScope.launch {
            // Refresh the timer in the title once a second while counting
            while (counting) {
                withContext(Dispatchers.Main) {
                    val drawable = ResourceUtils.getDrawable(R.drawable.ic_clock_have_ear)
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
                delay(1000L)
                PracticeDataCollectionUtil.instance.autoCurrentAnswerDuration()
            }
        }
    }

    /**
     * The view-answers entry is hidden; report-errors leads to gotoFeedback.
     */
    private fun showPracticeSettingsDialog() {
        PracticeSettingsDialog(isVisibleViewAnswers = false,
            onViewAnswersClick = {
            }, onReportErrorsClick = {
                gotoFeedback()
            }).show(this)
    }

    /**
     * Called from favoriteListener and from onFragmentDataPassed; these are the only paths in this
     * class that change the favorite icon.
     */
    fun handleUpdateFavorite(isFavorite: Boolean) {
        binding.inTlwlTopToolbar.favoriteIv.setImageDrawable(
            ContextCompat.getDrawable(
                applicationContext,
                if (isFavorite) R.drawable.parctice_ic_question_favorite_selected else R.drawable.practice_ic_question_favorite
            )
        )
    }

    override fun initEvents() {
        binding.inTlwlTopToolbar.ivLeft.setDebouncedClick {
            // While recording, the first click stops the recorder and keeps the screen open; a
            // second click is needed to leave. The quit event is sent only when the click leaves.
            if (oralClickListener?.isRecording() == true) {
                oralClickListener?.stopRecorder()
                return@setDebouncedClick
            }
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
            finish()
        }

        // The same stop-recording-first rule as the back button applies; only a click made while
        // nothing is recording opens the settings dialog.
        binding.inTlwlTopToolbar.ivRight.setDebouncedClick {
            if (oralClickListener?.isRecording() == true) {
                oralClickListener?.stopRecorder()
                return@setDebouncedClick
            }
            showPracticeSettingsDialog()
        }
        // The favorite action belongs to the fragment; the icon here changes only when the
        // fragment reports back through one of the two paths above.
        binding.inTlwlTopToolbar.favoriteFl.setDebouncedClick {
            fragment?.handleFavorite()
        }

    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)

        // Must run before initFragment so qrId holds the route extra when it is handed to the
        // fragment.
        RouterExt.injectActivity(this)

        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))

        // Both shared durations are zeroed before the check below, so this screen does not reuse
        // values left in the singleton.
        PracticeDataCollectionUtil.instance.totalAnswerDuration = 0
        PracticeDataCollectionUtil.instance.currentAnswerDuration = 0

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
            binding.inTlwlTopToolbar.tvTitle.text = ResourceStrings.getString(R.string.practise_wrong_question_tips)
            binding.inTlwlTopToolbar.favoriteFl.visibility = View.GONE
            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
            binding.inTlwlTopToolbar.ivRight.visibility = View.VISIBLE
        }

        initFragment()
    }

    /**
     * Handles only the zoom-change event: a true payload hides the whole toolbar and false shows
     * it again. Other event codes are ignored.
     */
    override fun receiveEvent(event: MessageEvent) {
        if(event.code == "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE"){
            val change = event.data as Boolean
            binding.inTlwlTopToolbar.tlwlTopToolbar.visibility  = if (!change) {
                View.VISIBLE
            }else {
                View.GONE
            }
        }
    }

    /**
     * Returning true opts this screen into the base activity's event delivery, which calls
     * receiveEvent.
     */
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Clears the shared collection state and restores normal audio speed before super; counting is
     * cleared afterwards so any timer loop exits at its next check.
     */
    public override fun onDestroy() {
        PracticeDataCollectionUtil.instance.reset()
        resetAudioSpeed()
        super.onDestroy()
        counting = false
    }

    /**
     * Pauses audio whenever the screen leaves the foreground, so playback does not continue behind
     * other screens.
     */
    override fun onPause() {
        super.onPause()
        AudioPlayerManager.pause()
    }
    override fun statusBarInit(){
        ImmersionBar.with(this).statusBarColor(R.color.color_F6F7F9).navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, .2f).init()
    }

    /**
     * Shows the progress text and remembers the current question. The icon is filled if either the
     * question or its child question is collected. Example: collect not favorite but childCollect
     * favorite gives the selected icon.
     */
    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        binding.inTlwlTopToolbar.tvLeftTip.text = data.practiceProgressStr
        binding.inTlwlTopToolbar.tvLeftTip.visibility = View.VISIBLE
        data.mCurrentPractiseBean?.let { question ->
            practiseBean = question
            var isFavorite = question.collect == QuestionFavoriteEnum.STATE_FAVORITE.status
            if (question.childCollect == QuestionFavoriteEnum.STATE_FAVORITE.status) {
                isFavorite = true
            }
            handleUpdateFavorite(isFavorite)
        }
    }

    /**
     * Sends the quit event once per back press: only on the first ACTION_DOWN, not on
     * auto-repeats. The key is still passed to super, so the default back handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN &&
            event.repeatCount == 0
        ) {
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY);
        }
        return super.onKeyDown(keyCode, event)
    }

}
