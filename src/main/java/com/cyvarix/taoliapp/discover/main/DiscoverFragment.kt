/*
 * Shows the Discover page as a pull-to-refresh list of mixed rows. Clicks on rows and on their
 * child views become DiscoverItem intents or LCE events for DiscoverViewModel. The view model
 * answers in two ways: list content arrives in onContent, and position fields in DiscoverState
 * trigger partial row refreshes. One-shot DiscoverEvent effects reach renderViewEffect, which
 * navigates, updates a live card in place, or posts an EventBus message. Visibility callbacks
 * drive tracking, scheduleRefresh and reloads; the adapter is shared by all of these and is
 * created on first use.
 */
package com.cyvarix.taoliapp.discover.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.prefs.UserCenter
import app.route.AppRoutes
import app.route.navigate
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.NotificationUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DiscoverFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseGroupEntity
import com.cyvarix.taoliapp.feat.domain.entity.CourseMetaEntity
import com.cyvarix.taoliapp.feat.domain.entity.MicroLessonEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.mvi.internal.FEAT_FLAG_STATEFUL_VIEW
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviFragment2
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.widget.dialog.CommonTitleDialog
import com.cyvarix.taoliapp.fx.widget.dialog.PortraitConfirmDialog
import com.bumptech.glide.Glide
import org.greenrobot.eventbus.EventBus

@Route(path = "/app/discover")
class DiscoverFragment : ListLceMviFragment2<DiscoverFragmentBinding, DiscoverWrapper, DiscoverState, DiscoverEvent, DiscoverItem, DiscoverViewModel>() {
    /**
     * Log tag for the debug lines written when a clicked item or child view matches no branch.
     */
    private val tag = "DiscoverFragment"

    // 添加 adapter
    private val adapter by lazy {
        // The first lambda asks the view model for a pull-to-refresh. The second maps the clicked
        // item's entity type to a DiscoverItem intent; any other type is only logged. The adapter
        // is a lazy field of the fragment, so it is created on its first access and then kept.
        DiscoverAdapter(
            { viewModel.processLce(LceEvent.PullToRefresh) },
            clickCallback@{ adapter, _, position ->
                val item = adapter.getItemOrNull(position) ?: return@clickCallback
                when (item) {
                    is BannerEntity -> viewModel.process(DiscoverItem.BannerItem(item))
                    is CourseGroupEntity -> viewModel.process(DiscoverItem.CourseColumnItem(item, position))
                    is CourseMetaEntity -> viewModel.process(DiscoverItem.CourseItem(item))
                    is VideoEntity -> viewModel.process(DiscoverItem.VideoItem(item))
                    is MicroLessonEntity -> viewModel.process(DiscoverItem.MicroLessonItem(item))
                    else -> "unknown item".logDebug(tag)
                }
            }
        ).apply {
            setOnItemChildClickListener { childAdapter, view, position ->
                // 子 View 点击处理
                val dw = childAdapter.getItemOrNull(position) as? DiscoverWrapper
                // The change and "all" buttons send fixed numbers to the view model and ignore the
                // clicked row.
                when (view.id) {
                    R.id.dubberChange -> {
                        viewModel.process(DiscoverItem.ItemPosition(4))
                    }

                    R.id.discoverCourseChange -> {
                        viewModel.process(DiscoverItem.ItemPosition(3))
                    }

                    R.id.discoverCourseAll -> viewModel.process(DiscoverItem.ItemIndex(5))

                    R.id.tv_more_live -> {
                        AppRoutes.LiveRoutes.VideoRoutes.ReplayListRoute.open()
                    }

                    R.id.tv_book_live -> {
                        // Checks run in this order: live data present, then login, then state. For
                        // example, a logged-in user tapping a card whose liveState is 2 gets no
                        // dialog and no tracking.
                        val liveCard = dw?.liveWrapper ?: return@setOnItemChildClickListener
                        if (!UserCenter.isLoggedIn()) {
                            AppRoutes.UserRoutes.LoginRoutes.navigate()
                            return@setOnItemChildClickListener
                        }
                        // 仅在 liveState 为 0 时弹出预约确认
                        if (liveCard.liveState == 0) {
                            showReserveDialog {
                                viewModel.process(DiscoverItem.LiveCardItem(liveCard, position))
                            }
                            // Tracking fires as soon as the dialog is shown; the reservation
                            // intent is sent later, when the dialog disappears.
                            DiscoverTracker.trackLiveBooking(liveCard.liveId)
                        }
                    }

                    R.id.siv_live_cover, R.id.live_cl_bottom -> {
                        val liveCard = dw?.liveWrapper ?: return@setOnItemChildClickListener
                        // 未登录且 liveState 为 1 时，先跳转登录
                        if (!UserCenter.isLoggedIn() && liveCard.liveState == 1) {
                            AppRoutes.UserRoutes.LoginRoutes.navigate()
                            return@setOnItemChildClickListener
                        }
                        viewModel.process(DiscoverItem.LiveCardPositionItem(liveCard, position))
                        DiscoverTracker.trackLiveCardClick(liveCard.liveId)
                    }

                    else -> "unknown view id".logDebug(tag)
                }
            }
        }
    }

