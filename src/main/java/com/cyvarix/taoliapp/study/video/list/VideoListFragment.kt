/*
 * Shows videos in a two-column staggered grid that loads page by page through VideoListViewModel,
 * while the list-LCE base class handles the loading, empty and error states. Route arguments are
 * injected in onCreate and sent as intents right away, before any view exists. The activity-wide
 * StudyBridgeViewModel passes refresh requests, type filters and difficulty ranges to this list,
 * but only while the page is visible to the user. Scrolling and the first show report visible
 * videos to MaterialTracker, and an AutoPlayFinder is scheduled or released as visibility changes.
 */
package com.cyvarix.taoliapp.study.video.list

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.databinding.VideoListFragmentBinding
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.feat.player.auto.AutoPlayFinder
import com.cyvarix.taoliapp.feat.stat.addScrollStatListener
import com.cyvarix.taoliapp.feat.stat.reportVisibleItems
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClicks
import com.cyvarix.taoliapp.fx.common.util.showToastMessage
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviFragment2
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.observeMapped1
import com.cyvarix.taoliapp.fx.mvi.observeMapped3
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.R
import com.cyvarix.taoliapp.study.main.StudyBridgeEvent
import com.cyvarix.taoliapp.study.main.StudyBridgeViewModel
import com.cyvarix.taoliapp.study.main.StudyBridgeState
import app.common2.Formatter
import app.route.AppRoutes
import app.route.RouterExt
import app.sample.MaterialTracker

/**
 * 视频列表页面。
 */
@Route(path = "/app/study/video/list")
class VideoListFragment : ListLceMviFragment2<VideoListFragmentBinding, VideoEntity, VideoListState, ViewEffect, VideoListIntent, VideoListViewModel>() {

    /**
     * The -999 default stays when the route gives no cat_id, because the injector passes the
     * current value as its default.
     */
    @Autowired(name = "cat_id") @JvmField var catId: Int = -999 // 栏目 id 编号
    @Autowired(name = "is_rcmd") @JvmField var isRcmd: Boolean = false // 是否为推荐视频
    /**
     * Sent unchanged as TagSelected in onCreate, even when no tag_id came with the route.
     */
    @Autowired(name = "tag_id") @JvmField var tagId: String = ""

    private val logTag: String = "VideoListFragment"

    override val viewModel: VideoListViewModel by viewModels()
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VideoListFragmentBinding =
        VideoListFragmentBinding::inflate
    private val studyBridgeViewModel by activityViewModels<StudyBridgeViewModel>()
    /**
     * Built once per fragment instance on first access, so the same adapter and its data are
     * reattached if the view is recreated.
     */
    private val videoAdapter by lazy { createAdapter() }

    /**
     * Held here as well as on the RecyclerView so reportVisibleVideos can query it; it stays null
     * until setupVideos runs.
     */
    private var layoutManager: VideoListLayoutManager? = null

    /**
     * Created in setupVideos, scheduled when the page becomes visible and released when it is
     * hidden and in onDestroy.
     */
    private var autoPlayFinder: AutoPlayFinder? = null

    /**
     * Starts false and is set true on the first show, so the first-show exposure reset in
     * visibleIfChanged runs only once.
     */
    private var hasShownOnce: Boolean = false

    private fun createAdapter(): VideoListAdapter {
        return VideoListAdapter().apply {
            // Only the raw adapter position goes to the view model; the click handler itself does
            // not navigate.
            setOnItemClickListener({ _: BaseQuickAdapter<*, *>, _: View, position: Int ->
                this@VideoListFragment.viewModel.process(VideoListIntent.ItemClicked(position))
            })
        }
    }

