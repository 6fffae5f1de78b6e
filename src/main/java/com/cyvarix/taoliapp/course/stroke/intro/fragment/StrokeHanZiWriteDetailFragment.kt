/*
 * Shows one hanzi stroke-writing practice page. The owner calls update to set the item, index and
 * total before the view is created, because onViewCreated reads those values. onViewCreated then
 * wires the buttons, sizes the web view, sends the word id and first stroke to the view model, and
 * loads the hanzi page. The view model's state drives the web view through WriteRender (play,
 * write, clear or switch character) and styles the three operation cards. Its completion effect
 * shows a finish notice, and a delayed runnable later hides it, reveals the next-page button and
 * marks the item learned. Tracking calls run only when an item and a non-blank book id are
 * present.
 */
package com.cyvarix.taoliapp.course.stroke.intro.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.course.stroke.intro.StrokeHanZiReportActivity
import com.cyvarix.taoliapp.databinding.FragmentStrokeHanZiWriteDetailBinding
import com.cyvarix.taoliapp.feat.domain.entity.HanZiItem
import com.cyvarix.taoliapp.feat.player.AudioPlayerManagers
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.mvi.CommonEvent
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.wordbook.hanzi.write.WriteHanziEffect
import com.cyvarix.taoliapp.wordbook.hanzi.write.WriteHanziEvent
import com.cyvarix.taoliapp.wordbook.hanzi.write.WriteHanziState
import com.cyvarix.taoliapp.wordbook.hanzi.write.WriteHanziViewModel
import com.ixrotor.library.mvvm.ktx.setVisible
import app.course2.WriteRender
import event.StrokeHanZiNextEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.strings.ResourceStrings
import app.wordbook.WordbookTracker

