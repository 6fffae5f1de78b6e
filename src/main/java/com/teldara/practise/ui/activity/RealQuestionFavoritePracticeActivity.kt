/*
 * An activity that pages through favorited real-exam questions one at a time in a ViewPager2. It
 * starts from a cached list keyed by the type extra and grows as the view model loads more pages.
 * Launch extras set the start page, the total and the page number. The adapter's next callback
 * moves forward and asks for more data once the user is past half of the loaded items. Loaded
 * pages are appended to the adapter and posted on EventBus. The shown fragment reports its
 * question through onFragmentDataPassed, which drives the toolbar progress, the favorite icon and
 * the audio-speed button.
 */
package com.teldara.practise.ui.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ColorUtils
import com.gyf.immersionbar.ImmersionBar
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteBean
import com.cyvarix.taoliapp.feat.domain.entity.QuestionFavoriteEnum
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.blankj.utilcode.util.CacheMemoryUtils
import com.cyvarix.taoliapp.fx.common.util.setOnIntervalClickListener
import com.ixrotor.library.mvvm.base.activity.BaseActivity
import com.teldara.common.business.bean.FeedbackBean
import com.teldara.common.business.bean.FeedbackContentInfoBean
import com.teldara.common.business.enums.FeedbackNewsType
import com.teldara.practise.R
import com.teldara.practise.bean.FragmentDataPassedBean
import com.teldara.practise.bean.PractiseBean
import com.teldara.practise.databinding.PracticeActivityRealQuestionFavoritePracticeBinding
import com.teldara.practise.dialog.PracticeSettingsDialog
import com.teldara.practise.enums.PracticeProcessState
import com.teldara.practise.event.FavoritePracticeNextPageEvent
import com.teldara.practise.helper.PractiseBeanHelper
import com.teldara.practise.inter.IFragmentInteractionListener
import com.teldara.practise.ui.adapter.RealQuestionFavoritePracticeAdapter
import com.teldara.practise.ui.listener.OnQuestionFavoriteUpdateListener
import com.teldara.practise.util.PracticeCommonUtil
import com.teldara.practise.util.PracticeDataBusUtil
import com.teldara.practise.util.PracticeDataCollectionUtil
import com.teldara.practise.viewmodel.RealQuestionFavoritePracticeViewModel

import app.audio.PlaybackSpeedHelper

import app.route.AppRoutes
import app.route.RouterExt

import app.device.I18nExporter

import ui.model.MessageEvent
import stateful.PagingResult
import org.greenrobot.eventbus.EventBus

/**
 * @description 现实性题目收藏页面
 */
