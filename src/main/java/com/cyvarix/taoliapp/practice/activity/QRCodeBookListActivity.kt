/*
 * Hosts the practice screen for a book's question list: it asks the view model for the questions
 * of the routed book, then shows either a part-intro fragment or the question-list fragment,
 * depending on the part held in the shared PracticeDataCollectionUtil. The fragments report back
 * through onFragmentDataPassed and the favorite listener, and the activity updates the toolbar's
 * progress text, favorite icon and answer timer. Quit, settings and back taps first stop any
 * running recording, then finish the screen, open settings or go through the draft-aware exit
 * dialog. The shared collection state and the audio speed are reset when the activity is
 * destroyed.
 */
package com.cyvarix.taoliapp.practice.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import app.audio.PlaybackSpeedHelper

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
import com.cyvarix.taoliapp.fx.common.util.click
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.common.business.bean.FeedbackContentInfoBean
import com.teldara.common.business.enums.FeedbackNewsType
import com.teldara.practise.R
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.HskCourseQuestionBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.bean.ResponseResultsBean
import com.teldara.practise.databinding.ActivityPracticeBinding
import com.teldara.practise.dialog.PracticeSettingsDialog
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.event.PracticeProcessEvent
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IFragmentInteractionListener
import com.teldara.practise.inter.IOralClickListener
import com.teldara.practise.manager.PracticeDraftManager
import com.teldara.practise.ui.fragment.DiscoverPractisePartFragment
import com.teldara.practise.ui.fragment.QRCodeBookListFragment
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.QRCodeBookListViewModel

import app.device.I18nExporter

import ui.model.MessageEvent

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

import app.strings.StringResources

import app.route.AppRoutes
import app.route.RouterExt

/**
 * 书籍题目列表
 */
