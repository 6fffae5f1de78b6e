/*
 * Shows one Chinese character as a stroke-writing practice page inside a web view drawn by
 * WriteRender, with previous/next navigation driven by callbacks from the host. update() must
 * store the position, total and item before initDatas() runs. initDatas() fills the pinyin, loads
 * the page once and, 500 ms later, asks the view model to switch to the item's first stroke. The
 * view model answers on hanZiMattLiveData, and handleHanZiMatt redraws the cards for the entity's
 * state, with the EventBus readiness flag gating every card action. On the last page, finishing
 * may open the practice countdown, reports lesson progress and closes the activities.
 */
package com.cyvarix.taoliapp.course.thailandspecial.fragment

import android.os.Bundle
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.audio.AudioPlayerListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.thailandspecial.activity.ChineseWritingListActivity
import com.cyvarix.taoliapp.course.thailandspecial.util.LessonStudyStatusParamsUtil
import com.cyvarix.taoliapp.course.thailandspecial.viewmodel.ChineseWritingChildDetailsViewModel
import com.cyvarix.taoliapp.databinding.FragmentChineseWritingChildDetailsBinding
import com.cyvarix.taoliapp.feat.domain.entity.HanZiItem
import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.feat.player.audio.AudioPlayerManager
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.ixrotor.library.mvvm.base.fragment.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.course2.WriteRender
import app.strings.ResourceStrings
import app.route.AppRoutes

