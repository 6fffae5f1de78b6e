/*
 * Shows a word's characters as a row of selectable tiles and drives a web page in which the
 * selected character is played, written and cleared. Selecting a tile sends WordSwitched to the
 * view model. The observed view state then calls WriteRender against the web view and restyles the
 * play, write and clear cards. A ShowFinishEffect shows the finish label and, two seconds later,
 * selects the next tile, or after the last tile calls onNextClickListener. Visibility callbacks
 * load the page once per view, send tracking events and, on reload, reselect the first tile, while
 * HANZI_STATE_UPDATED events pass page readiness to the view model.
 */
package com.cyvarix.taoliapp.course.thailandspecial.activity.write

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import app.course2.WriteRender
import app.route.injectFragment
import app.wordbook.WordbookTracker
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.google.android.flexbox.FlexboxLayout
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordWriteFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.setDebouncedClick
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/app/word_detail/writer-audio/write")
class WriteFragment :
    MviFragment2<WordWriteFragmentBinding, WriteState, WriteEffect, WriteEvent, WriteViewModel>() {

    /**
     * Word whose strokes become the tiles; if it is null or has no strokes, the row stays empty
     * and the empty layout is shown once the fragment becomes visible.
     */
    @Autowired(name = "item_word")
    @JvmField
    var _word: StudyWordItem? = null

    /**
     * Both ids default to empty strings, and each tracking call is skipped while the book id is
     * blank.
     */
    @Autowired(name = "book_id")
    @JvmField
    var _bookId: String = ""

    @Autowired(name = "request_id")
    @JvmField
    var _requestId: String = ""

    /**
     * Set once the stroke page has been requested for the current view, and cleared in
     * onDestroyView so that a recreated view loads the page again.
     */
    private var isFirstLoaded: Boolean = false
    private val tag = "WriteFragment"

    /**
     * Must be set before onCreate runs; it skips the router injection, so the fields keep whatever
     * values the host gave them.
     */
    var isNotInjectByRouter: Boolean = false

    override val viewModel: WriteViewModel by viewModels()

    // Tab 管理相关
    private var selectedView: View? = null

    /**
     * Paging callbacks supplied by the host; next also fires when the finish timer runs past the
     * last tile.
     */
    var onNextClickListener: (() -> Unit)? = null
    var onPreviousClickListener: (() -> Unit)? = null

    /**
     * Read only in onViewCreated, so it must be set before the view exists to show the previous
     * and next buttons.
     */
    var isMorePage: Boolean = false

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> WordWriteFragmentBinding =
        WordWriteFragmentBinding::inflate

    private fun WordAndBookIdPair(): Pair<StudyWordItem?, String> {
        return Pair(_word, _bookId)
    }

    /**
     * Posted two seconds after a finish effect; it hides the finish label and selects the tile
     * after the current one. With three tiles and the second selected, index 1 becomes 2 and the
     * third tile is selected; from the third, index 3 equals the count and onNextClickListener
     * runs instead.
     */
    private val finishTask = Runnable {
        MainThreadUtils.post {
            binding.tvFinish.isVisible = false
            val total = binding.flexLayout.childCount
            if (total == 0) return@post

            // With no selection the count starts from tile 0, so the tile at index 1 is selected
            // next.
            var currentPosition =
                selectedView?.let { binding.flexLayout.indexOfChild(it) } ?: 0
            "finishTask: currentPosition=$currentPosition, count=$total".logInfo()

            currentPosition++
            if (currentPosition < total) {
                val newSelectedTab = binding.flexLayout.getChildAt(currentPosition)
                selectedView?.let { updateUnselectedView(it) }
                updateSelectedView(newSelectedTab)
                selectedView = newSelectedTab
            } else {
                onNextClickListener?.invoke()
            }
        }
    }

    /**
     * Never reset here, so the turn prompt appears only on the first write tap.
     */
    private var isShowTips: Boolean = false
    private val goneTipsTask = Runnable {
        MainThreadUtils.post {
            binding.tvTurnYou.isVisible = false
        }
    }

    override fun provideFeatFlags(flags: Int) {
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isNotInjectByRouter) {
            injectFragment()
        }
    }

    override fun onDestroyView() {
        // Both pending runnables touch binding, so they are removed before the view they belong to
        // is torn down.
        ThreadUtils.getMainHandler().removeCallbacks(finishTask)
        ThreadUtils.getMainHandler().removeCallbacks(goneTipsTask)
        binding.webView.let { it.onDestroy() }
        isFirstLoaded = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initTabView also sends Initialized and selects the first tile, which sends that tile's
        // stroke to the view model.
        initTabView()
        initWebView()
        initOperationView()

        binding.previousFl.visibility = if (isMorePage) View.VISIBLE else View.GONE
        binding.nextFl.visibility = if (isMorePage) View.VISIBLE else View.GONE

        binding.previousFl.setDebouncedClick {
            onPreviousClickListener?.invoke()
        }

        binding.nextFl.setDebouncedClick {
            onNextClickListener?.invoke()
        }
    }

    override fun invisibleIfNeed(visible: Boolean) {
        super.invisibleIfNeed(visible)
        val (word, bookId) = WordAndBookIdPair()
        // Stay-duration tracking fires only when a word is set and the book id is not blank, the
        // same guard the other tracking calls use.
        if (null != word && bookId.isBlank().not()) {
            //停留时间
            WordbookTracker.recordLearnStayDuration(bookId, word.wordId, "2")
        }
    }

    override fun visibleIfNeed(visible: Boolean, reloadData: Boolean) {
        super.visibleIfNeed(visible, reloadData)
        // Runs on every visible callback: a missing word or any blank stroke URI shows the empty
        // layout, and otherwise the page is loaded only the first time.
        loadWebView()

        val (word, bookId) = WordAndBookIdPair()
        if (null != word && bookId.isBlank().not()) {
            //埋点触发进入练习环节
            WordbookTracker.viewPractice(bookId, word.wordId, "2")
        }

        // A reload puts the selection back on the first tile, which sends WordSwitched for the
        // first stroke.
        if (reloadData) {
            restartWriteWord()
        }
    }

    override fun observeViewStateCustom() {
        renderHanzi()
        renderEmptyData()
    }

    /**
     * PlayHanzi goes straight to the web view; ShowFinishEffect shows the finish label and
     * schedules the advance to the next tile.
     */
    override fun renderViewEffect(effect: WriteEffect) {
        when (effect) {
            is WriteEffect.PlayHanzi -> WriteRender.playHanzi(binding.webView)
            is WriteEffect.ShowFinishEffect -> updateWriteFinish(5)
        }
    }

    /**
     * Handled on the main thread; readiness goes through the view model and comes back as isReady,
     * which gates both the page calls and the operation cards in renderHanzi.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHanziStateUpdated(hanziEvent: EventCenter.HANZI_STATE_UPDATED) {
        viewModel.process(WriteEvent.HanziReadyUpdated(hanziEvent.isReady))
    }

    private fun initOperationView() {
        binding.cardPlay.setDebouncedClick {
            viewModel.process(WriteEvent.PlayClicked)
            statAction("1")
        }

        // Besides sending WriteClicked, this shows the turn prompt on the first tap only.
        binding.cardWriter.setDebouncedClick {
            viewModel.process(WriteEvent.WriteClicked)
            statAction("2")
            showTurnYouTips()
        }

        binding.cardClear.setDebouncedClick {
            viewModel.process(WriteEvent.ClearClicked)
            statAction("3")
        }
    }

    private fun showTurnYouTips() {
        if (isShowTips.not()) {
            binding.tvTurnYou.isVisible = true
            ThreadUtils.getMainHandler().postDelayed(goneTipsTask, 1500L)
            isShowTips = true
        }
    }

    /**
     * The action code is 1 for play, 2 for write and 3 for clear, as passed by initOperationView.
     */
    private fun statAction(action: String) {
        val (word, bookId) = WordAndBookIdPair()
        if (null != word && bookId.isBlank().not()) {
            //底部练习按钮点击
            WordbookTracker.clickPracticeBottomButton(
                bookId,
                word.wordId,
                action
            )
        }
    }

    /**
     * 初始化 Tab 视图组件。
     */
    @SuppressLint("InflateParams", "MissingInflatedId")
    private fun initTabView() {
        val word = _word
        // Without a word or strokes no tiles are added and Initialized is never sent.
        if (word == null || word.wordStrokes.isEmpty()) {
            "initTabView: word is null".logInfo(tag)
            return
        }

        // Initialized carries word.id, while the tracking calls use word.wordId.
        viewModel.process(WriteEvent.Initialized(word.id))

        // One tile is added per stroke, in list order, so a tile's child index equals its stroke
        // index, which updateSelectedView relies on.
        word.wordStrokes.forEachIndexed { index, tab ->
            val layoutTab = LayoutInflater.from(context)
                .inflate(R.layout.wordlist_layout_hanzi, null)
            val pinyinTextView: TextView = layoutTab.findViewById<TextView>(R.id.pinyin_tv)!!
            val textTextView: TextView = layoutTab.findViewById<TextView>(R.id.text_tv)!!

            pinyinTextView.text = tab.pinyin
            textTextView.text = tab.word
            textTextView.setBackgroundResource(R.drawable.ic_hanzi_frame_normal)

            // Zero width lets the flex basis set the size: each tile asks for 20% of the row
            // width, with an 8 px margin on every side.
            val layoutParams: ViewGroup.LayoutParams =
                FlexboxLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            (layoutParams as FlexboxLayout.LayoutParams).flexBasisPercent = 0.2f
            layoutParams.setMargins(8, 8, 8, 8)
            layoutTab.layoutParams = layoutParams

            binding.flexLayout.addView(layoutTab)

            // Tapping a tile restyles the previous one and selects this one, which sends
            // WordSwitched through updateSelectedView.
            layoutTab.setOnClickListener {
                selectedView?.let { updateUnselectedView(it) }
                updateSelectedView(layoutTab)
                selectedView = layoutTab
            }

            // The first tile starts selected, so its stroke reaches the view model right after
            // Initialized.
            if (index == 0) {
                updateSelectedView(layoutTab)
                selectedView = layoutTab
            } else {
                updateUnselectedView(layoutTab)
            }
        }
    }

    private fun initWebView() {
        binding.webView.let {
            it.isProgressIndicatorVisible = false
            // On devices where DeviceUtils.isTablet() is true the board is a square 70% of
            // ScreenUtils.getScreenWidth(), e.g. 1000 gives 700 by 700.
            if (DeviceUtils.isTablet()) {
                val height = (ScreenUtils.getScreenWidth() * 0.7).toInt()
                val params = it.layoutParams
                params.height = height
                params.width = height
                it.layoutParams = params
            }
        }
    }

    private fun loadWebView() {
        val word = _word
        if (word == null || word.wordStrokes.isEmpty()) {
            showEmptyData()
            return
        }

        // One blank stroke URI is enough to show the empty layout; the return exits loadWebView,
        // not just the loop.
        word.wordStrokes.forEach {
            if (it.strokeUri.isBlank()) {
                showEmptyData()
                return
            }
        }

        // The page loads once per fragment view; later visibility changes keep the loaded page
        // and switch characters through the view model instead.
        if (!isFirstLoaded) {
            binding.webView.let {
                WriteRender.loadHanziPage(it)
                isFirstLoaded = true
            }
        }
    }

    private fun showEmptyData() {
        binding.let {
            it.group.isVisible = false
            it.llEmpty.isVisible = true
        }
    }

    /**
     * Runs the action on the page, and its callback chains the next step: after play the write
     * card is clicked, after write WriteCompleted is sent, and after clear the board goes back
     * into write mode.
     */
    private fun interactHanzi(type: String) {
        WriteRender.interactHanzi(binding.webView, type) {
            // 页面回调后按发起的操作继续
            when (type) {
                "play" -> binding.cardWriter.performClick()
                "write" -> viewModel.process(WriteEvent.WriteCompleted)
                "clear" -> viewModel.process(WriteEvent.WriteClicked)
            }
        }
    }

    /**
     * Loads another character into the page; when the page reports back, the write card is clicked
     * on the main thread, so switching tiles starts write mode and the turn prompt logic.
     */
    private fun switchHanzi(hanziId: String, hanziUrl: String) {
        WriteRender.switchHanzi(binding.webView, hanziId, hanziUrl) {
            MainThreadUtils.post {
                binding.cardWriter.performClick()
            }
        }
    }

    private fun restartWriteWord() {
        // Needs at least one tab: with no strokes initTabView adds none and getChildAt(0) gives
        // null, so nothing is reselected.
        val firstTab: View = binding.flexLayout.getChildAt(0) ?: return
        selectedView?.let { updateUnselectedView(it) }
        updateSelectedView(firstTab)
        selectedView = firstTab
    }

    /**
     * 更新选中 Tab 状态。
     */
    private fun updateSelectedView(selectedTab: View) {
        // Styles the tile as selected, then maps its child index back to a stroke and sends
        // WordSwitched; a tile outside the stroke list is styled but sends nothing.
        selectedTab.run {
            val pinyinTextView: TextView = findViewById<TextView>(R.id.pinyin_tv)!!
            val textTextView: TextView = findViewById<TextView>(R.id.text_tv)!!
            pinyinTextView.setTextColor(Color.parseColor("#1A1A32"))
            textTextView.setTextColor(Color.parseColor("#1A1A32"))
            textTextView.setBackgroundResource(R.drawable.ic_hanzi_bg_frame)
        }

        val word = _word
        if (word == null || word.wordStrokes.isEmpty()) {
            "updateSelectedTab: word is null".logInfo(tag)
            return
        }

        val index = binding.flexLayout.indexOfChild(selectedTab)
        // indexOf gives -1 for a view that is not in the row, and both that and an index past the
        // strokes only log.
        if (index != -1 && index < word.wordStrokes.size) {
            val wordStroke = word.wordStrokes[index]
            viewModel.process(WriteEvent.WordSwitched(wordStroke))
        } else {
            "updateSelectedView: Invalid view position $index".logInfo(tag)
        }
    }

    /**
     * 更新未选中 Tab 状态。
     */
    private fun updateUnselectedView(unselectedTab: View) {
        unselectedTab.run {
            val pinyinTextView: TextView = findViewById<TextView>(R.id.pinyin_tv)!!
            val textTextView: TextView = findViewById<TextView>(R.id.text_tv)!!
            pinyinTextView.setTextColor(Color.parseColor("#B9C1CA"))
            textTextView.setTextColor(Color.parseColor("#B9C1CA"))
            textTextView.setBackgroundResource(R.drawable.ic_hanzi_frame_normal)
        }
    }

    private fun renderEmptyData() {
        // Only a true isEmptyData shows the empty layout; nothing here hides it again when the
        // value turns false.
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            WriteState::isEmptyData,
            false
        ) {
            if (it) {
                showEmptyData()
            }
        }
    }

    private fun renderHanzi() {
        viewModel.viewState.observeMapped4(
            viewLifecycleOwner,
            WriteState::hanziMatt,
            WriteState::isReady,
            WriteState::state,
            WriteState::isVisible,
            false
        ) { hanziMatt: HanziMattEntity, isReady: Boolean, state: Int, isVisible: Boolean ->
            "renderHanzi: isReady=$isReady, state=$state, hanziMatt=$hanziMatt".logInfo(tag)
            // Page calls and card styling happen only when the page is ready, a character is
            // loaded and isVisible is set, while the entry cards follow isReady in every case.
            if (isReady && hanziMatt.isEmpty().not() && isVisible) {
                // 1 播放, 2 书写, 3 清除, 4 切换字
                when (state) {
                    // Any other state runs no page action but still reaches updateOperateView.
                    1 -> interactHanzi("play")
                    2 -> interactHanzi("write")
                    3 -> interactHanzi("clear")
                    4 -> switchHanzi(hanziMatt.hanzi, hanziMatt.hanziJson)
                }
                updateOperateView(state)
            }
            updateEntryViews(isReady)
        }
    }

    private fun updateWriteFinish(hideState: Int) {
        // 5 表示书写完成
        binding.tvFinish.isVisible = hideState == 5
        // Only the finished value starts the two-second timer; any other value just hides the
        // label.
        if (hideState == 5) {
            ThreadUtils.getMainHandler().postDelayed(finishTask, 2_000L)
        }
    }

    private fun updateOperateView(state: Int) {
        // All three cards receive the same state code, each with its own views.
        WriteRender.bindSelectedCard(state, binding.cardPlay, binding.tvPlay)
        WriteRender.bindCorrectCard(state, binding.cardWriter, binding.tvWriter)
        WriteRender.bindIconCard(state, binding.cardClear, binding.tvClear, binding.ivClear)
    }

    /**
     * The cards stay hidden until the page reports readiness, so no action can be tapped before
     * then.
     */
    private fun updateEntryViews(isReady: Boolean) {
        binding.cardPlay.isVisible = isReady
        binding.cardWriter.isVisible = isReady
        binding.cardClear.isVisible = isReady
    }
}
