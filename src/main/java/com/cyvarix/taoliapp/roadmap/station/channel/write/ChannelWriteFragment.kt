/*
 * Drives a stroke-order writing page: it lays out a word's strokes in a flexbox and, through
 * WriteRender, tells a web view to play, accept writing, clear or switch the current character.
 * Data arrives from the view model through two state observers, one for strokes and selection and
 * one for the character, readiness, numeric state and visibility. States 1 to 4 pick the web
 * action, and a FinishEffect shows the finish text. Web callbacks and button taps turn back into
 * view-model events, so control loops between the page and the view model. Readiness comes from an
 * event-bus event, visibility from onResume and onPause, and both must be true before any web
 * action runs.
 */
package com.cyvarix.taoliapp.roadmap.station.channel.write

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_EVENT_BUS
import com.google.android.flexbox.FlexboxLayout
import com.cyvarix.taoliapp.databinding.RoadmapStationChannelWriteFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.HanziMattEntity
import com.cyvarix.taoliapp.feat.domain.entity.WordStrokeEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.mvi.observeMapped4
import com.cyvarix.taoliapp.roadmap.station.channel.ChannelEvent
import com.cyvarix.taoliapp.roadmap.station.channel.SingleChannelViewBindingFragment2
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelTracker
import com.cyvarix.taoliapp.roadmap.station.channel.StationChannelViewModel
import app.course2.WriteRender
import app.async.Logger2
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * 笔顺
 */