    private fun bindRefreshLayout() {
        // The refresh layout drives load-more, and showLoading later calls finishLoadMore to end
        // its indicator.
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.processLce(LceEvent.LoadMore)
        }
    }

    private fun setupStatefulView() {
        // 先把根视图收下
        val statefulView = binding.statefulView

        // 再把刷新按钮的点击事件绑到回传的视图上
        statefulView.setErrorCallback { view: View ->
            view.findViewById<View>(R.id.tv_refresh_btn)?.setDebouncingClicks {
                // Retrying from the error view sends emptyLoad rather than PullToRefresh.
                viewModel.processLce(LceEvent.emptyLoad)
            }
        }

        // 最后把实例交给业务链路使用
        this.statefulView = statefulView
    }

    private fun setupVideos() {
        binding.videoRv.apply {
            this.adapter = videoAdapter

            // 两列纵向的瀑布流布局
            this@VideoListFragment.layoutManager = VideoListLayoutManager(2, RecyclerView.VERTICAL)
            // Takes the manager from the fragment field, so exposure reporting reads the same
            // instance the RecyclerView lays out with.
            this.layoutManager = this@VideoListFragment.layoutManager
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The cast holds because the manager set above is staggered. With c = 16, a
                    // left-column item gets left 16 and right 8, and a right-column item gets left
                    // 8 and right 16, so the gap between columns totals 16, like the outer edges.
                    val lp = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
                    val c = UxResources.margin16.toInt()
                    outRect.top = c
                    // 第二列的左边距减半
                    outRect.left = c / (if (lp.spanIndex == 0) 1 else 2)
                    // 第一列的右边距减半
                    outRect.right = c / (if (lp.spanIndex == 0) 2 else 1)
                }
            })

            // 构建统计监听功能，对已经滚动到可见视频进行统计。
            addScrollStatListener {
                // Called by the scroll statistics listener, so exposure is reported again as new
                // items scroll into view.
                reportVisibleVideos()
            }

            // 列表滚动时自动查找可播放的位置。
            autoPlayFinder = AutoPlayFinder(PlayerIds.INSTANCE.autoPlayerViewId)
                .apply { setRecyclerView(binding.videoRv) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // inject params via annotations
        RouterExt.injectFragment(fragment = this)

        // Must follow the injection above, otherwise the defaults would be sent. PageLoaded
        // carries catId as page and isRcmd as hasMore.
        viewModel.process(VideoListIntent.PageLoaded(page = catId, hasMore = isRcmd))
        viewModel.process(VideoListIntent.TagSelected(tagId = tagId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the finder when the fragment itself is destroyed, in addition to the release on
        // hide.
        autoPlayFinder?.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupVideos creates layoutManager and autoPlayFinder, which the visibility callbacks and
        // reportVisibleVideos rely on afterwards.
        setupStatefulView()
        bindRefreshLayout()
        setupVideos()
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * added again with a new view.
     */
    override fun observeViewStateCustom() {
        // 进入刷新态且页面可见时，触发列表的下拉刷新。
        studyBridgeViewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            StudyBridgeState::isRefreshing,
        ) { refreshing: Boolean ->
            if (refreshing && isVisibleToUser) {
                // Hidden pages ignore the bridge's refresh request, so only the visible list
                // reloads; showLoading then clears the bridge flag.
                viewModel.processLce(LceEvent.PullToRefresh)
            }
        }

        // 题型选择变化且页面可见时，同步给当前列表。
        studyBridgeViewModel.viewState.observeMapped1(
            viewLifecycleOwner,
            StudyBridgeState::typeIds,
        ) { typeIds: List<Int> ->
            if (isVisibleToUser) {
                // A change made while the page is hidden is dropped here rather than queued.
                viewModel.process(VideoListIntent.TypeFilterChanged(typeIds))
            }
        }

        // 难度区间变化且页面可见时，同步给当前列表。
        studyBridgeViewModel.viewState.observeMapped3(
            viewLifecycleOwner,
            StudyBridgeState::diffType,
            StudyBridgeState::diffMin,
            StudyBridgeState::diffMax,
        ) { diffType, diffMin, diffMax ->
            if (isVisibleToUser) {
                // The difficulty triple travels in PlaybackProgress as page, scrollX and scrollY;
                // reportCurrentStudyState uses the same mapping.
                viewModel.process(
                    VideoListIntent.PlaybackProgress(
                        page = diffType,
                        scrollX = diffMin,
                        scrollY = diffMax,
                    ),
                )
            }
        }
    }

    override fun renderViewEffect(effect: ViewEffect) {
        when (effect) {
            ViewEffect.EmptyEffect -> {
                // Posting runs the refresh on a later main-thread turn instead of inside effect
                // rendering.
                binding.videoRv.post {
                    viewModel.processLce(LceEvent.PullToRefresh)
                }
            }
            is ViewEffect.NavToVideoDetail -> {
                // Formatter encodes the full video list to a string, which is sent with the tapped
                // index and the page index.
                AppRoutes.StudyRoutes.VideoRoutes.VideoDetailRoute.openVideoInfo(
                    true,
                    effect.index,
                    Formatter.instance.encode(effect.videos),
                    effect.pageIndex,
                )
            }
        }
    }

    /**
     * When not reloading, the refresh layout's own loading indicator is shown; "no more" is set
     * when the first flag is false (no page came).
     */
    override fun showLoading(isRefreshing: Boolean, isReloading: Boolean) {
        if (!isReloading) {
            binding.refreshLayout.finishLoadMore()
        }
        binding.refreshLayout.setNoMoreData(!isRefreshing)

        // Every loading update sets the bridge's refreshing flag back to false, ending a refresh
        // that the isRefreshing observer started.
        studyBridgeViewModel.process(StudyBridgeEvent.RefreshingChanged(false))
    }

    override fun showEmptyState() {
        super.showEmptyState()
        // Hidden pages show the empty state without a toast.
        if (isVisibleToUser) {
            val titleText = com.cyvarix.taoliapp.R.string.no_new_video_updates.getStringResource()
            titleText.showToastMessage()
        }
    }

    override fun onContent(
        mergedData: List<VideoEntity>,
        addData: List<VideoEntity>?,
        forceMerge: Boolean
    ) {
        "StudyList.size=${mergedData.size} & isRefresh=${forceMerge}".logDebug(logTag)
        // When forceMerge is set, mergedData replaces the adapter list; otherwise only addData is
        // appended, and a null addData changes nothing.
        if (forceMerge) {
            videoAdapter.setList(mergedData)
        } else {
            addData?.let {
                videoAdapter.addData(it)
            }
        }
    }

    override fun visibilityIfChanged(isVisible: Boolean) {
        super.visibilityIfChanged(isVisible)
        // Difficulty changes made while the page was hidden were dropped by the observer, so the
        // current values are sent again on show.
        if (isVisible) {
            reportCurrentStudyState()
        }

        autoPlayFinder?.apply {
            // Auto-play searching runs only while the page is visible.
            if (isVisible) schedule() else release()
        }
    }

    override fun visibleIfChanged(visible: Boolean, isFirst: Boolean) {
        super.visibleIfChanged(visible, isFirst)
        if (isFirst) {
            if (!hasShownOnce) {
                hasShownOnce = true
                // Clears the viewed-video records before the first report, then waits 400 ms,
                // giving the list time to lay out before visible items are counted.
                MaterialTracker.clearViewedVideos()
                binding.videoRv.postDelayed(Runnable { reportVisibleVideos() }, 400)
            }
        }
    }

    private fun reportVisibleVideos() {
        layoutManager.reportVisibleItems(
            tag = "statVideoVisible",
            statBlock = this::reportVideoExposure,
        )
    }

    private fun reportVideoExposure(index: Int, itemView: View) {
        // Adapter positions include header rows, so subtracting headerCount maps to the data list.
        // With 1 header, position 3 is data item 2, and position 0 gives -1 and is skipped.
        val headerCount = videoAdapter.headerLayoutCount
        val statIndex = index - headerCount
        if (statIndex < 0 || statIndex > videoAdapter.data.size) {
            "statEvent#statVideoVisible: header view or out of range, ignore".logDebug()
            return
        }

        val video = videoAdapter.getItemOrNull(statIndex)
        // A missing item ends the report without logging.
        if (video == null) {
            return
        }

        // 过滤空白 id，只统计有效的 materialId。
        val materialId: String? = video.getIdCompat().takeIf { it.isNotBlank() }
        // Blank ids are not tracked at all.
        if (materialId != null) {
            "statEvent#statVideoVisible: 触发视频曝光统计 -> ${video.getTitleCompat()}".logDebug()

            // 上报当前视频的曝光
            MaterialTracker.trackMaterialView(materialId)
        }
    }

    fun reportCurrentStudyState() {
        // The value can be null before the bridge has emitted any state, and then nothing is sent.
        val state = studyBridgeViewModel.viewState.value
        if (state != null) {
            viewModel.process(
                VideoListIntent.PlaybackProgress(
                    page = state.diffType,
                    scrollX = state.diffMin,
                    scrollY = state.diffMax,
                ),
            )
        }
    }
}
