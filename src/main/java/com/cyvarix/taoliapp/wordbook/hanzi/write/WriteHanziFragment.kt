/*
 * Shows a word's characters as tabs, one per stroke entry, and drives a web-based character writer
 * through WriteRender in step with the view model's state. Selecting a tab sends that stroke to
 * the view model, and the bottom cards send undo, erase and reset events. The observed state
 * (hanziMatt, isReady, state, isVisible) is turned back into web interactions and card styling.
 * The web page is loaded only when the fragment becomes visible and every stroke has a non-blank
 * URI, and an event-bus event reports readiness. Two runnables delayed on the main handler hide
 * the completion label and the turn tip, and onDestroyView removes both and resets the load flag.
 */
package com.cyvarix.taoliapp.wordbook.hanzi.write

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.google.android.material.tabs.TabLayout
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.WordbookHanziWriteFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.StudyWordItem
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils.runOnMainThread
import com.cyvarix.taoliapp.fx.common.util.throttleClick
import com.cyvarix.taoliapp.fx.mvi.MviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import app.course2.WriteRender
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.route.RouterExt
import app.wordbook.WordbookTracker

@Route(path = "/app/brash-words/writer-audio/write")
class WriteHanziFragment :
    MviFragment2<
            WordbookHanziWriteFragmentBinding,
            WriteHanziState,
            WriteHanziEffect,
            WriteHanziEvent,
            WriteHanziViewModel,
            >() {
    /**
     * Injected route argument; when null or holding no wordStrokes, no tabs are built and
     * loadWebView switches to the empty layout.
     */
    @Autowired(name = "item_word")
    @JvmField
    var word: StudyWordItem? = null

    private val logTag: String = "WriteHanziFragment"

    /**
     * Injected route argument; a blank value turns off every WordbookTracker call below, since
     * each one checks isNotBlank first.
     */
    @Autowired(name = "book_id")
    @JvmField
    var bookId: String = ""

    @Autowired(name = "request_id")
    @JvmField
    var requestId: String = ""

    private var webLoaded = false
    /**
     * Set once the turn tip has been shown and never reset, so the tip appears at most once per
     * fragment instance, even across view recreation.
     */
    private var isTurnYouDismiss = false
    override val viewModel: WriteHanziViewModel by viewModels()

    override fun getBindingInflater(): (
        LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ) -> WordbookHanziWriteFragmentBinding {
        return WordbookHanziWriteFragmentBinding::inflate
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, so word and bookId are already set when onViewCreated builds
        // the tabs from word.
        RouterExt.injectFragment(this)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        initTabView()
        initWebView()
        initOperationView()
    }

    @SuppressLint("InflateParams")
    private fun initTabView() {
        val item = word
        if (null == item || item.wordStrokes.isEmpty()) {
            logInfo("initTabView: word is null", logTag)
            return
        }
        // Passes the word's own id, not the injected requestId field.
        viewModel.process(
            WriteHanziEvent.ChangeRequestIdEvent(item.id),
        )

        binding.tabLayout.apply {
            tabRippleColor = null
            // onTabUnselected is empty, so onTabSelected restyles every other tab itself; it also
            // sends the new tab's stroke through updateSelectedTab.
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        updateSelectedTab(tab)
                        val count = tabCount
                        repeat(count) {
                            val item = getTabAt(it)
                            if (tab != item && null != item) {
                                updateUnselectedTab(item)
                            }
                        }
                        SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab)
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                    }
                },
            )

            // Tabs are added with setSelected false, so none is selected by the add itself; the
            // first tab is styled and its stroke sent by calling updateSelectedTab directly, and
            // the rest are styled as unselected.
            item.wordStrokes.forEachIndexed { index, value ->
                val tab = newTab()
                val customView =
                    LayoutInflater
                        .from(this@WriteHanziFragment.context)
                        .inflate(R.layout.wordbook_layout_tab_hanzi, null)
                val tvPinyin = customView.findViewById<TextView>(R.id.tv_pinyin)!!
                val tvText = customView.findViewById<TextView>(R.id.tv_text)!!
                tvPinyin.text = value.pinyin
                tvText.text = value.word
                tvText.setBackgroundResource(R.drawable.ic_hanzi_frame_normal)
                tab.customView = customView
                addTab(tab, false)
                if (index == 0) {
                    updateSelectedTab(tab)
                } else {
                    updateUnselectedTab(tab)
                }
            }
        }
    }

    /**
     * Looks up the stroke by tab.position, which relies on tabs having been added in wordStrokes
     * order; for example, tab 2 sends wordStrokes[2] in a SelectWordEvent.
     */
    fun updateSelectedTab(tab: TabLayout.Tab) {
        logInfo("updateSelectedTab: tab=$tab", logTag)
        val tvPinyin = tab.customView?.findViewById<TextView>(R.id.tv_pinyin)
        val tvText = tab.customView?.findViewById<TextView>(R.id.tv_text)
        tvPinyin?.setTextColor(Color.parseColor("#1A1A32"))
        tvText?.setTextColor(Color.parseColor("#1A1A32"))
        tvText?.setBackgroundResource(R.drawable.ic_hanzi_bg_frame)
        val wordItem = word
        if (null != wordItem && wordItem.wordStrokes.isNotEmpty()) {
            val item = wordItem.wordStrokes[tab.position]
            viewModel.process(
                WriteHanziEvent.SelectWordEvent(item),
            )
        } else {
            logInfo("updateSelectedTab: word is null", logTag)
        }
    }

    /**
     * Only restyles the tab; unlike updateSelectedTab it sends nothing to the view model.
     */
    fun updateUnselectedTab(tab: TabLayout.Tab) {
        logInfo("updateUnselectedTab: tab=$tab", logTag)
        val tvPinyin = tab.customView?.findViewById<TextView>(R.id.tv_pinyin)
        val tvText = tab.customView?.findViewById<TextView>(R.id.tv_text)
        tvPinyin?.setTextColor(Color.parseColor("#B9C1CA"))
        tvText?.setTextColor(Color.parseColor("#B9C1CA"))
        tvText?.setBackgroundResource(R.drawable.ic_hanzi_frame_normal)
    }

    private fun switchHanzi(
        hanzi: String,
        hanziJson: String,
    ) {
        // When WriteRender invokes the block, the cardWriter click is replayed on the main thread,
        // which runs that card's handler: EraseEvent, stat "2" and the turn tip.
        WriteRender.switchHanzi(
            webLayout = binding.webView,
            hanzi = hanzi,
            hanziJson = hanziJson,
            block = { _ ->
                runOnMainThread { binding.cardWriter.performClick() }
            },
        )
    }

    private fun interactHanzi(playName: String) {
        // The callback maps the action back into the MVI loop: "clear" sends EraseEvent, "play"
        // clicks cardWriter and "write" sends SubmitEvent; any other name does nothing.
        WriteRender.interactHanzi(
            webLayout = binding.webView,
            action = playName,
            callback = {
                when (playName) {
                    "clear" -> viewModel.process(WriteHanziEvent.EraseEvent)
                    "play" -> binding.cardWriter.performClick()
                    "write" -> viewModel.process(WriteHanziEvent.SubmitEvent)
                }
            },
        )
    }

    private fun initWebView() {
        binding.webView.isProgressIndicatorVisible = false
        // On tablets the web view becomes a square 70% of screen width, e.g. a 1600 px wide screen
        // gives 1120 x 1120; phones keep the layout's size.
        if (DeviceUtils.isTablet()) {
            val screenWidth = ScreenUtils.getScreenWidth()
            val layoutWidth = screenWidth * 0.7
            val webLayoutParams = binding.webView.layoutParams
            webLayoutParams.height = layoutWidth.toInt()
            webLayoutParams.width = layoutWidth.toInt()
            binding.webView.layoutParams = webLayoutParams
        }
    }

    /**
     * A completion effect passes 5, the one mode in which updateWriteFinish shows the finish label
     * and schedules moving to the next tab.
     */
    override fun renderViewEffect(effect: WriteHanziEffect) {
        when (effect) {
            is WriteHanziEffect.DismissEffect -> {
                WriteRender.playHanzi(
                    webLayout = binding.webView,
                )
            }

            is WriteHanziEffect.ShowCompletionEffect -> {
                updateWriteFinish(5)
            }
        }
    }

    override fun observeViewStateCustom() {
        renderHanzi()
        renderEmptyData()
    }

    /**
     * Only reacts to true; nothing here hides the empty layout again once it is shown.
     */
    private fun renderEmptyData() {
        viewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            WriteHanziState::isEmptyData,
            false,
        ) { isEmpty ->
            if (isEmpty) {
                showEmptyData()
            }
        }
    }

    /**
     * Web interactions and card styling run only when the page is ready, hanziMatt is non-empty
     * and the fragment is visible; states outside 1–4 restyle the cards only. updateEntryViews
     * runs on every emission, so the three cards hide whenever isReady is false. Example: ready,
     * visible, state 2 calls interactHanzi("write"), whose callback sends SubmitEvent.
     */
    private fun renderHanzi() {
        viewModel.viewState.observeMapped4(
            viewLifecycleOwner,
            WriteHanziState::hanziMatt,
            WriteHanziState::isReady,
            WriteHanziState::state,
            WriteHanziState::isVisible,
            false,
        ) { hanziMatt, isReady, state, isVisible ->
            logInfo("renderHanzi: isReady=$isReady, state=$state, hanziMatt=$hanziMatt", logTag)
            if (isReady && !hanziMatt.isEmpty() && isVisible) {
                when (state) {
                    1 -> interactHanzi("play")
                    2 -> interactHanzi("write")
                    3 -> interactHanzi("clear")
                    4 -> switchHanzi(hanziMatt.hanzi, hanziMatt.hanziJson)
                }
                updateOperateView(state)
            }
            updateEntryViews(isReady)
            return@observeMapped4
        }
    }

    /**
     * Hides the whole content group in favour of the empty layout.
     */
    private fun showEmptyData() {
        binding.group.isVisible = false
        binding.llEmpty.isVisible = true
    }

    override fun visibleIfNeed(
        isVisible: Boolean,
        anim: Boolean,
    ) {
        super.visibleIfNeed(isVisible, anim)
        // Runs on each visibility change; loadWebView may switch to the empty layout before
        // tracking is recorded.
        loadWebView()
        val (item, bookId) = wordAndBookIdPair()
        if (item != null && bookId.isNotBlank()) {
            WordbookTracker.viewPractice(bookId, item.wordId, "2")
        }
    }

    override fun invisibleIfNeed(anim: Boolean) {
        super.invisibleIfNeed(anim)
        val (item, bookId) = wordAndBookIdPair()
        if (item != null && bookId.isNotBlank()) {
            WordbookTracker.recordLearnStayDuration(bookId, item.wordId, "2")
        }
    }

    private fun wordAndBookIdPair(): Pair<StudyWordItem?, String> {
        return word to bookId
    }

    /**
     * Skips loading and shows the empty layout when there is no word or no strokes.
     */
    private fun loadWebView() {
        val item = word
        if (null == item || item.wordStrokes.isEmpty()) {
            showEmptyData()
            return
        }
        // a stroke without a uri cannot be rendered
        if (item.wordStrokes.any { value ->
                value.strokeUri.isBlank()
            }
        ) {
            showEmptyData()
            return
        }
        // The hanzi page is loaded into the web view at most once per view, even though
        // visibleIfNeed can run many times; onDestroyView resets webLoaded for a recreated view.
        if (!webLoaded) {
            WriteRender.loadHanziPage(binding.webView)
            webLoaded = true
        }
    }

    /**
     * Source codes "1", "2" and "3" come from the play, writer and clear cards in
     * initOperationView.
     */
    private fun statAction(source: String) {
        val (item, bookId) = wordAndBookIdPair()
        if (item != null && bookId.isNotBlank()) {
            WordbookTracker.clickPracticeBottomButton(bookId, item.wordId, source)
        }
    }

    private fun updateEntryViews(isReady: Boolean) {
        binding.cardPlay.isVisible = isReady
        binding.cardWriter.isVisible = isReady
        binding.cardClear.isVisible = isReady
    }

    /**
     * The raw state number goes unchanged to each WriteRender bind call, which decides how each
     * card looks for that mode.
     */
    private fun updateOperateView(writeMode: Int) {
        val binding = binding
        WriteRender
            .bindSelectedCard(writeMode, binding.cardPlay, binding.tvPlay)
        WriteRender
            .bindCorrectCard(writeMode, binding.cardWriter, binding.tvWriter)
        WriteRender
            .bindIconCard(writeMode, binding.cardClear, binding.tvClear, binding.ivClear)
    }

    /**
     * Held in a field so the same instance can be removed in onDestroyView.
     */
    private val hideFinishRunnable =
        Runnable {
            runOnMainThread { finishTask() }
        }

    /**
     * Hides the finish label and selects the next tab, if any; with 3 tabs and tab 1 selected, tab
     * 2 is selected, but on tab 2 nothing happens. A position of -1 (no selection) is treated as
     * 0, so tab 1 gets selected. Selecting fires onTabSelected, which sends the next stroke to the
     * view model.
     */
    private fun finishTask() {
        binding.tvFinish.isVisible = false
        val tabCount = binding.tabLayout.tabCount
        val currentPosition = binding.tabLayout.selectedTabPosition.coerceAtLeast(0)
        logInfo("finishTask: currentPosition=$currentPosition, count=$tabCount")
        if (currentPosition + 1 < tabCount) {
            binding.tabLayout.getTabAt(currentPosition + 1)?.select()
        }
    }

    /**
     * Both runnables are removed before the view goes away so neither touches the binding of a
     * destroyed view; webLoaded is cleared so a recreated view loads the page again.
     */
    override fun onDestroyView() {
        ThreadUtils.getMainHandler().removeCallbacks(hideFinishRunnable)
        ThreadUtils.getMainHandler().removeCallbacks(hideTurnYouRunnable)
        binding.webView.onDestroy()
        webLoaded = false
        super.onDestroyView()
    }

    /**
     * Any mode other than 5 just hides the label; 5 shows it and posts finishTask after 2000 ms.
     */
    private fun updateWriteFinish(writeMode: Int) {
        binding.tvFinish.isVisible = writeMode == 5
        if (writeMode == 5) {
            ThreadUtils.getMainHandler().postDelayed(hideFinishRunnable, 2000L)
        }
    }

    private val hideTurnYouRunnable =
        Runnable {
            runOnMainThread { hideTurnYou() }
        }

    private fun hideTurnYou() {
        binding.tvTurnYou.isVisible = false
    }

    override fun provideFeatFlags(flags: Int) {
        // Keeps the flags passed in and adds FEAT_FLAG_EVENT_BUS before handing them to the base
        // class.
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }

    /**
     * Each card sends its event to the view model and records its source code; only cardWriter
     * also shows the turn tip.
     */
    private fun initOperationView() {
        binding.cardPlay.throttleClick(block = {
            viewModel.process(WriteHanziEvent.UndoEvent)
            statAction("1")
        })
        binding.cardWriter.throttleClick(block = {
            viewModel.process(WriteHanziEvent.EraseEvent)
            statAction("2")
            showTurnYouTips()
        })
        binding.cardClear.throttleClick(block = {
            viewModel.process(WriteHanziEvent.ResetEvent)
            statAction("3")
        })
    }

    /**
     * Shows the tip at most once, then hides it after 1500 ms through hideTurnYouRunnable.
     */
    private fun showTurnYouTips() {
        if (isTurnYouDismiss) return
        binding.tvTurnYou.isVisible = true
        ThreadUtils.getMainHandler().postDelayed(hideTurnYouRunnable, 1500L)
        isTurnYouDismiss = true
    }

    /**
     * Delivered on the main thread; the readiness flag goes to the view model, and the resulting
     * isReady state drives renderHanzi and the card visibility.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHanziStateUpdated(hanziEvent: EventCenter.HANZI_STATE_UPDATED) {
        viewModel.process(WriteHanziEvent.SetLoadingEvent(hanziEvent.isReady))
    }
}