@Route(path = "/app/roadmap/station/channel/write")
class ChannelWriteFragment : SingleChannelViewBindingFragment2<RoadmapStationChannelWriteFragmentBinding,
        ChannelWriteState, ChannelWriteEffect, ChannelWriteEvent, ChannelWriteViewModel>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> RoadmapStationChannelWriteFragmentBinding =
        RoadmapStationChannelWriteFragmentBinding::inflate

    /**
     * Fragment-scoped state for this page, while stationViewModel is shared with the host activity
     * and receives step, back and completion events.
     */
    override val viewModel: ChannelWriteViewModel by viewModels()

    private val stationViewModel: StationChannelViewModel by activityViewModels()

    /**
     * Guards the one-time auto-selection of word 0. It is never reset, so a recreated view keeps
     * the earlier selection.
     */
    private var strokesShown = false
    /**
     * Cleared in onDestroyView so the next view's web view loads the page again on resume.
     */
    private var webLoaded = false
    /**
     * Keeps the "turn you" tip to at most one showing per fragment instance.
     */
    private var turnYouTipsShown = false

    /**
     * Posted 2000 ms after the finish text appears. It hides the text and then sends NextWord to
     * move to the next word.
     */
    private val hideFinishRunnable = Runnable { hideFinishLater() }

    private fun hideFinishLater() {
        MainThreadUtils.runOnMainThread { hideFinishView() }
    }

    private fun hideFinishView() {
        binding.tvFinish?.visibility = View.INVISIBLE
        viewModel.process(ChannelWriteEvent.NextWord)
    }

    /**
     * Posted 1500 ms after the tip is shown, to hide it again.
     */
    private val hideTurnYouRunnable = Runnable { hideTurnYouLater() }

    private fun hideTurnYouLater() {
        MainThreadUtils.runOnMainThread { hideTurnYouView() }
    }

    private fun hideTurnYouView() {
        binding.tvTurnYou?.visibility = View.INVISIBLE
    }

    /**
     * Goes through the card's click handler from initOperationView, which sends ReplayEvent and
     * may show the tip.
     */
    private fun clickWriterCard() {
        binding.cardWriter.performClick()
    }

    private fun performWriterClick() {
        binding.cardWriter.performClick()
    }

    /**
     * A null switch result leaves the writer card untouched, so writing mode is not entered.
     */
    private fun onSwitchResult(result: JSONObject?) {
        if (result != null) {
            MainThreadUtils.runOnMainThread { clickWriterCard() }
        }
    }

    /**
     * Taps on disabled stroke cells are ignored.
     */
    private fun onStrokeSelected(index: Int, isDisabled: Boolean) {
        if (!isDisabled) {
            viewModel.process(ChannelWriteEvent.SelectWord(index))
        }
    }

    private fun navigateStep() {
        // Asks the station to move to step 4. Both the Next button and NoStrokesEffect use this.
        stationViewModel.process(ChannelEvent.StepChanged(4))
    }

    private fun initOperationView() {
        // Play resets, the writer card replays and shows the tip once, and clear retries.
        binding.cardPlay.setDebouncingClick {
            viewModel.process(ChannelWriteEvent.ResetEvent)
        }
        binding.cardWriter.setDebouncingClick {
            viewModel.process(ChannelWriteEvent.ReplayEvent)
            showTurnYouTips()
        }
        binding.cardClear.setDebouncingClick {
            viewModel.process(ChannelWriteEvent.RetryEvent)
        }
    }

    private fun interactHanzi(action: String) {
        WriteRender.interactHanzi(binding.webView, action) { result ->
            onInteractResult(action, result)
        }
    }

    /**
     * A finished "play" acts like a tap on the writer card. A finished "write" reports
     * PlayFinished, and a finished "clear" sends ReplayEvent. The result string is not read.
     */
    private fun onInteractResult(action: String, result: String) {
        when (action) {
            "play" -> {
                MainThreadUtils.runOnMainThread { performWriterClick() }
            }

            "write" -> {
                viewModel.process(ChannelWriteEvent.PlayFinished)
            }

            "clear" -> {
                viewModel.process(ChannelWriteEvent.ReplayEvent)
            }
        }
    }

    private fun loadWebView() {
        // Without this guard, every onResume would reload the page.
        if (!webLoaded) {
            WriteRender.loadHanziPage(binding.webView)
            webLoaded = true
        }
    }

    private fun setupCloseButton() {
        binding.ivClose.showView()
        binding.ivClose.setDebouncingClick {
            stationViewModel.process(ChannelEvent.BackPressed())
        }
    }

    private fun showTurnYouTips() {
        if (!turnYouTipsShown) {
            binding.tvTurnYou?.visibility = View.VISIBLE
            ThreadUtils.getMainHandler().postDelayed(hideTurnYouRunnable, 1500)
            turnYouTipsShown = true
        }
    }

    private fun switchHanzi(hanzi: String, hanziJson: String) {
        WriteRender.switchHanzi(binding.webView, hanzi, hanziJson) { result ->
            onSwitchResult(result)
        }
    }

    private fun setupViews() {
        setupCloseButton()
        // studyAgain hides the knowledge entry, and in that case no completion handler is set on
        // it.
        binding.mergeKnowledge.visibility = if (studyAgain) View.INVISIBLE else View.VISIBLE
        if (!studyAgain) {
            binding.mergeKnowledge.setDebouncingClick {
                stationViewModel.process(ChannelEvent.Complete)
            }
        }
        binding.webView.isProgressIndicatorVisible = false

        // On tablets the web view becomes a square 70% of the screen width, e.g. 1600 px gives
        // 1120 × 1120.
        if (DeviceUtils.isTablet()) {
            val params = binding.webView.layoutParams
            val size = (ScreenUtils.getScreenWidth() * 0.7).toInt()
            params.width = size
            params.height = size
            binding.webView.layoutParams = params
        }

        binding.next.setDebouncingClick {
            StationChannelTracker.trackWriteNextClick(episode.gradeId.toString(), episode.chapterId.toString())
            navigateStep()
        }

        initOperationView()
    }

    private fun updateEntryViews(visible: Boolean) {
        // The three operation cards are visible only while the web view reports ready.
        binding.cardPlay.visibility = if (visible) View.VISIBLE else View.GONE
        binding.cardWriter.visibility = if (visible) View.VISIBLE else View.GONE
        binding.cardClear.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun updateOperateView(state: Int) {
        WriteRender.bindSelectedCard(state, binding.cardPlay, binding.tvPlay)
        WriteRender.bindCorrectCard(state, binding.cardWriter, binding.tvWriter)
        WriteRender.bindIconCard(state, binding.cardClear, binding.tvClear, binding.ivClear)
    }

    private fun updateWriteFinish(state: Int) {
        // Shows the finish text only for state 5. Its hide runnable then advances to the next
        // word.
        binding.tvFinish?.visibility = if (state == 5) View.VISIBLE else View.INVISIBLE
        if (state == 5) {
            ThreadUtils.getMainHandler().postDelayed(hideFinishRunnable, 2000)
        }
    }

    private fun onStrokesReady(strokes: List<WordStrokeEntity>, selectIndex: Int) {
        // Empty lists do nothing. The first non-empty list also selects word 0, only once.
        if (strokes.isNotEmpty()) {
            renderStrokes(binding.flexLayout, strokes, selectIndex)
            if (!strokesShown) {
                viewModel.process(ChannelWriteEvent.SelectWord(0))
                strokesShown = true
            }
        }
    }

    private fun onHanziStateChanged(hanziMatt: HanziMattEntity, isReady: Boolean, state: Int, isVisible: Boolean) {
        LogHelper.logInfo("isReady=$isReady, state=$state, hanziMatt=$hanziMatt")
        // Web actions need readiness, a non-empty character and a visible page. If any is missing,
        // only the entry cards update, following isReady. For states outside 1 to 4, only the card
        // styling changes.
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
    }

    /**
     * With no strokes the page skips straight to the next step.
     */
    override fun renderViewEffect(effect: ChannelWriteEffect) {
        when (effect) {
            is ChannelWriteEffect.NoStrokesEffect -> {
                navigateStep()
            }

            is ChannelWriteEffect.FinishEffect -> {
                updateWriteFinish(5)
            }

            is ChannelWriteEffect.ResetEffect -> {
                WriteRender.playHanzi(binding.webView)
            }
        }
    }

    fun renderStrokes(
        layout: FlexboxLayout,
        list: List<WordStrokeEntity>,
        selectIndex: Int
    ) {
        // Four or fewer strokes use the compact layout. Three strokes give text 18, cell 40, 270
        // dp width and a 40 dp top margin, while six give 14, 29, 210 dp and no margin.
        val isCompact = list.size <= 4
        val (textSize, cellSize) = if (isCompact) {
            18f to 40f
        } else {
            14f to 29f
        }

        // The flexbox's parent must supply MarginLayoutParams, or this cast throws.
        val params = layout.layoutParams as ViewGroup.MarginLayoutParams
        params.width = if (isCompact) 270.dpToPx() else 210.dpToPx()
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.topMargin = if (isCompact) 40.dpToPx() else 0.dpToPx()
        layout.layoutParams = params
        WriteRender.renderWordStrokes(
            layout,
            list,
            selectIndex,
            textSize,
            cellSize,
            isCompact
        ) { index, disabled ->
            onStrokeSelected(index, disabled)
        }
    }

    /**
     * Both observers use viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun observeViewStateCustom() {
        viewModel.viewState.observeMapped2(
            viewLifecycleOwner,
            ChannelWriteState::strokes,
            ChannelWriteState::selectIndex
        ) { strokes, selectIndex ->
            onStrokesReady(strokes, selectIndex)
        }

        // Observed with viewLifecycleOwner as owner, as above.
        viewModel.viewState.observeMapped4(
            viewLifecycleOwner,
            ChannelWriteState::hanziMatt,
            ChannelWriteState::isReady,
            ChannelWriteState::state,
            ChannelWriteState::isVisible,
            false
        ) { hanziMatt, isReady, state, isVisible ->
            onHanziStateChanged(hanziMatt, isReady, state, isVisible)
        }
    }

    override fun onDestroyView() {
        // Pending hide runnables are removed so they cannot touch the binding or send NextWord
        // after the view is gone.
        ThreadUtils.getMainHandler().removeCallbacks(hideFinishRunnable)
        ThreadUtils.getMainHandler().removeCallbacks(hideTurnYouRunnable)
        binding.webView.onDestroy()
        // Lets the next view's onResume load the page into its new web view.
        webLoaded = false
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHanziStateUpdated(hanziEvent: EventCenter.HANZI_STATE_UPDATED) {
        viewModel.process(ChannelWriteEvent.ReadyChanged(hanziEvent.isReady))
    }

    override fun onPause() {
        super.onPause()
        // Marking the page invisible stops further web actions while paused.
        viewModel.process(ChannelWriteEvent.VisibilityChanged(false))
        StationChannelTracker.trackWritePageLeave(episode.gradeId.toString(), episode.chapterId.toString())
    }

    override fun onResume() {
        super.onResume()
        // Loads the page first, then reports visibility, so actions only start once loading has
        // been requested.
        loadWebView()
        viewModel.process(ChannelWriteEvent.VisibilityChanged(true))
        StationChannelTracker.resetWritePageTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.debug("--write")
        setupViews()
        // Views and listeners are set up before the episode event, so state produced by it finds
        // them ready.
        viewModel.process(ChannelWriteEvent.EpisodeLoaded(true, episode))
        StationChannelTracker.trackWritePageView(episode.gradeId.toString(), episode.chapterId.toString())
    }

    override fun provideFeatFlags(flags: Int) {
        // Adds the event-bus flag to whatever flags the caller passes, which onHanziStateUpdated
        // relies on.
        super.provideFeatFlags(flags or FEAT_FLAG_EVENT_BUS)
    }
}