    /**
     * Clears the viewed-item tracking at once, then calls releaseProviders 400 ms later through
     * the list view. It reads binding, so it may only run while the view exists.
     */
    fun scheduleRefresh() {
        DiscoverTracker.resetViewed()
        binding.discovers.postDelayed({ adapter.releaseProviders() }, 400L)
    }

    override val viewModel: DiscoverViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DiscoverFragmentBinding =
        DiscoverFragmentBinding::inflate

    /**
     * The refresh indicator stops before the list changes, and the adapter always gets the full
     * merged list.
     */
    override fun onContent(mergedData: List<DiscoverWrapper>, state: List<DiscoverWrapper>?, isAppend: Boolean) {
        binding.refreshLayout.finishRefresh()
        adapter.setList(mergedData)
    }

    override fun onRefresh() {
        binding.refreshLayout.autoRefresh()
    }

    /** The end of a load (the base calls it with success after content or an error): the pull indicator stops. */
    override fun showLoading(pullToRefresh: Boolean, isRetry: Boolean) {
        binding.refreshLayout.finishRefresh(pullToRefresh)
    }

    override fun observeViewStateCustom() {
        with(viewModel) {
            // Each observer ignores the handler value and acts only on the position. A value of -1
            // means no row; otherwise that row is rebound with payload 1 for courses or 2 for
            // dubbers.
            viewState.observeMapped2(viewLifecycleOwner, DiscoverState::coursesPosition, DiscoverState::coursesHandler) { position, _ ->
                if (position != -1) {
                    adapter.notifyItemChanged(position, 1)
                }
            }
            viewState.observeMapped2(viewLifecycleOwner, DiscoverState::dubbersPosition, DiscoverState::dubbersHandler) { position, _ ->
                if (position != -1) {
                    adapter.notifyItemChanged(position, 2)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 列表顶部增加额外内边距
        binding.discovers.setPadding(
            binding.discovers.paddingLeft,
            binding.discovers.paddingTop + BarUtils.getStatusBarHeight(),
            binding.discovers.paddingRight,
            binding.discovers.paddingBottom
        )
        // A pull gesture sends the same PullToRefresh event as the adapter's first callback and
        // refreshData.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.processLce(LceEvent.PullToRefresh)
        }
        binding.discovers.apply {
            setHasFixedSize(true)
            // The qualified this is needed because, inside apply, a plain adapter would resolve to
            // the RecyclerView's own property.
            adapter = this@DiscoverFragment.adapter
        }
        Glide.with(this).load(R.drawable.bg_top_end_gray).into(binding.topBg)
    }

    override fun provideFeatFlags(features: Int) {
        // The OR keeps the caller's bits and adds the stateful-view flag. For example, passing 0
        // leaves only that flag.
        super.provideFeatFlags(features or FEAT_FLAG_STATEFUL_VIEW)
    }

    override fun visibilityIfChanged(isVisible: Boolean) {
        super.visibilityIfChanged(isVisible)
        if (isVisible) {
            DiscoverTracker.trackPageView()
            // Runs on every switch to visible, so tracking is reset and the providers are released
            // each time the page reappears.
            scheduleRefresh()
        } else {
            DiscoverTracker.trackLeavePage()
        }
    }

    override fun visibilityIfNeed(isVisible: Boolean) {
        super.visibilityIfNeed(isVisible)
        if (isVisible) {
            // Here, becoming visible reloads the data through refreshData.
            refreshData()
        }
    }

    fun refreshData() {
        // The pull gesture is disabled only for the length of the synchronous processLce call,
        // then enabled again.
        binding.refreshLayout.setEnableRefresh(false)
        viewModel.processLce(LceEvent.PullToRefresh)
        binding.refreshLayout.setEnableRefresh(true)
    }

    override fun renderViewEffect(effect: DiscoverEvent) {
        when (effect) {
            is DiscoverEvent.ColumnHeader -> AppRoutes.CourseRoutes.CourseColumnRoute.openColumn(effect.index, effect.title, effect.count)
            is DiscoverEvent.VideoPlayed -> AppRoutes.StudyRoutes.VideoRoutes.VideoDetailRoute.openVideoInfo(true, effect.videoUrl, effect.videoId, coverUrl = effect.videoCoverUrl)
            is DiscoverEvent.OpenSearch -> "/app/study/video/search".navigate(requireActivity())
            is DiscoverEvent.UriOpened -> effect.uriStr.navigate()
            is DiscoverEvent.CourseVideoOpened -> AppRoutes.CourseRoutes.MicroCourseRoute.MicroVideoRoute.openMicroVideo("discover", effect.courseId, effect.videoId)
            is DiscoverEvent.LiveCardClicked -> {
                val item = effect.item
                val position = effect.position
                // 更新直播状态并局部刷新
                item.liveState = 3
                // The entity is changed in place, so the row already bound to it sees state 3 when
                // rebound with payload 3. After this, tv_book_live no longer opens the dialog,
                // because the state is not 0.
                adapter.notifyItemChanged(position, 3)
            }

            is DiscoverEvent.LiveRoomOpened -> {}
            // These three effects only navigate: ScrollToTop opens the live detail route, and
            // EmptyState and ErrorRetry both open the replay list.
            DiscoverEvent.ScrollToTop -> AppRoutes.LiveRoutes.LiveDetailRoute.open()
            DiscoverEvent.EmptyState -> {
                AppRoutes.LiveRoutes.VideoRoutes.ReplayListRoute.open()
            }

            DiscoverEvent.ErrorRetry -> {
                AppRoutes.LiveRoutes.VideoRoutes.ReplayListRoute.open()
            }

            is DiscoverEvent.PlayStream -> AppRoutes.LiveRoutes.VideoRoutes.VideoPlayerRoute.navigate(effect.streamVideoUrl, effect.videoId, effect.videoCoverUrl)
            is DiscoverEvent.Refresh -> {
                // The event is posted only while the fragment is resumed; an effect that arrives
                // while it is paused posts nothing.
                if (isResumed) {
                    EventBus.getDefault().post(EventCenter.LIVE_STATE_CHANGED(false))
                }
            }
        }
    }

    fun showReserveDialog(callback: () -> Unit) {
        // The branch picks between a plain confirmation and a dialog whose right button calls
        // AppUtils.launchAppDetailsSettings(); in both, dismissing still submits the reservation.
        if (NotificationUtils.areNotificationsEnabled()) {
            // Both branches only build a dialog; the if expression's result is then shown against
            // this fragment.
            PortraitConfirmDialog(description = R.string.live_reserved_success.getStringResource(), negativeVisible = false, positiveText = R.string.live_confirm.getStringResource())
                .apply {
                    setCancelable(true)
                    // Both dialog branches run the callback on disappear only, so each close
                    // (a button, back or a tap outside) submits the reservation once.
                    onDisappear = { callback() }
                }
        } else {
            // The confirm listener only opens the app's settings page; the reservation still comes
            // from onDisappear.
            CommonTitleDialog(
                title = R.string.live_open_notice.getStringResource(),
                negativeText = R.string.cancel.getStringResource(),
                positiveText = R.string.live_confirm.getStringResource(),
                confirmListener = {
                    AppUtils.launchAppDetailsSettings()
                })
                .apply {
                    setCancelable(true)
                    onDisappear = {
                        callback()
                    }
                }
        }.show(this@DiscoverFragment)
    }
}
