/*
 * Shows one live card above a paged list of replays, built on ListLceMviFragment2. User actions
 * and lifecycle hooks go to LiveStreamViewModel as LiveReplayPageState values or LceEvent loads.
 * The view model answers in three ways: viewState, whose liveCardLocalEntity drives the card;
 * merged replay pages passed to onContent; and one-off LiveReplayEvent effects that open routes or
 * the reserve dialog. The card's numeric liveState picks which views, texts, backgrounds and
 * countdown it shows. Countdown ends, pull-to-refresh and visibility changes all send Hidden
 * through refreshLive, and closing the reserve dialog sends CardShown for the loaded card.
 */
package com.cyvarix.taoliapp.discover.pager.live

import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import cn.iwgang.countdownview.CountdownView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NotificationUtils
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.LiveStreamFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.live.LiveCardLocalEntity
import com.cyvarix.taoliapp.feat.domain.entity.live.ReplayEntity
import com.cyvarix.taoliapp.fx.common.util.DateTimeConverter
import com.cyvarix.taoliapp.fx.common.util.WrapLinearLayoutManager
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.mvi.observeMapped
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviFragment2
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.widget.dialog.CommonTitleDialog
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import image.ImageLoader
import app.route.AppRoutes

/**
 * Registers this fragment under an ARouter path so it can be opened by that path string.
 */