class ChineseWritingChildDetailsFragment :
    BaseFragment<ChineseWritingChildDetailsViewModel, FragmentChineseWritingChildDetailsBinding>() {

    /**
     * Created on first use with no locking, so it must only be touched from the main thread.
     */
    private val audioPlayerManagers by lazy(LazyThreadSafetyMode.NONE) { AudioPlayerManagers() }

    /**
     * Set only by onHanZiStateUpdated; until it is true the play, write and clear cards do nothing
     * and stay hidden.
     */
    private var isReady: Boolean = false
    private var currentPosition: Int = 0
    private var hanZiItem: HanZiItem? = null
    /**
     * Latest entity from the view model; the click handlers change its state in place (4 for play,
     * 2 for write) before redrawing.
     */
    private var hanZiMattEntity: HanziMattEntity? = null
    /**
     * Keeps loadHanziPage to a single call for each fragment instance.
     */
    private var isFirstLoaded: Boolean = false

    /**
     * When true, lesson progress is not posted, and the flag is passed on to the countdown route.
     */
    var isPreview: Boolean = false

    private var isShowFinishBtn: Boolean = false
    /**
     * True only when this page is the last one; computed in initNextPage.
     */
    private var isFinish: Boolean = false
    private var totalSize: Int = 0

    /**
     * Used both as the countdown route argument and as the progress payload; an empty string skips
     * the progress update.
     */
    var practiseBookParamJson: String? = ""
    var haspractiseBook: Boolean? = false
    var onPreviousCallback: (() -> Unit)? = null
    var onNextCallback: (() -> Unit)? = null
    var onShowFinishListener: ((isShowFinish: Boolean) -> Unit)? = null


    override fun isRegisterEventBus(): Boolean = true

    override fun onPause() {
        super.onPause()
        audioPlayerManagers.pause()
    }

    /**
     * initTabView and loadWebView read hanZiItem, and initNextPage reads totalSize and
     * currentPosition, so update() has to be called before this runs.
     */
    override fun initDatas() {
        super.initDatas()
        initTabView()
        initWebView()
        loadWebView()
        initNextPage()
        ThreadUtils.getMainHandler().postDelayed(
            startTask,
            500
        )
        LogUtils.i("ChineseWritingChildDetailsFragment initDatas position:$currentPosition")
    }

    private fun initWebView() {
        binding.webView.isProgressIndicatorVisible = false

        // Tablets get a square view sized at 70% of the screen width; for example, 1200 px gives
        // 840 x 840.
        if (DeviceUtils.isTablet()) {
            val widthPixels =
                ScreenUtils.getScreenWidth() * 0.7
            binding.webView.layoutParams = binding.webView.layoutParams.apply {
                with(this)
                {
                    height = widthPixels.toInt()
                    width = widthPixels.toInt()
                }
            }
        }
    }

    /**
     * Skips the work if the binding is already gone by the time the delayed post runs.
     */
    private val startTask = Runnable {
        MainThreadUtils.runOnMainThread {
            if (!isInnerBindingEmpty()) {
                handleSwitchWord()
            }
        }
    }
    /**
     * Hides the finish label and tells the host that the finish state can be shown.
     */
    private val finishTask = Runnable {
        MainThreadUtils.runOnMainThread {
            binding.tvFinish.isVisible = false
            onShowFinishListener?.invoke(true)
        }
    }
    private fun updateEntryViews(show: Boolean) {
        binding.cardPlay.isVisible = show
        binding.cardWriter.isVisible = show
        binding.cardClear.isVisible = show
    }
    /**
     * A missing or blank audio URL does nothing; audio that is already playing is stopped before
     * the new URL starts.
     */
    private fun handlePlayAudio() {
        hanZiItem?.let {
            val url = it.wordVo?.audioUrl ?: ""
            audioPlayerManagers.let { manager ->
                if (url.isNotEmpty() && !url.isBlank()) {
                    if (manager.isPlaying()) {
                        manager.stop()
                    }
                    manager.playUrl(url, autoPlay = true, useCache = true)
                }
            }
        }
    }
    /**
     * Only the first stroke entry is sent; a null or empty stroke list leaves the view model
     * untouched.
     */
    private fun handleSwitchWord() {
        hanZiItem?.let { item ->
            item.wordVo?.wordStrokes?.let { strokes ->
                if (strokes.isNotEmpty()) {
                    mViewModel.switchWord(strokes.first())
                }
            }
        }
    }

    /**
     * Sends the write action to the page first, then marks the entity with state 2 and redraws the
     * cards.
     */
    private fun handleActionWriter() {
        hanZiMattEntity?.let {
            if (!it.isEmpty() && isReady) {
                interactHanZi(action = "write")
                it.state = 2
                handleHanZiMatt(it)
            }
        }
    }

    /**
     * When the switch completes, a click on the writer card is simulated, so playing a character
     * leads straight into the writing step.
     */
    private fun switchHanZi(hanzi: String, hanziJson: String) {
        WriteRender.switchHanzi(
            webLayout = binding.webView,
            hanzi = hanzi,
            hanziJson = hanziJson
        ) { result ->
            MainThreadUtils.runOnMainThread {
                binding.cardWriter.performClick()
            }
        }
    }
    /**
     * The callback branches on the action sent: play simulates a writer click, clear immediately
     * sends write, and write plays the finish sound and shows the finish label.
     */
    private fun interactHanZi(action: String) {
        WriteRender.interactHanzi(webLayout = binding.webView, action = action) { result ->

            when (action) {
                "play" -> binding.cardWriter.performClick()

                "clear" -> interactHanZi(action = "write")
                "write" -> {
                    AudioPlayerManager.playRawResource(
                        R.raw.audio_wordbook_hanzi_finish,
                        object : AudioPlayerListener {
                            override fun onStop() {

                            }
                        })
                    updateWriteFinish()
                }
            }
        }
    }

    /**
     * All three cards are styled from the same state value by WriteRender.
     */
    private fun updateOperateView(state: Int) {
        WriteRender.bindSelectedCard(state, binding.cardPlay, binding.tvPlay)
        WriteRender.bindCorrectCard(state, binding.cardWriter, binding.tvWriter)
        WriteRender.bindIconCard(
            state,
            binding.cardClear,
            binding.tvClear,
            binding.ivClear
        )
    }

    /**
     * The finish label stays visible for 2 seconds before finishTask hides it and notifies the
     * host.
     */
    private fun updateWriteFinish() {
        binding.tvFinish.isVisible = true
        ThreadUtils.getMainHandler().postDelayed(
            finishTask,
            2 * 1000
        )
    }

    /**
     * A null entity skips the redraw, but the entry cards are still shown or hidden to match
     * isReady.
     */
    private fun handleHanZiMatt(it: HanziMattEntity?) {
        it?.let {
            if (it.state == 4) {
                switchHanZi(it.hanzi, it.hanziJson)
            }
            updateOperateView(it.state)
        }
        LogUtils.i("ChineseWritingChildDetailsFragment handleHanZiMatt state:${it?.state}")

        updateEntryViews(isReady)
    }

    /**
     * With totalSize 5 and currentPosition 4, isFinish is true and the button reads start-exercise
     * or finish, depending on haspractiseBook; with totalSize 0 it never becomes true. Previous is
     * disabled and dimmed to 0.5 alpha on position 0.
     */
    private fun initNextPage() {
        isFinish = (totalSize == currentPosition + 1)
        val mTv = ResourceStrings.getString(R.string.word_next).also {
            if (isFinish) {
                if (haspractiseBook ?: false) {
                    binding.nextPageBtn.text = ResourceStrings.getString(R.string.word_start_exercise)
                } else binding.nextPageBtn.text = ResourceStrings.getString(R.string.action_finish)
            } else {
                binding.nextPageBtn.text = it
            }
        }
        val finishable = currentPosition > 0
        binding.prePageBtn.isEnabled = finishable
        binding.prePageBtn.alpha = if (finishable) 1f else 0.5f
    }

    private fun initTabView() {
        binding.topPinYinTv.text = hanZiItem?.wordVo?.pinyin ?: ""
    }

    private fun handleNextPage() {
        if (isFinish) {
            handleFinishPage()
        } else {
            onNextCallback?.invoke()
        }
    }

    /**
     * Navigation happens only when haspractiseBook is true and the JSON is non-null; progress is
     * posted either way, then the host activity and ChineseWritingListActivity are closed.
     */
    private fun handleFinishPage() {
        if (haspractiseBook == true) {
            practiseBookParamJson?.let {
                AppRoutes.PractiseRoutes.navigateToCountdown(
                    mActivity,
                    it,
                    isPreview = isPreview
                )
            }
        }
        lessonProgressUpdate(practiseBookParamJson)
        mActivity.finish()
        ActivityUtils.finishActivity(ChineseWritingListActivity::class.java)
    }

    /**
     * Elapsed time is measured from the timestamp held by ChineseWritingListFragment and passed
     * with the constants 3 and 2 to build the status params.
     */
    private fun lessonProgressUpdate(practiseBookParamJson: String?) {
        if (isPreview) return
        practiseBookParamJson?.let {
            if (it.isNotEmpty()) {
                val time = System.currentTimeMillis() - ChineseWritingListFragment.currentTime
                mViewModel.lessonProgressUpdate(
                    LessonStudyStatusParamsUtil.lessonStudyStatus(
                        it,
                        time,
                        3,
                        2
                    )
                )
            }
        }
    }

    override fun initEvents() {
        super.initEvents()
        // Setting state 4 makes handleHanZiMatt switch the rendered character.
        binding.cardPlay.setDebouncingClick {
            hanZiMattEntity?.let {
                if (!it.isEmpty() && isReady) {
                    it.state = 4
                    handleHanZiMatt(it)
                }
            }
        }
        binding.cardWriter.setDebouncingClick {
            showTurnYouTips()
            handleActionWriter()
        }
        // Takes the same path as the writer card but without the your-turn tip.
        binding.cardClear.setDebouncingClick {
            handleActionWriter()
        }
        binding.prePageBtn.setDebouncingClick { onPreviousCallback?.invoke() }
        binding.nextPageBtn.setDebouncingClick { handleNextPage() }

        binding.topAudioFl.setDebouncingClick {
            handlePlayAudio()
        }

        // When playback stops, the animation is cancelled and held on its last frame.
        audioPlayerManagers.isPlayingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.stemAudioAnimation.playAnimation()
            } else {
                binding.stemAudioAnimation.cancelAnimation()
                binding.stemAudioAnimation.progress = 1f
            }
        }
    }

    override fun initViews(bundle: Bundle?) {
        super.initViews(bundle)
    }

    override fun processEvents() {
        super.processEvents()

        // Every emission replaces the stored entity before it is rendered.
        mViewModel.hanZiMattLiveData
            .observe(this) {
                LogUtils.i("ChineseWritingChildDetailsFragment hanZiMattLiveData called... bean:$it")
                hanZiMattEntity = it
                handleHanZiMatt(it)
            }
    }

    /**
     * Only stores the values; nothing is redrawn until initDatas runs.
     */
    fun update(currentPosition: Int, totalSize: Int, hanZiItem: HanZiItem?) {
        this.currentPosition = currentPosition
        this.totalSize = totalSize
        this.hanZiItem = hanZiItem
        isShowFinishBtn = hanZiItem?.wordVo?.studyState == 1
    }

    /**
     * Removing the pending runnables stops them from touching the binding after the view is
     * destroyed.
     */
    override fun onDestroyView() {
        AudioPlayerManager.let {
            it.stop()
            it.release()
        }
        binding.stemAudioAnimation.cancelAnimation()
        audioPlayerManagers.release()
        ThreadUtils.getMainHandler().removeCallbacks(startTask)
        ThreadUtils.getMainHandler().removeCallbacks(finishTask)
        ThreadUtils.getMainHandler().removeCallbacks(goneTipsTask)
        binding.webView.onDestroy()
        super.onDestroyView()
    }

    /**
     * Audio replays each time the page becomes visible again.
     */
    override fun onUserAgainVisible() {
        super.onUserAgainVisible()
        handlePlayAudio()
    }

    override fun onFirstUserVisible() {
        super.onFirstUserVisible()
        handlePlayAudio()
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHanZiStateUpdated(hanZiEvent: EventCenter.HANZI_STATE_UPDATED) {
        isReady = hanZiEvent.isReady
        LogUtils.i("ChineseWritingChildDetailsFragment onHanZiStateUpdated isReady:${isReady}")
        handleHanZiMatt(hanZiMattEntity)
    }

    /**
     * Any stroke with a blank URI also shows the empty state, and the page is never loaded.
     */
    private fun loadWebView() {
        // Only a missing item or an empty stroke list counts as empty here
        var b: Boolean = hanZiItem == null || hanZiItem?.wordVo?.wordStrokes?.isEmpty() == true
        if (b) {
            showEmptyData()
            return
        }

        hanZiItem?.let {
            val strokes = it.wordVo?.wordStrokes
            // Recomputed so the per-stroke URI check runs only when there are strokes.
            b = if (strokes == null) false else strokes.isNotEmpty()
        }
        if (b) {
            hanZiItem?.wordVo?.wordStrokes?.let {
                for (stroke in it) {
                    if (stroke.strokeUri.isBlank()) {
                        showEmptyData()
                        return
                    }
                }
            }
        }

        if (!isFirstLoaded) {
            WriteRender.loadHanziPage(binding.webView)
            isFirstLoaded = true
        }
    }

    private fun showEmptyData() {
        binding.group.isVisible = false
        binding.webView.isVisible = false
        binding.llEmpty.isVisible = true
    }


    /**
     * Does nothing until an entity has arrived; it resends the first stroke only once the page
     * reports ready.
     */
    fun onPageSelected() {
        if (!isInnerBindingEmpty()) {
            if (hanZiMattEntity == null)
                return
            if (isReady) {
                handleSwitchWord()
            }
        }
    }

    private val goneTipsTask = Runnable {
        MainThreadUtils.runOnMainThread {
            // isInvisible keeps the tip's layout space so the cards below do not shift.
            binding.tvTurnYou.isInvisible = true
        }
    }

    /**
     * Because the flag lives in the companion object, the tip appears once per process across all
     * pages, then hides after 1.5 seconds.
     */
    private fun showTurnYouTips() {
        if (!isShowTips) {
            binding.tvTurnYou.isVisible = true
            ThreadUtils.getMainHandler().postDelayed(
                goneTipsTask,
                1500
            )
            isShowTips = true
        }
    }

    companion object {
        const val TAG: String = "ChineseWritingChildDetailsFragment"
        fun newInstance() = ChineseWritingChildDetailsFragment()
        /**
         * Shared by every instance of this fragment and never reset here.
         */
        var isShowTips = false
    }

}