@Route(path = "/app/excercise/book_list")
class QRCodeBookListActivity : BaseActivity<QRCodeBookListViewModel, ActivityPracticeBinding>(),
    IFragmentInteractionListener {

    /**
     * Only one instance is kept: showBookListFragment removes the old one before adding a new one,
     * while the part screens only hide it.
     */
    private var bookListFragment: QRCodeBookListFragment? = null
    /**
     * Hidden rather than removed when the list returns, so the same part screen can be shown
     * again. It is replaced only when a next part is requested.
     */
    private var partFragment: DiscoverPractisePartFragment? = null

    /**
     * Points at the current book list fragment, so quit and settings taps can ask it whether it is
     * recording.
     */
    private var oralClickListener: IOralClickListener? = null

    //计算做题在线时间
    private var counting: Boolean = false

    /**
     * Set from the fragment's progress callback. The favorite filter and the feedback payload both
     * read it.
     */
    private var currentPractise: PractiseBean? = null

    /**
     * 退出时确认弹窗
     */
    private var exitDialog: ConfirmDialog? = null

    /**
     * Only ever set back to 1.0 here, in resetAudioSpeed.
     */
    private var audioSpeed: Float = 1.0f

    /**
     * Filled by RouterExt.injectActivity in initViews. It stays empty when no "book_id" extra is
     * routed.
     */
    @Autowired(name = "book_id")
    @JvmField
    var bookId: String = ""

    /**
     * 题目收藏的回调
     */
    private val favoriteListener = object : OnQuestionFavoriteUpdateListener {
        // Beans for other questions are ignored, so the toolbar icon always reflects the question
        // on screen.
        override fun updateFavorite(bean: PractiseBean?) {
            if (currentPractise?.id == bean?.id) {
                handleUpdateFavorite(
                    bean?.collect == QuestionFavoriteEnum.STATE_FAVORITE.status
                )
            }
        }

    }

    /**
     * 保存反馈信息并跳转到反馈页面
     */
    private fun gotoFeedback() {
        // Prefers the child question id when it is non-blank. For example, childQuestionId "" with
        // id "q1" gives "q1".
        val questionId = if (currentPractise?.childQuestionId.isNullOrBlank()) {
            currentPractise?.id
        } else {
            currentPractise?.childQuestionId
        }
        val feedbackType = FeedbackNewsType.TYPE_2.type
        val envInfo = I18nExporter.getLanguageOr()
        // Every null or blank field is written as "unknown", so the JSON never carries empty
        // values.
        val content = GsonUtils.toJson(
            FeedbackContentInfoBean(
                "local_practice",
                "\u626b\u7801\u672c\u5730\u505a\u9898",
                16,
                language = envInfo,
                pid = currentPractise?.pid?.takeUnless { it.isBlank() } ?: "unknown",
                questionCode = currentPractise?.questionCode?.takeUnless { it.isBlank() } ?: "unknown",
                questionId = questionId?.takeUnless { it.isBlank() } ?: "unknown",
                questionName = currentPractise?.questionName?.takeUnless { it.isBlank() } ?: "unknown",
                subjectCode = currentPractise?.subjectCode?.takeUnless { it.isBlank() } ?: "unknown",
                subjectName = currentPractise?.subjectName?.takeUnless { it.isBlank() } ?: "unknown"
            )
        )
        // The content JSON is nested as a string inside the FeedbackBean JSON.
        val feedbackBody = GsonUtils.toJson(FeedbackBean(content, newsType = feedbackType))
        val practiseId = currentPractise?.id ?: ""
        // The body is stored under the practise id and the "local_practice-16" key, and the same
        // pair is passed to the feedback route on the next line.
        PractiseBeanHelper.addValue(practiseId, "local_practice-16", feedbackBody)
        AppRoutes.Feedback.navigate(practiseId, "local_practice-16")
    }

    fun onQuitClick(view: View) {
        // The quit event is sent only when the tap finishes: while recording, the tap only stops
        // the recorder, and a second tap is needed to actually finish.
        if (oralClickListener?.isRecording() == true) {
            oralClickListener?.stopRecorder()
        } else {
            // 发送一个做题事件
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
            finish()
        }
    }

    fun onSettingsClick(view: View) {
        // As in onQuitClick, a tap made while recording only stops the recorder; the settings
        // dialog needs a second tap.
        if (oralClickListener?.isRecording() == true) {
            oralClickListener?.stopRecorder()
        } else {
            showPracticeSettingsDialog()
        }
    }

    fun onFavoriteClick(view: View) {
        // The fragment handles the favorite toggle. The icon changes only once the result comes
        // back through favoriteListener.
        bookListFragment?.handleFavorite()
    }

    /**
     * 处理数据返回
     * */
    fun onBookListResponse(response: ResponseResultsBean<ArrayList<HskCourseQuestionBean>>?) {
        // A null response is ignored, so nothing is shown for it.
        response?.let { handleQuestionResponse(it) }
    }

    /**
     * 获取练习列表
     * list: 草稿箱中的练习列表
     */
    private fun onPractiseListLoaded(list: List<PractiseBean?>?) {
        // If no drafts are listed, the screen closes with no dialog.
        if (list.isNullOrEmpty()) {
            finish()
        } else {
            //隐藏上一个对话框
            exitDialog?.let { dialog ->
                if (dialog.isAdded && !dialog.parentFragmentManager.isDestroyed) {
                    // Only a dialog that is still added to a live fragment manager is dismissed
                    // before a new one replaces it.
                    dialog.dismissAllowingStateLoss()
                }
            }
            // Both the save-and-exit and quit choices end up calling finish().
            exitDialog = PracticeDraftManager.createExitConfirmDialog(
                TAG + "-ConfirmDialog",
                onSaveAndExit = { finishOnConfirm() },
                onQuit = { finishOnCancel() }).apply {
                show(this@QRCodeBookListActivity)
            }
        }
    }

    /**
     * 确认弹窗弹窗点击确认
     */
    private fun finishOnConfirm() {
        finish()
    }

    /**
     * 确认弹窗弹窗点击取消
     */
    private fun finishOnCancel() {
        finish()
    }

    private fun resetAudioSpeed() {
        // Restores the default speed icon and sets 1.0x both on the player and on the "DEFAULT"
        // entry of PlaybackSpeedHelper.
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed)
        audioSpeed = 1.0f
        AudioPlayerManager.setSpeed(audioSpeed)
        PlaybackSpeedHelper.setSpeed("DEFAULT", audioSpeed)
    }

    private fun showExitConfirmDialog() {
        // When drafts are supported, the exit decision waits for the draft list callback.
        // Otherwise back closes the screen at once.
        if (PracticeDataCollectionUtil.instance.isSupportDraft()) {
            PracticeDraftManager.getPractiseList {
                onPractiseListLoaded(it)
            }
        } else {
            finish()
        }
    }

    /**
     * 练习设置弹窗
     */
    private fun showPracticeSettingsDialog() {
        // The view-answers option is hidden. Report errors leads to gotoFeedback.
        PracticeSettingsDialog(
            isVisibleViewAnswers = false, onViewAnswersClick = {
                onSettingsChanged(it)
            }, onReportErrorsClick = {
                onFeedbackClick()
            }).show(this)
    }

    /**
     * 记录在线时长
     */
    private fun startCounting() {
        // The loop runs only when a total answer duration has been set above zero. onDestroy
        // clears the flag to stop it.
        counting = PracticeDataCollectionUtil.instance.totalAnswerDuration > 0
        lifecycleScope.launch {
            // 每秒刷新计时显示，并累加答题时长
            while (counting) {
                withContext(Dispatchers.Main) {
                    val imgClock = ResourceUtils.getDrawable(R.drawable.ic_clock_have_ear)

                    val currentDuration =
                        PracticeDataCollectionUtil.instance.currentAnswerDuration
                    val totalDuration = PracticeDataCollectionUtil.instance.totalAnswerDuration
                    // When time runs over the total, for example current 65 s against total 60 s,
                    // the clock and title take color_FFB433. Otherwise they take color_91A0B6. The
                    // title then shows formatSecondsHms(65).
                    if (currentDuration > totalDuration) {
                        imgClock.setTint(ColorUtils.getColor(R.color.color_FFB433))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(imgClock)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_FFB433))
                    } else {
                        imgClock.setTint(ColorUtils.getColor(R.color.color_91A0B6))
                        binding.inTlwlTopToolbar.ivTitleClock.setImageDrawable(imgClock)
                        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_91A0B6))
                    }
                    binding.inTlwlTopToolbar.tvTitle.text =
                        DateTimeUtils.formatSecondsHms(currentDuration)
                }
                delay(1000L)
                // Called after the one-second delay, so the displayed value is refreshed before
                // each duration update.
                PracticeDataCollectionUtil.instance.autoCurrentAnswerDuration()
            }
        }
    }

    private fun onDiscoverPartNext(nextPath: Boolean) {
        // The toolbar comes back before a fresh list fragment is added in the container.
        restoreToolbarLayout()
        showBookListFragment(nextPath)
    }

    private fun onSettingsChanged(changeState: Boolean) {

    }

    private fun onFeedbackClick() {
        gotoFeedback()
    }


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // Only touch-down events are checked. The event is always passed on to super, so views
            // still receive the tap.
            if (PracticeCommonUtil.isShouldHideInput(currentFocus, ev)) {
                if (KeyboardUtils.isSoftInputVisible(this@QRCodeBookListActivity)) {
                    KeyboardUtils.hideSoftInput(this@QRCodeBookListActivity)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }


    fun handleQuestionResponse(response: ResponseResultsBean<ArrayList<HskCourseQuestionBean>>) {
        // A failed response or an empty question list leaves the screen unchanged.
        if (response.isSuccess) {
            val hskCourseQuestionList = response.data
            if (hskCourseQuestionList.isNullOrEmpty()) {
                return
            }
            // An index of zero or below uses the first part. For example, index 0 with a first
            // part of part=2 shows the part fragment, while a null bean counts as part 0 and shows
            // the list.
            val bean = if (PracticeDataCollectionUtil.instance.currentPartIndex <= 0) {
                PracticeDataCollectionUtil.instance.getFirstPartBean()
            } else {
                PracticeDataCollectionUtil.instance.getCurrentPartBean()
            }
            // Marks the start of answering just before either fragment is shown.
            PracticeDataCollectionUtil.instance.startTimestamp = System.currentTimeMillis()
            if ((bean?.part ?: 0) > 0) {
                showDiscoverPartFragment()
            } else {
                showBookListFragment()
            }
        }

    }

    /**
     * 展示书籍列表的fragment
     */
    private fun showBookListFragment(nextPath: Boolean = false) {
        bookListFragment?.let {
            FragmentUtils.remove(it)
        }
        bookListFragment = QRCodeBookListFragment.newInstance()
        // Recording checks from the toolbar now go to this new fragment.
        oralClickListener = bookListFragment
        bookListFragment?.apply {
            favoriteUpdateListener = favoriteListener
        }
        FragmentUtils.add(
            supportFragmentManager,
            bookListFragment!!,
            R.id.fl_practise_container,
            "QRCodeBookListFragment"
        )
    }

    fun restoreToolbarLayout() {
        // Undoes the transparent navigation bar set by showDiscoverPartFragment.
        ImmersionBar.with(this).statusBarColor(R.color.color_F6F7F9).navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f).init()

        partFragment?.let {
            FragmentUtils.hide(it)
        }
        // The countdown container is looked up by id and may be absent, hence the safe call.
        findViewById<View>(R.id.countdownFcv)?.visibility = View.GONE
        binding.inTlwlTopToolbar.root.visibility = View.VISIBLE
    }

    fun handleUpdateFavorite(isCollect: Boolean) {
        // The selected drawable is used only when isCollect is true.
        binding.inTlwlTopToolbar.favoriteIv.setImageDrawable(ContextCompat.getDrawable(
            applicationContext,
            if (isCollect) R.drawable.parctice_ic_question_favorite_selected else R.drawable.practice_ic_question_favorite
        ))
    }

    override fun initDatas() {
        super.initDatas()
        //请求ui数据
        mViewModel.getQRCodeBookListList(bookId)
    }

    override fun initEvents() {
        val backCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                showExitConfirmDialog()
            }

        }
        // Bound to this activity's lifecycle. Back presses go through the draft-aware exit flow
        // instead of closing at once.
        onBackPressedDispatcher.addCallback(this, backCallback)
        binding.inTlwlTopToolbar.ivLeft.click {
            onQuitClick(it)
        }

        binding.inTlwlTopToolbar.ivRight.click {
            onSettingsClick(it)
        }

        binding.inTlwlTopToolbar.favoriteFl.click {
            onFavoriteClick(it)
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // Fills bookId from the route extras before any views are set up.
        RouterExt.injectActivity(this)
        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))
        // Both durations are cleared so values from an earlier session do not carry over into this
        // screen.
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
            binding.inTlwlTopToolbar.tvTitle.text = StringResources.getString(R.string.practise_wrong_question_tips)
            binding.inTlwlTopToolbar.favoriteFl.visibility = View.GONE
            binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
            binding.inTlwlTopToolbar.ivRight.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        // The shared collection state is cleared before super.onDestroy runs. Clearing counting
        // ends the timer loop.
        PracticeDataCollectionUtil.instance.reset()
        resetAudioSpeed()
        super.onDestroy()
        counting = false
    }

    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        //更新做题进度
        binding.inTlwlTopToolbar.tvLeftTip.text = data.practiceProgressStr
        binding.inTlwlTopToolbar.tvLeftTip.visibility = View.VISIBLE

        data.mCurrentPractiseBean?.run {
            currentPractise = this
            // The icon is lit when either the question or its child question is collected.
            handleUpdateFavorite(
                (collect == QuestionFavoriteEnum.STATE_FAVORITE.status) || (childCollect == QuestionFavoriteEnum.STATE_FAVORITE.status)
            )
        }

    }

    override fun isRegisterEventBus(): Boolean {
        // Needed for receiveEvent to get zoom and next-part events.
        return true
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // 判断是否是按下回退键
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            // 发送中途退出事件
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        // Stops playback whenever the screen leaves the foreground.
        AudioPlayerManager.pause()
    }

    override fun processEvents() {
        super.processEvents()
        // The only path that feeds the loaded question list into handleQuestionResponse.
        mViewModel.mGetHskCourseQuestionListFlow.observe(this) {
            onBookListResponse(it)
        }
    }

    private fun showDiscoverPartFragment(nextPath: Boolean = false) {
        bookListFragment?.let {
            // The list is hidden, not removed, so restoreToolbarLayout can bring the screen back
            // with a new list fragment.
            FragmentUtils.hide(it)
        }

        ImmersionBar.with(this).navigationBarColor(android.R.color.transparent)
            .statusBarDarkFont(true, 0.2f).init()

        findViewById<View>(R.id.countdownFcv)?.visibility = View.VISIBLE
        // INVISIBLE keeps the toolbar's layout space while the part screen covers it.
        binding.inTlwlTopToolbar.root.visibility = View.INVISIBLE

        // An existing part fragment is reused for the same part; a next part gets a new one, with
        // its nextPath and next-click listener, in place of the old one.
        val partFragment = partFragment
        if (partFragment == null || nextPath) {
            partFragment?.let {
                FragmentUtils.remove(it)
            }
            val fragment = DiscoverPractisePartFragment.newInstance()
            // The field now holds the new fragment. The local copy above still refers to the old
            // one.
            this.partFragment = fragment

            fragment.apply {
                isNextPath = nextPath
                onNextClickListener = {
                    onDiscoverPartNext(it)
                }
            }
            FragmentUtils.add(
                supportFragmentManager,
                fragment,
                R.id.countdownFcv,
                "DiscoverPractisePartFragment"
            )
        } else {
            FragmentUtils.show(partFragment)
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        val practiceProcessEvent: PracticeProcessEvent? = event.data as? PracticeProcessEvent
        if (event.code == "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE") {
            // Zoom changes hide or show the whole toolbar, not just its root.
            val needHide: Boolean = event.data as Boolean
            binding.inTlwlTopToolbar.tlwlTopToolbar.visibility = if (needHide) View.GONE else View.VISIBLE
        }

        val state: PracticeProcessState? = practiceProcessEvent?.state
        when (state) {
            // A next-part event always builds a new part fragment. Other states are ignored.
            PracticeProcessState.STATE_NEXT_PART -> {
                showDiscoverPartFragment(true)
            }
            else -> {}
        }

    }

    /**
     * The base status-bar setup is skipped. The ImmersionBar calls in this activity set the bars
     * instead.
     */
    override fun statusBarInit()=Unit
}