class RealQuestionFavoritePracticeActivity :
    BaseActivity<RealQuestionFavoritePracticeViewModel, PracticeActivityRealQuestionFavoritePracticeBinding>(),
    IFragmentInteractionListener {

    // 当前页面位置
    private var position = 0

    /**
     * Filled from intent extras in initViews; when an extra is missing, strings fall back to
     * empty, type and position to 0, and total and pageNo to 1.
     */
    private var courseId = ""
    private var type = 0
    private var questionId = ""
    private var pid = ""
    /**
     * Used in the progress text and the load-more check; handleLoadMoreResult raises it to a
     * larger server total or lowers it to the loaded count.
     */
    private var total = 1
    private var realQuestionType = 0
    /**
     * Copied into the view model so its paging continues from the page the caller had already
     * reached.
     */
    private var pageNo = 1
    /**
     * Question last reported by the shown fragment; favorite updates are matched against its id,
     * and feedback is built from its fields.
     */
    private var currentPractiseBean: PractiseBean? = null

    // 当前播放速度
    private var currentPlaybackSpeed = 1.0f

    /**
     * Created on first use, which may be in onDestroy if initFragment returned early, since
     * onDestroy calls clear() on it.
     */
    private val realQuestionFavoritePracticeAdapter: RealQuestionFavoritePracticeAdapter by lazy {
        RealQuestionFavoritePracticeAdapter(supportFragmentManager, this.lifecycle)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        RouterExt.injectActivity(this)
        intent?.let {
            courseId = it.getStringExtra(COURSE_ID).orEmpty()
            type = it.getIntExtra(TYPE, 0)
            questionId = it.getStringExtra(QUESTION_ID).orEmpty()
            position = it.getIntExtra(POSITION, 0)
            total = it.getIntExtra(TOTAL, 1)
            realQuestionType = it.getIntExtra(REAL_QUESTION_TYPE, 0)
            pid = it.getStringExtra(PID).orEmpty()
            pageNo = it.getIntExtra(PAGE_NO, 1)
        }

        mViewModel.pageNo = pageNo

        binding.inTlwlTopToolbar.tlwlTopToolbar.setBackgroundColor(ColorUtils.getColor(R.color.color_F6F7F9))
        binding.inTlwlTopToolbar.ivTitleClock.isVisible = false
        binding.inTlwlTopToolbar.tvTitle.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        // The title stays blank; progress is shown in tvLeftTip instead.
        binding.inTlwlTopToolbar.tvTitle.text = ""

        binding.inTlwlTopToolbar.favoriteFl.visibility = View.VISIBLE

        binding.inTlwlTopToolbar.ivRight.setImageResource(R.drawable.ico_black_three_point)
        binding.inTlwlTopToolbar.ivRight.isVisible = true

        // 初始化Fragment
        initFragment()
    }

    /**
     * Reads the list cached under "RealQuestionFavoriteChildFragment-" plus type. If it is null or
     * empty, the method returns before any adapter or page callback is attached, so the pager
     * stays blank.
     */
    private fun initFragment() {
        @Suppress("UNCHECKED_CAST")
        val localFavoriteDataMap =
            CacheMemoryUtils.getInstance().get<Any?>("RealQuestionFavoriteChildFragment-${type}") as List<QuestionFavoriteBean>?
        if (localFavoriteDataMap.isNullOrEmpty()) {
            return
        }
        binding.viewPager2.apply {
            // Keeps position and the progress text in step with the selected page.
            registerOnPageChangeCallback(onPageChangeCallback)
            // 禁止手动滑动
            isUserInputEnabled = false
            offscreenPageLimit = 1
            adapter = realQuestionFavoritePracticeAdapter
        }
        realQuestionFavoritePracticeAdapter.onQuestionFavoriteUpdateListener =
            onQuestionFavoriteUpdateListener
        // Moves one page without animation and then checks whether to load more. It finishes the
        // activity when no loaded page follows the current one.
        realQuestionFavoritePracticeAdapter.nextListener = {
            val currentItem = binding.viewPager2.currentItem
            if (currentItem < realQuestionFavoritePracticeAdapter.itemCount - 1) {
                val calculateScrollTo = currentItem + 1
                binding.viewPager2.setCurrentItem(calculateScrollTo, false)
                checkFavoritePracticeNextPage()
            } else {
                finish()
            }
        }
        realQuestionFavoritePracticeAdapter.update(
            localFavoriteDataMap,
            type,
            total
        )
        // Runs after update() so the start page from the extras exists in the adapter.
        binding.viewPager2.setCurrentItem(position, false)
    }

    /**
     * Requests the next page when the server total exceeds the loaded count and the current index
     * is at least half that count. With 20 loaded and a total of 45, indexes 10 to 19 each trigger
     * the view model's getWrongQuestionRecord. Results arrive through favoriteLiveData.
     */
    private fun checkFavoritePracticeNextPage() {
        val currentItem = binding.viewPager2.currentItem
        val itemCount = realQuestionFavoritePracticeAdapter.itemCount
        if (total > itemCount && currentItem >= (itemCount * 0.5).toInt()) {
            mViewModel.getWrongQuestionRecord(realQuestionType)
        }
    }

    /**
     * Only a change to the question currently shown updates the toolbar icon, matched by id. Only
     * collect is checked here, not childCollect.
     */
    private val onQuestionFavoriteUpdateListener = object : OnQuestionFavoriteUpdateListener {
        override fun updateFavorite(bean: PractiseBean?) {
            if (currentPractiseBean?.id == bean?.id) {
                handleUpdateFavorite(bean?.collect == QuestionFavoriteEnum.STATE_FAVORITE.status)
            }
        }
    }

    override fun initEvents() {
        // While the current page is recording, a tap only stops the recorder; the next tap closes
        // the screen.
        binding.inTlwlTopToolbar.leftBtnFl.setOnIntervalClickListener {
            // 当处于录音状态时阻挡点击事件
            val fragment =
                realQuestionFavoritePracticeAdapter.getCurrentFragment(binding.viewPager2.currentItem)
            if (fragment?.isRecording == true) {
                fragment.stopRecorder()
                return@setOnIntervalClickListener
            }
            finish()
        }
        binding.inTlwlTopToolbar.ivRight.setOnIntervalClickListener {
            // 当处于录音状态时阻挡点击事件
            val fragment =
                realQuestionFavoritePracticeAdapter.getCurrentFragment(binding.viewPager2.currentItem)
            if (fragment?.isRecording == true) {
                fragment.stopRecorder()
                return@setOnIntervalClickListener
            }
            showPracticeSettingsDialog()
        }
        // The current fragment toggles the favorite; the icon changes when the adapter listener
        // calls back.
        binding.inTlwlTopToolbar.favoriteFl.setOnIntervalClickListener {
            val fragment =
                realQuestionFavoritePracticeAdapter.getCurrentFragment(binding.viewPager2.currentItem)
            fragment?.handleFavorite()
        }
        binding.inTlwlTopToolbar.audioSpeedFl.setOnIntervalClickListener {
            handleAudioSpeed()
        }
    }

    private fun showPracticeSettingsDialog() {
        // The second callback does nothing; the third opens feedback.
        val practiceSettingsDialog = PracticeSettingsDialog(false, {
        }, {
            gotoFeedback()
        })
        practiceSettingsDialog.show(this)
    }

    /**
     * Toggles between 1.0 and 0.5. Exact float matching holds because only these two constants are
     * ever assigned.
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

    private fun slowAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed_enabled)
        currentPlaybackSpeed = 0.5f
        AudioPlayerManager.setSpeed(0.5f)
        // The speed is applied to the player and also stored in PlaybackSpeedHelper under the
        // "DEFAULT" key.
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    private fun resetAudioSpeed() {
        binding.inTlwlTopToolbar.audioSpeedIv.setImageResource(R.drawable.practice_ic_audio_speed)
        currentPlaybackSpeed = 1.0f
        AudioPlayerManager.setSpeed(1.0f)
        PlaybackSpeedHelper.setSpeed("DEFAULT", currentPlaybackSpeed)
    }

    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("SetTextI18n")
        override fun onPageSelected(curPosition: Int) {
            super.onPageSelected(curPosition)
            // Index 4 with a total of 30 shows "5/30". onFragmentDataPassed also writes this text,
            // so whichever runs last wins.
            position = curPosition
            binding.inTlwlTopToolbar.tvLeftTip.text = "${curPosition + 1}/${total}"
        }
    }

    override fun processEvents() {
        super.processEvents()
        // Delivers paging results requested by checkFavoritePracticeNextPage.
        mViewModel.favoriteLiveData.observe(this) {
            handleLoadMoreResult(it)
        }
    }

    override fun receiveEvent(event: MessageEvent) {
        when (event.code) {
            "KEY_PRACTICE_EDITTEXT_ZOOM_CHANGE" -> {
                // True hides the toolbar while a fragment's input is zoomed, and false shows it
                // again. The data must be a Boolean or the cast throws.
                val isShow = event.data as Boolean
                binding.inTlwlTopToolbar.tlwlTopToolbar.isVisible = !isShow
            }
        }
    }

    private fun handleLoadMoreResult(data: PagingResult<QuestionFavoriteBean>) {
        // Failed, refresh and empty results are dropped, so only appended pages reach the adapter.
        if (!data.isSuccess || data.isRefresh || data.isEmpty()) {
            return
        }

        // 更新总数
        if (data.total > total) {
            total = data.total
        }

        val favoriteDataMap = data.list
        if (favoriteDataMap.isNotEmpty()) {
            realQuestionFavoritePracticeAdapter.loadMore(
                favoriteDataMap,
                type,
                total
            )
            // Posts the appended result with the view model's page number for EventBus
            // subscribers.
            val favoritePracticeNextPageEvent = FavoritePracticeNextPageEvent()
            favoritePracticeNextPageEvent.result = data
            favoritePracticeNextPageEvent.pageNo = mViewModel.pageNo
            EventBus.getDefault().post(favoritePracticeNextPageEvent)
        } else {
            // Setting total to the loaded count makes total > itemCount false, which stops further
            // load-more requests.
            total = realQuestionFavoritePracticeAdapter.itemCount
        }
    }

    /**
     * Public so the icon can be set both from the adapter listener and from fragment data.
     */
    fun handleUpdateFavorite(isFavorite: Boolean) {
        binding.inTlwlTopToolbar.favoriteIv.setImageDrawable(
            ContextCompat.getDrawable(
                applicationContext,
                if (isFavorite) {
                    R.drawable.parctice_ic_question_favorite_selected
                } else {
                    R.drawable.practice_ic_question_favorite
                }
            )
        )
    }

    override fun statusBarInit() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.color_F6F7F9)
            .navigationBarColor(R.color.color_F6F7F9)
            .statusBarDarkFont(true, 0.2f)
            .init()
    }

    override fun isRegisterEventBus(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // Stops audio whenever the screen leaves the foreground.
        AudioPlayerManager.pause()
    }

    override fun onDestroy() {
        // Clears collected practice data and restores 1.0 speed in both the player and the stored
        // setting. Adapter data is emptied before super.onDestroy.
        PracticeDataCollectionUtil.instance.reset()
        // 重置播放速度
        resetAudioSpeed()
        // 清空数据
        realQuestionFavoritePracticeAdapter.clear()
        super.onDestroy()
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // On touch down, if isShouldHideInput approves the touch against the focused view and
            // the keyboard is open, the keyboard is hidden. The event is always dispatched
            // afterwards.
            if (PracticeCommonUtil.isShouldHideInput(currentFocus, ev)) {
                KeyboardUtils.isSoftInputVisible(this)
                    .takeIf {
                        it
                    }?.run {
                        KeyboardUtils.hideSoftInput(this@RealQuestionFavoritePracticeActivity)
                    }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the first down event of the hardware back key reports a midway quit. Default
        // handling still runs afterwards.
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
            // 物理返回按钮
            PracticeDataBusUtil.sendPracticeProcessStateEvent(PracticeProcessState.STATE_QUIT_MIDWAY)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 传递数据监听
     */
    override fun onFragmentDataPassed(data: FragmentDataPassedBean) {
        val fragmentDataPassedBean = data
        // The fragment's own progress string replaces the text set by the page callback.
        binding.inTlwlTopToolbar.tvLeftTip.text = fragmentDataPassedBean.practiceProgressStr
        binding.inTlwlTopToolbar.tvLeftTip.isVisible = true
        binding.inTlwlTopToolbar.tvRight.text = ""

        val practiseBean = fragmentDataPassedBean.mCurrentPractiseBean
        if (practiseBean != null) {
            currentPractiseBean = practiseBean
            showTopAudioBtn(practiseBean)
            // Counts as favorited if either the question or its child question is marked.
            val isFavorite =
                (practiseBean.collect == QuestionFavoriteEnum.STATE_FAVORITE.status ||
                        practiseBean.childCollect == QuestionFavoriteEnum.STATE_FAVORITE.status)
            handleUpdateFavorite(isFavorite)
        }
    }

    private fun showTopAudioBtn(practiseBean: PractiseBean) {
        // The speed button appears only when the question has audio. Speed resets to 1.0 for each
        // reported question.
        binding.inTlwlTopToolbar.audioSpeedFl.visibility =
            if (practiseBean.questionAudios.isNullOrEmpty()) View.GONE else View.VISIBLE
        resetAudioSpeed()
    }

    private fun gotoFeedback() {
        // Every blank field becomes "unknown". questionId prefers childQuestionId, then id.
        val contentInfoBean = FeedbackContentInfoBean(
            businessId = "check_question",
            businessName = "查看收藏的题目",
            businessType = 15,
            language = I18nExporter.getLanguageOr(),
            pid = currentPractiseBean?.pid.takeIf {
                !it.isNullOrBlank()
            } ?: "unknown",
            questionCode = currentPractiseBean?.questionCode.takeIf {
                !it.isNullOrBlank()
            } ?: "unknown",
            questionId = (currentPractiseBean?.childQuestionId.takeIf {
                !it.isNullOrBlank()
            } ?: currentPractiseBean?.id).takeIf {
                !it.isNullOrBlank()
            } ?: "unknown",
            questionName = currentPractiseBean?.questionName.takeIf {
                !it.isNullOrBlank()
            } ?: "unknown",
            subjectCode = currentPractiseBean?.subjectCode.takeIf {
                !it.isNullOrBlank()
            } ?: "unknown",
            subjectName = currentPractiseBean?.subjectName.takeIf {
                !it.isNullOrBlank()
            } ?: "unknown"
        )
        val feedbackBean = FeedbackBean(
            content = GsonUtils.toJson(contentInfoBean),
            newsType = FeedbackNewsType.TYPE_2.type
        )

        // With no current question the id is empty. The same id and the "check_question-15" type
        // key both the local cache and the feedback route.
        val id = currentPractiseBean?.id ?: ""

        // 本地缓存反馈数据
        PractiseBeanHelper.addValue(
            id,
            "check_question-15",
            GsonUtils.toJson(feedbackBean)
        )

        AppRoutes.PractiseRoutes.navigateToFeedback(
            id = id,
            type = "check_question-15"
        )
    }

    /**
     * Extra keys shared by launch and initViews; changing one side alone makes initViews fall back
     * to its defaults.
     */
    companion object {
        const val TAG = "RealQuestionFavoritePracticeActivity"

        private const val COURSE_ID = "courseId"
        private const val TYPE = "type"
        private const val QUESTION_ID = "questionId"
        private const val POSITION = "position"
        private const val TOTAL = "total"
        private const val REAL_QUESTION_TYPE = "realQuestionType"
        private const val PID = "pid"
        private const val PAGE_NO = "pageNo"

        fun launch(
            activity: Activity,
            courseId: String,
            type: Int,
            questionId: String,
            pid: String,
            position: Int,
            total: Int,
            realQuestionType: Int,
            pageNo: Int
        ) {
            // Puts all eight extras that initViews reads and starts the activity from the caller.
            val intent = Intent(activity, RealQuestionFavoritePracticeActivity::class.java)
            intent.apply {
                putExtra(COURSE_ID, courseId)
                putExtra(TYPE, type)
                putExtra(QUESTION_ID, questionId)
                putExtra(PID, pid)
                putExtra(POSITION, position)
                putExtra(TOTAL, total)
                putExtra(REAL_QUESTION_TYPE, realQuestionType)
                putExtra(PAGE_NO, pageNo)
            }
            activity.startActivity(intent)
        }
    }

}