@Route(path = "/app/discover/live")
class LiveStreamFragment :
    ListLceMviFragment2<LiveStreamFragmentBinding, ReplayEntity, LiveStreamState, LiveReplayEvent, LiveReplayPageState, LiveStreamViewModel>() {

    val logTag: String = "LiveStreamFragment"

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> LiveStreamFragmentBinding {
        return LiveStreamFragmentBinding::inflate
    }

    /**
     * Scoped to this fragment by viewModels(), so the view model outlives view recreation but not
     * the fragment.
     */
    override val viewModel: LiveStreamViewModel by viewModels()

    /**
     * Tapping a replay row sends ReplayShown with the entity at that adapter position.
     */
    private val replayAdapter by lazy {
        LiveReplayAdapter().apply {
            setOnItemClickListener { _, _, position ->
                viewModel.process(LiveReplayPageState.ReplayShown(getItem(position)))
            }
        }
    }

    /**
     * Go by what each handler sends, not by its name: load-more calls onRefresh, which asks for
     * the next page, and pull-to-refresh calls onLoadMore, which reloads the card and the first
     * page.
     */
    private fun bindRefreshListeners() = with(binding) {
        refreshLayout.setOnLoadMoreListener(::onRefresh)
        refreshLayout.setOnRefreshListener(::onLoadMore)
    }

    private fun onRefresh(it: RefreshLayout) {
        viewModel.processLce(LceEvent.LoadMore)
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Sends Hidden for the card before the list reload is requested.
        refreshLive()
        viewModel.processLce(LceEvent.PullToRefresh)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so Empty is not sent again when only the view
        // is recreated.
        viewModel.process(LiveReplayPageState.Empty)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRefreshListeners()
        setupLiveReplay()
        bindLiveCardClicks()
    }

    override fun observeViewStateCustom() {
        // Only the card field of each state reaches renderLiveCard, null included.
        viewModel.viewState.observeMapped(viewLifecycleOwner, LiveStreamState::liveCardLocalEntity) {
            renderLiveCard(it)
        }
    }

    // =========================================================
    //  渲染 - 直播卡片
    // =========================================================

    private fun renderLiveCard(card: LiveCardLocalEntity?) {
        if (card != null) {
            // Posting defers binding to a later main-thread message, after the current view work
            // finishes.
            binding.root.post { hideReplayEmptyAndShowCard(card) }
        } else {
            // With no card, the card is hidden and the spacer above the replay list takes its
            // place.
            binding.includeItemLive.root.isVisible = false
            binding.viewSpaceReplay.isVisible = true
        }
    }

    private fun hideReplayEmptyAndShowCard(card: LiveCardLocalEntity) {
        binding.viewSpaceReplay.isVisible = false
        bindLiveCard(card)
    }

    private fun dispatchReserveConfirm(event: LiveReplayEvent) {
        // The cast throws ClassCastException for any other event type; the only caller passes a
        // CardLoaded.
        val confirm = event as LiveReplayEvent.CardLoaded
        viewModel.process(LiveReplayPageState.CardShown(confirm.entity))
    }

    // =========================================================
    //  LCE 重载
    // =========================================================

    private fun reloadReplay() {
        viewModel.processLce(LceEvent.PullToRefresh)
    }

    // =========================================================
    //  预约确认弹窗
    // =========================================================

    private fun showReserveDialog(onConfirm: () -> Unit) {
        // Both dialogs set onDisappear to the same callback, so every close (a button, back press or
        // a tap outside) dispatches the reserve result once.
        if (NotificationUtils.areNotificationsEnabled()) {
            // Despite its name, cancelText holds the reserved-success text and is used as the
            // description; this dialog has no negative button.
            val cancelText = R.string.live_reserved_success.getStringResource()
            val confirmText = R.string.live_confirm.getStringResource()
            val dialog = PortraitConfirmDialog(
                description = cancelText,
                negativeVisible = false,
                positiveText = confirmText
            )
            dialog.isCancelable = true
            dialog.onDisappear = { onConfirm() }
            dialog.show(this)
        } else {
            // With notifications off, this dialog's confirm opens app settings through
            // onNoticeConfirm, and closing it still runs onConfirm.
            val title = R.string.live_open_notice.getStringResource()
            val cancelText = R.string.cancel.getStringResource()
            val confirmText = R.string.live_confirm.getStringResource()
            val dialog = CommonTitleDialog(
                title = title,
                negativeText = cancelText,
                positiveText = confirmText,
                confirmListener = ::onNoticeConfirm
            )
            dialog.isCancelable = true
            dialog.onDisappear = { onConfirm() }
            dialog.show(this)
        }
    }

    private fun onNoticeConfirm() {
        // Opens the system app-details settings page for this app.
        AppUtils.launchAppDetailsSettings()
    }

    /**
     * All three countdown-end handlers ignore the view passed in and call refreshLive.
     */
    private fun onBookCountdownEnd(cv: CountdownView) {
        refreshLive()
    }

    private fun onReserveCountdownEnd(cv: CountdownView) {
        refreshLive()
    }

    private fun onReservedCountdownEnd(cv: CountdownView) {
        refreshLive()
    }

    // =========================================================
    //  内容 / 空态 / Loading
    // =========================================================

    override fun onContent(mergedData: List<ReplayEntity>, newData: List<ReplayEntity>?, mergeMode: Boolean) {
        // setList replaces the whole adapter content with the merged list, not only the new page.
        replayAdapter.setList(mergedData)
        if (mergeMode) {
            // Non-merge loads that return fewer than 20 items are treated as the last page. For
            // example, 12 new items calls finishLoadMoreWithNoMoreData, while exactly 20 or a null
            // list calls nothing.
            binding.refreshLayout.finishRefresh()
        } else if (newData != null && newData.size < 20) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    override fun showEmptyState() {
        val state = viewModel.viewState.value
        // For example, a visible page with no card shows the empty view, while a page with a card
        // shows normal content even when the replay list is empty.
        if (isVisibleToUser && state?.liveCardLocalEntity == null) {
            super.showEmptyState()
        } else {
            super.showNormalState()
        }
    }

    /** After each load: the list base passes true after a page came, false after none or an error. */
    override fun showLoading(success: Boolean, mergeMode: Boolean) {
        // In non-merge mode, this stops the load-more footer spinner.
        if (!mergeMode) binding.refreshLayout.finishLoadMore()
        // "No more" is shown after a load that brought nothing or failed.
        binding.refreshLayout.setNoMoreData(!success)
    }

    // =========================================================
    //  回放视频列表
    // =========================================================

    private fun setupLiveReplay() = with(binding) {
        // A TextView set to marquee ellipsizing only scrolls while it is selected.
        tvExplain.isSelected = true
        rvReplay.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Computed once per decoration; every row, the last included, gets a 12dp gap below
            // it.
            private val spacing = dpToPx(12)
            override fun getItemOffsets(
                outRect: Rect, view: View,
                parent: RecyclerView, state: RecyclerView.State
            ) {
                outRect.bottom = spacing
            }
        })
        rvReplay.layoutManager = WrapLinearLayoutManager(requireContext())
        rvReplay.adapter = replayAdapter
    }

    // =========================================================
    //  直播卡片
    // =========================================================

    private fun bindLiveCardClicks() = with(binding) {
        // A debounced tap on the book button sends Idle.
        includeItemLive.tvBookLive.setDebouncingClick {
            viewModel.process(LiveReplayPageState.Idle)
        }

        // The cover and the bottom bar share one debounced handler that sends Error.
        arrayOf<View?>(
            includeItemLive.sivLiveCover,
            includeItemLive.liveClBottom
        ).setDebouncingClick {
            viewModel.process(LiveReplayPageState.Error)
        }
    }

    private fun bindLiveCard(liveEntity: LiveCardLocalEntity) = binding.includeItemLive.run {
        // When the current state holds a card, showEmptyState ends in showNormalState, so binding
        // a card leaves the empty view.
        showEmptyState()
        root.isVisible = true

        ImageLoader.with(this@LiveStreamFragment.context).load(liveEntity.liveCover).into(sivLiveCover)

        val liveState = liveEntity.liveState
        // A VIP-only card shows the tag unless liveState is 2; INVISIBLE keeps the tag's space in
        // the layout.
        val isVipVisible = liveEntity.isVipOnly && liveState != 2
        onlyVip?.let { v ->
            v.visibility = if (isVipVisible) View.VISIBLE else View.INVISIBLE
        }

        tvLiveDesc.text = liveEntity.liveDesc
        // The start time is shown at minute precision by DateTimeConverter.
        tvTime.text = DateTimeConverter.convertToLocalMinute(liveEntity.startTime)

        // The end label shows only in state 2 with a blank or null stream URL; state 2 with a URL
        // keeps it GONE.
        val showEnd = liveState == 2 && liveEntity.streamVideoUrl.isNullOrBlank()
        tvLiveEnd.visibility = if (showEnd) View.VISIBLE else View.GONE

        lavLiving.visibility = if (liveState == 1) View.VISIBLE else View.GONE
        llLiving.visibility = if (liveState == 1) View.VISIBLE else View.GONE
        groupBookLive.visibility = if (isBookableState(liveState)) View.VISIBLE else View.GONE
        lavLiving.visibility = if (liveState == 1) View.VISIBLE else View.GONE
        // The animation runs only in state 1 and is cancelled otherwise, so it stops when the card
        // leaves that state.
        if (liveState == 1) lavLiving.playAnimation() else lavLiving.cancelAnimation()

        // 倒计时
        if (isBookableState(liveState)) {
            // For states 0 and 3 this listener is replaced in the when below; other states clear
            // it so an old countdown cannot trigger a refresh.
            viewCountDown.setOnCountdownEndListener { onBookCountdownEnd(it) }
        } else {
            viewCountDown.setOnCountdownEndListener(null)
        }

        // A state outside 0 to 4 only hides ivRight and leaves tvRight with its previous text.
        when (liveState) {
            3 -> {
                tvRight.text = getFormattedString(R.string.live_reservations, liveEntity.bookCount)
                ivRight.isVisible = false
                tvBookLive.text = R.string.live_reserved.getStringResource()
                // In state 3 the button gets a single-colour fill with 8dp corners.
                tvBookLive.background = DrawableCreator.Builder()
                    .setGradientColor(Color.parseColor("#F3D8D8"), Color.parseColor("#F3D8D8"))
                    .setCornersRadius(8.dpToPxFloat()).build()
                viewCountDown.setOnCountdownEndListener(onReservedCountdownEnd@{ onReservedCountdownEnd(it) })
                // The remaining time is endTime minus now; an endTime 60,000 ms ahead starts a
                // 60-second countdown, and an endTime in the past shows zeros.
                startCountdown(viewCountDown, liveEntity.endTime - System.currentTimeMillis())
            }

            1 -> {
                tvRight.text = getFormattedString(R.string.live_viewers, liveEntity.viewCount)
                ivRight.isVisible = true
                ivRight.setImageResource(R.drawable.live_ic_hot)
            }

            2 -> {
                ivRight.isVisible = true
                tvRight.text = getFormattedString(R.string.live_views_count, liveEntity.viewCount)
                ivRight.setImageResource(R.drawable.live_ic_hot)
            }

            0 -> {
                tvRight.text = getFormattedString(R.string.live_reservations, liveEntity.bookCount)
                ivRight.isVisible = false
                tvBookLive.text = R.string.live_reserve_card.getStringResource()
                // In state 0 the button gets a two-colour gradient with 8dp corners.
                tvBookLive.background = DrawableCreator.Builder()
                    .setGradientColor(Color.parseColor("#FF6B7C"), Color.parseColor("#FF4257"))
                    .setCornersRadius(8.dpToPxFloat()).build()
                viewCountDown.setOnCountdownEndListener(onReserveCountdownEnd@{ onReserveCountdownEnd(it) })
                startCountdown(viewCountDown, liveEntity.endTime - System.currentTimeMillis())
            }

            4 -> {
                ivRight.isVisible = true
                ivRight.setImageResource(R.drawable.live_ic_play)
                // playCount is shown as its raw number, with no format string.
                tvRight.text = liveEntity.playCount.toString()
            }

            else -> ivRight.isVisible = false
        }
    }

    private fun isBookableState(state: Int): Boolean {
        // Only states 0 and 3 show the booking group and countdown.
        return state == 0 || state == 3
    }

    // =========================================================
    //  倒计时
    // =========================================================

    /**
     * 启动或结束倒计时
     *
     * @param cv       CountdownView 实例
     * @param duration 剩余时间（毫秒），<=0 表示已结束
     */
    private fun startCountdown(cv: CountdownView, duration: Long) {
        // For example, 90,000 runs a 90-second countdown, while 0 or less stops the view and shows
        // all zeros without firing the end listener through start.
        if (duration > 0) {
            cv.start(duration)
        } else {
            cv.stop()
            cv.allShowZero()
        }
    }

    // =========================================================
    //  副作用
    // =========================================================

    override fun renderViewEffect(effect: LiveReplayEvent) {
        when (effect) {
            is LiveReplayEvent.TypeSelected -> {
                // TypeSelected sends the user to the login route.
                AppRoutes.UserRoutes.LoginRoutes.navigate()
            }

            is LiveReplayEvent.CardLoaded -> {
                // The callback captures this effect, so the same entity goes back as CardShown
                // when the dialog closes.
                showReserveDialog { dispatchReserveConfirm(effect) }
            }

            is LiveReplayEvent.RoomOpened -> {
                // 不处理
            }

            is LiveReplayEvent.LoadMoreRequested -> {
                AppRoutes.LiveRoutes.LiveDetailRoute.open()
            }

            is LiveReplayEvent.RetryRequested -> {
                // RetryRequested and BackPressed both open the replay list route.
                AppRoutes.LiveRoutes.VideoRoutes.ReplayListRoute.open()
            }

            is LiveReplayEvent.BackPressed -> {
                AppRoutes.LiveRoutes.VideoRoutes.ReplayListRoute.open()
            }

            is LiveReplayEvent.PlayRequested -> {
                // The player route receives the stream URL, video id and cover URL in that order.
                AppRoutes.LiveRoutes.VideoRoutes.VideoPlayerRoute.navigate(
                    effect.streamVideoUrl,
                    effect.videoId,
                    effect.videoCoverUrl
                )
            }

            is LiveReplayEvent.Dismissed -> {
                // doOnLayout runs at once if the list is already laid out with no pending layout,
                // otherwise after its next layout, then requests a pull-to-refresh load.
                binding.rvReplay.doOnLayout { reloadReplay() }
            }
        }
    }

    override fun visibleIfChanged(visible: Boolean, fromUserVisibleHint: Boolean) {
        super.visibleIfChanged(visible, fromUserVisibleHint)
        // Hidden is sent on every visibility change, whether the page became visible or hidden.
        refreshLive()
    }

    private fun refreshLive() {
        // Pull-to-refresh, all countdown ends and visibility changes send Hidden through this
        // method.
        viewModel.process(LiveReplayPageState.Hidden)
    }
}