class StrokeHanZiWriteDetailFragment :
    MviFragment2<FragmentStrokeHanZiWriteDetailBinding, WriteHanziState, WriteHanziEffect, WriteHanziEvent, WriteHanziViewModel>() {

    companion object {

        const val TAG = "StrokeHanZiWriteDetailFragment"

        fun create() = StrokeHanZiWriteDetailFragment()
    }

    /**
     * True once the hanzi page has been loaded into the current view; onDestroyView resets it so a
     * recreated view loads the page again.
     */
    private var webLoaded = false
    /**
     * Never reset, so the "turn you" tip appears at most once per fragment instance, even across
     * view recreation.
     */
    private var turnYouTipsShown = false
    private var currentItem: HanZiItem? = null
    private var index: Int = 0
    private var total: Int = 0
    /**
     * Set by initNextPage; decides whether the next button opens the report or posts a next-page
     * event.
     */
    private var isLastPage: Boolean = false
    var onShowFinishListener: ((show: Boolean) -> Unit)? = null
    /**
     * Stored by update so onViewCreated can reapply it; true when the item's studyState is 1.
     */
    private var finishBtnVisible: Boolean = false

    override val viewModel: WriteHanziViewModel by viewModels()
    override fun getBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> FragmentStrokeHanZiWriteDetailBinding =
        FragmentStrokeHanZiWriteDetailBinding::inflate

    /**
     * Created on first use without locking and released in onDestroyView.
     */
    private val audioPlayerManagers: AudioPlayerManagers by lazy(LazyThreadSafetyMode.NONE) {
        AudioPlayerManagers()
    }

    override fun observeViewStateCustom() {
        renderHanzi()
        renderEmptyData()
    }

    override fun renderViewEffect(effect: WriteHanziEffect) {
        when (effect) {
            is WriteHanziEffect.DismissEffect -> {
                // Replays the stroke animation in the web view.
                WriteRender.playHanzi(binding.webView)
            }
            is WriteHanziEffect.ShowCompletionEffect -> {
                // 5 is the only state for which updateWriteFinish shows the notice and schedules
                // hideFinishTask.
                updateWriteFinish(5)
            }
        }
    }

    /**
     * Posted 2000 ms after completion. It hides the notice, shows the next button, notifies the
     * listener with true and reports the item as learned. onDestroyView removes it so it cannot
     * touch a destroyed binding.
     */
    private val hideFinishTask = Runnable {
        MainThreadUtils.runOnMain {
            binding.tvFinish.visibility = View.GONE
            // 隐藏完成提示后立即显示下一页按钮
            binding.nextPageBtn.setVisible()
            onShowFinishListener?.invoke(true)
            viewModel.hanZiLearned(currentItem)
        }
    }

    private val hideTurnYouTask = Runnable {
        MainThreadUtils.runOnMain {
            binding.tvTurnYou.visibility = View.GONE
        }
    }

    /**
     * The book id falls back to an empty string when the item or its bookId is null; callers skip
     * tracking when it is blank.
     */
    fun WordAndBookIdPair(): Pair<HanZiItem?, String> {
        val word = currentItem
        val bookId = word?.bookId.orEmpty()
        return word to bookId
    }

    private fun bindControls() {
        //下一页
        binding.nextPageBtn.setDebouncingClicks {
            handleNextPage()
        }

        // 播放题干音频
        binding.topAudioFl.setDebouncingClicks {
            handlePlayAudio()
        }
        audioPlayerManagers.isPlayingLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.stemAudioAnimation.playAnimation()
            } else {
                binding.stemAudioAnimation.cancelAnimation()
                // When playback stops, the animation rests on its last frame instead of wherever
                // it was cancelled.
                binding.stemAudioAnimation.progress = 1.0F
            }
        }
    }

    private fun handleNextPage() {
        if (isLastPage) {
            activity?.let {
                // Falls back to group 0 when there is no item; the host activity is finished after
                // the report starts.
                StrokeHanZiReportActivity.start(it, currentItem?.groupIndex ?: 0)
                it.finish()
            }
        } else {
            // This fragment never changes page itself; it only posts the event.
            EventBus.getDefault().post(StrokeHanZiNextEvent())
        }
    }

    fun handlePlayAudio() {
        currentItem?.let {
            val wordVo = it.wordVo
            val audioUrl = wordVo?.audioUrl.orEmpty()
            if (audioUrl.isNotEmpty() && !audioUrl.isBlank()) {
                // Stops any current playback so the stem audio restarts from the beginning.
                if (audioPlayerManagers.isPlaying()) {
                    audioPlayerManagers.stop()
                }
                audioPlayerManagers.playUrl(audioUrl, true, true)
            }
        }
    }

    fun handleShowFinishBtn(show: Boolean) {
        // Returns before storing show when there is no view, so such a call is lost rather than
        // remembered.
        if (isInnerBindingEmpty) return
        finishBtnVisible = show
        binding.nextPageBtn.visibility = if (show) View.VISIBLE else View.GONE
    }

    private fun initNextPage() {
        // Only studyState 0 hides the button; a null wordVo gives null, which is not 0, so the
        // button shows.
        val notStudied = currentItem?.wordVo?.studyState == 0
        binding.nextPageBtn.visibility = if (notStudied) View.GONE else View.VISIBLE
        // Example: index 4 with total 5 gives 5 == 5, so this is the last page and the label
        // becomes the finish text.
        if (total == index + 1) {
            isLastPage = true
            binding.nextPageBtn.text = ResourceStrings.getString(R.string.action_finish)
        } else {
            isLastPage = false
            binding.nextPageBtn.text = ResourceStrings.getString(R.string.word_next)
        }
    }

    fun initOperationView() {
        binding.cardPlay.setDebouncingClicks {
            viewModel.process(WriteHanziEvent.UndoEvent)
            // Tracking codes are "1" for undo, "2" for erase and "3" for reset.
            statAction("1")
        }
        binding.cardWriter.setDebouncingClicks {
            viewModel.process(WriteHanziEvent.EraseEvent)
            statAction("2")
            // The tip shows only on the first erase click; later clicks leave it hidden.
            showTurnYouTips()
        }
        binding.cardClear.setDebouncingClicks {
            viewModel.process(WriteHanziEvent.ResetEvent)
            statAction("3")
        }
    }

    @SuppressLint("InflateParams")
    fun initTabView() {
        val item = currentItem
        binding.topPinYinTv.text = item?.wordVo?.pinyin.orEmpty()
        val requestId = item?.wordId.orEmpty()
        // An empty request id is sent when there is no item.
        viewModel.process(WriteHanziEvent.ChangeRequestIdEvent(requestId))
    }

    fun initWebView() {
        binding.webView.isProgressIndicatorVisible = false
        // When DeviceUtils.isTablet() is true, the webView becomes a square with side ScreenUtils.getScreenWidth() * 0.7. For
        // example, 1000 gives 700 px.
        if (DeviceUtils.isTablet()) {
            //default size 0.7
            val size = ScreenUtils.getScreenWidth() * 0.7
            val p = binding.webView.layoutParams
            p.height = size.toInt()
            p.width = size.toInt()
            binding.webView.layoutParams = p
        }
    }

    fun interactHanzi(action: String) {
        // The callback runs after WriteRender finishes the action: "play" simulates a writer click
        // (erase, tracking code "2", tip), "write" submits, and "clear" erases.
        WriteRender.interactHanzi(binding.webView, action) {
            when (action) {
                "play" -> binding.cardWriter.performClick()
                "write" -> {
                    viewModel.process(WriteHanziEvent.SubmitEvent)
                }
                "clear" -> viewModel.process(WriteHanziEvent.EraseEvent)
            }
        }
    }

    override fun invisibleIfNeed(becauseNotResumed: Boolean) {
        super.invisibleIfNeed(becauseNotResumed)
        val (word, bookId) = WordAndBookIdPair()
        // Both an item and a non-blank book id are required before the stay duration is recorded.
        if (word == null || bookId.isBlank()) return
        WordbookTracker.recordLearnStayDuration(bookId, word?.wordId.orEmpty(), "2")
    }

    fun loadWebView() {
        val item = currentItem
        // Only a null item or an empty stroke list counts as no data; a null wordVo or null stroke
        // list falls through and the page loads.
        val noData = item == null || item.wordVo?.wordStrokes?.isEmpty() == true

        if (noData) {
            showEmptyData()
        } else {
            item?.wordVo?.wordStrokes?.let { strokes ->
                if (strokes.any { it.strokeUri.isBlank() }) {
                    showEmptyData()
                    return
                }
            }
            // webLoaded keeps the hanzi page from loading twice while this fragment view
            // lives.
            if (!webLoaded) {
                WriteRender.loadHanziPage(binding.webView)
                webLoaded = true
            }
        }
    }

    override fun onDestroyView() {
        binding.stemAudioAnimation.cancelAnimation()
        audioPlayerManagers.release()
        // Pending hide runnables are cancelled so they cannot run against a destroyed view.
        ThreadUtils.getMainHandler().removeCallbacks(hideFinishTask)
        ThreadUtils.getMainHandler().removeCallbacks(hideTurnYouTask)
        binding.webView.onDestroy()
        webLoaded = false
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHanZiStateUpdated(hanZiEvent: EventCenter.HANZI_STATE_UPDATED) {
        //更新汉字是否可学
        viewModel.process(WriteHanziEvent.SetLoadingEvent(hanZiEvent.isReady))
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Each time the fragment becomes shown again, the view model is told it is active.
            viewModel.processCommon(CommonEvent.Active(false, true))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNextPage()
        initTabView()
        initWebView()
        initOperationView()

        bindControls()

        // Runs after initNextPage, so the value stored by update overrides the studyState-based
        // visibility set there.
        handleShowFinishBtn(finishBtnVisible)
        currentItem?.wordVo?.wordStrokes?.let {
            if (it.isNotEmpty()) {
                // The first stroke of a non-empty list is selected; an empty or null list selects
                // nothing.
                viewModel.process(WriteHanziEvent.SelectWordEvent(it.first()))
            }
        }

        loadWebView()
    }

    override fun provideFeatFlags(flags: Int) {
        // Always adds the event bus flag to whatever flags are passed in.
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }

    fun renderEmptyData() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            WriteHanziState::isEmptyData,
            false
        ) { noData ->
            if (noData) {
                showEmptyData()
            }
        }
    }

    fun renderHanzi() {
        viewModel.viewState.observeMapped4(
            viewLifecycleOwner,
            WriteHanziState::hanziMatt,
            WriteHanziState::isReady,
            WriteHanziState::state,
            WriteHanziState::isVisible,
            false
        ) { hanziMatt, isReady, state, isVisible ->
            LogHelper.logInfo(
                "renderHanzi: isReady=$isReady, state=$state, hanziMatt=$hanziMatt",
                TAG
            )
            // Nothing is driven unless the state is ready, has a non-empty hanziMatt and is
            // visible. States 1–4 map to play, write, clear and switch; other states only restyle
            // the cards. updateEntryViews runs in every case.
            if (isReady && !hanziMatt.isEmpty() && isVisible) {
                when (state) {
                    1 -> {
                        interactHanzi("play")
                    }
                    2 -> {
                        interactHanzi("write")
                    }
                    3 -> {
                        interactHanzi("clear")
                    }
                    4 -> {
                        //切换汉字
                        switchHanzi(hanziMatt.hanzi, hanziMatt.hanziJson)
                    }
                }
                updateOperateView(state)
            }
            updateEntryViews(isReady)
        }
    }

    fun showEmptyData() {
        // Hides both the card group and the web view so only the empty layout shows.
        binding.group.visibility = View.GONE
        binding.webView.visibility = View.GONE
        binding.llEmpty.visibility = View.VISIBLE
    }

    fun showTurnYouTips() {
        if (!turnYouTipsShown) {
            binding.tvTurnYou.visibility = View.VISIBLE
            // The tip hides after 1500 ms.
            ThreadUtils.getMainHandler().postDelayed(hideTurnYouTask, 1500)
            turnYouTipsShown = true
        }
    }

    fun statAction(action: String) {
        val (word, bookId) = WordAndBookIdPair()
        if (word == null || bookId.isBlank()) return
        WordbookTracker.clickPracticeBottomButton(
            bookId,
            word?.wordId.orEmpty(),
            action
        )
    }

    fun switchHanzi(hanzi: String, json: String) {
        // After the switch completes, a writer click is simulated on the main thread to enter
        // writing mode for the new character.
        WriteRender.switchHanzi(binding.webView, hanzi, json) {
            //点击书写，显示田字格
            MainThreadUtils.runOnMain {
                binding.cardWriter.performClick()
            }
        }
    }

    fun update(index: Int, total: Int, item: HanZiItem?) {
        this.index = index
        this.total = total
        this.currentItem = item
        // Only studyState 1 makes the next button visible when the view is created.
        this.finishBtnVisible = item?.wordVo?.studyState == 1
    }

    fun updateEntryViews(isReady: Boolean) {
        // All three operation cards are shown together only when ready.
        binding.cardPlay.visibility = if (isReady) View.VISIBLE else View.GONE
        binding.cardWriter.visibility = if (isReady) View.VISIBLE else View.GONE
        binding.cardClear.visibility = if (isReady) View.VISIBLE else View.GONE
    }

    fun updateOperateView(state: Int) {
        WriteRender.bindSelectedCard(
            state,
            binding.cardPlay,
            binding.tvPlay
        )
        WriteRender.bindCorrectCard(
            state,
            binding.cardWriter,
            binding.tvWriter
        )
        WriteRender.bindIconCard(
            state,
            binding.cardClear,
            binding.tvClear,
            binding.ivClear
        )
    }

    // state 5: writing completed
    fun updateWriteFinish(state: Int) {
        binding.tvFinish.visibility = if (state == 5) View.VISIBLE else View.GONE
        if (state == 5) {
            // Each completion effect posts its own hide task, 2000 ms later.
            ThreadUtils.getMainHandler().postDelayed(hideFinishTask, 2000)
        }
    }

    override fun visibleIfNeed(becauseResumed: Boolean, actualVisible: Boolean) {
        super.visibleIfNeed(becauseResumed, actualVisible)
        val (word, bookId) = WordAndBookIdPair()
        // Viewing is tracked only with an item and a non-blank book id.
        if (word != null && !bookId.isBlank()) {
            WordbookTracker.viewPractice(bookId, word.wordId.orEmpty(), "2")
        }

        // The stem audio plays automatically only when visibility comes from a resume.
        if (becauseResumed) {
            handlePlayAudio()
        }
    }
}
