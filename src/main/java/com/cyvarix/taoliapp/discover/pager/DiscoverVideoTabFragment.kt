/*
 * Shows a two-column staggered video feed under two headers, an explanation line and a category
 * bar, for a view model that drives it in the MVI style. User actions become events sent to the
 * view model: item clicks, category picks, filter toggles, mask taps, pull-to-refresh, load-more
 * and error retry. The view model replies with observed state (category grid shown or hidden, and
 * the category list), list content, load results and one-shot effects. Visible videos are reported
 * to MaterialTracker on scroll and when the tab becomes visible, using positions adjusted for the
 * headers. An AutoPlayFinder is bound to the list in initVideoList, scheduled when the tab is
 * shown and released when it is hidden or its view is destroyed.
 */
package com.cyvarix.taoliapp.discover.pager

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.ViewUtils
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DiscoverPagerVideoListFragmentBinding
import com.cyvarix.taoliapp.databinding.StudyMainItemCatBinding
import com.cyvarix.taoliapp.feat.domain.entity.VideoCategoryEntity
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.feat.player.PlayerIds
import com.cyvarix.taoliapp.feat.player.auto.AutoPlayFinder
import com.cyvarix.taoliapp.feat.stat.addScrollStatListener
import com.cyvarix.taoliapp.feat.stat.reportVisibleItems
import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.fx.common.util.ToastUtil
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logD
import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.cyvarix.taoliapp.fx.mvi.lce.LceEffect
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviFragment2
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.ux.UxTheme
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.cyvarix.taoliapp.study.video.list.VideoListAdapter
import com.cyvarix.taoliapp.study.video.list.VideoListLayoutManager
import app.common2.Formatter
import image.ImageLoader
import app.route.AppRoutes
import app.discover.DiscoverVideoTabState as DiscoverVideoTabViewState
import app.sample.MaterialTracker

/**
 * Subclasses supply explainText and the concrete viewModel; list, filter, statistics and autoplay
 * handling are shared here.
 */
abstract class DiscoverVideoTabFragment :
    ListLceMviFragment2<DiscoverPagerVideoListFragmentBinding, VideoEntity, DiscoverVideoTabViewState, DiscoverEffect, DiscoverEvent, DiscoverVideoTabViewModel>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> DiscoverPagerVideoListFragmentBinding =
        DiscoverPagerVideoListFragmentBinding::inflate

    /**
     * Read once, when explainView is first built, so a later change to this value is not shown.
     */
    abstract val explainText: String

    abstract override val viewModel: DiscoverVideoTabViewModel

    /**
     * Built once per fragment instance from its own layout, not from the binding, and installed as
     * header 0 in initVideoList.
     */
    private val explainView by lazy { ViewUtils.layoutId2View(R.layout.discover_pager_item_explain).apply {
        findViewById<TextView>(R.id.tv_explain)?.run {
            text = explainText
            isFocusable = true
            isSelected = true
        }
    } }

    /**
     * Header 1; tapping its text only asks the view model to toggle the category grid, and the
     * grid itself is rendered in observeViewState8.
     */
    private val catHeaderView by lazy {
        ViewUtils.layoutId2View(R.layout.discover_pager_video_list_header_cat).apply {
            findViewById<TextView>(R.id.catText)?.onSingleClick {
                viewModel.process(DiscoverEvent.ToggleFilterEvent)
            }
        }
    }
    /**
     * Both lookups assert non-null, so the header layout must contain catText and catInd, or the
     * first access throws.
     */
    private val catText by lazy { catHeaderView.findViewById<TextView>(R.id.catText)!! }
    private val catIndicator by lazy { catHeaderView.findViewById<ImageView>(R.id.catInd)!! }

    /**
     * Kept so that reportVisibleVideos can query visible positions; it stays null until
     * initVideoList runs.
     */
    private var layoutManager: VideoListLayoutManager? = null
    private var autoPlayFinder: AutoPlayFinder? = null

    /**
     * Clicks forward the item and its data position to the view model, which answers with an
     * OpenVideoEffect handled in renderViewEffect.
     */
    private val videoAdapter by lazy {
        VideoListAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                (adapter.getItem(position) as? VideoEntity)?.also { item ->
                    viewModel.process(DiscoverEvent.VideoClickedEvent(item, position))
                }
            }
        }
    }

    private var skipInitialStat = false

    /**
     * Adapter for the category grid, attached the first time the grid is shown; clicks send only
     * the position, so the view model picks the category from its own list.
     */
    private val catAdapter by lazy {
        object : ViewBindingQuickAdapter<StudyMainItemCatBinding, VideoCategoryEntity>() {
            override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> StudyMainItemCatBinding =
                StudyMainItemCatBinding::inflate

            override fun convert(
                holder: ViewBindingViewHolder<StudyMainItemCatBinding>,
                item: VideoCategoryEntity,
            ) {
                with(holder.binding) {
                    typeName.text = item.tagName.orEmpty()

                    updateFilterTextColor(typeName, item.isSelected)

                    // Each bind builds a new rounded background: a selected item gets a stroke in
                    // the primary color, and any other item gets a stroke the same color as its
                    // fill.
                    typeName.background = DrawableCreator.Builder()
                        .setCornersRadius(UxTheme.cornerRadiusSmall())
                        .setSolidColor(if (item.isSelected) Color.parseColor("#FFECE8") else Color.parseColor("#EEEEEE"))
                        .setStrokeWidth(1.dpToPxFloat())
                        .setStrokeColor(if (item.isSelected) UxTheme.colorPrimary() else Color.parseColor("#EEEEEE")).build()
                }
            }
        }.apply {
            setOnItemClickListener { _, _, position ->
                viewModel.process(DiscoverEvent.CategorySelectedEvent(position))
            }
        }
    }

    /**
     * Expanded takes precedence over selected; for example (isExpanded=false, isSelected=true)
     * gives the title color, and (false, false) gives the secondary text color.
     */
    private fun updateFilterTextColor(
        textView: TextView,
        isExpanded: Boolean,
        isSelected: Boolean = false,
    ) {
        textView.setTextColor(when {
            isExpanded -> UxTheme.colorPrimary()
            isSelected -> UxTheme.colorTextTitle()
            else -> UxTheme.colorTextSecondary()
        })
    }

    /**
     * The same icon tint is set for both arrows, right after the image request is issued.
     */
    private fun updateArrowIcon(iconView: ImageView, isExpanded: Boolean) {
        ImageLoader.with(this)
            .load(
                if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down_white
            )
            .into(iconView)

        ImageViewCompat.setImageTintList(iconView, ColorStateList.valueOf(UxTheme.colorIconTint()))
    }

    /**
     * Reported positions are layout positions that include the two headers, so subtracting
     * headerLayoutCount maps layout position 2 to data index 0, while positions 0 and 1 give
     * negative indexes and are skipped; videos with a blank id are not tracked.
     */
    private fun reportVisibleVideos() {
        layoutManager.reportVisibleItems("statVideoVisible") { position, _ ->
            val adapterPosition = position - videoAdapter.headerLayoutCount
            if (adapterPosition < 0 || adapterPosition > videoAdapter.data.size) {
                "statEvent#statVideoVisible: header view or out of range, ignore".logD()
                return@reportVisibleItems
            }
            videoAdapter.getItemOrNull(adapterPosition)?.also { video ->
                video.getIdCompat().takeUnless { it.isBlank() }?.also { id ->
                    "statEvent#statVideoVisible: 触发视频曝光统计 -> ${video.getTitleCompat()}".logD()
                    MaterialTracker.trackMaterialView(id)
                }
            }
        }
    }

    /**
     * Both gestures go through the view model's LCE channel, and the results come back through
     * onContent, showLoading and handleEffect.
     */
    fun bindRefreshListeners() {
        binding.refreshLayout.setOnLoadMoreListener { viewModel.processLce(LceEvent.LoadMore) }
        binding.refreshLayout.setOnRefreshListener { viewModel.processLce(LceEvent.PullToRefresh) }
    }

    fun initVideoList() {
        binding.videoRv.run {
            // The header indexes fix the order: the explanation line sits above the category bar.
            videoAdapter.setHeaderView(explainView, 0)
            videoAdapter.setHeaderView(catHeaderView, 1)
            adapter = videoAdapter

            // Inside run, a bare layoutManager means the RecyclerView's property, so the fragment
            // field is set through the qualified this.
            layoutManager = VideoListLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                .also { this@DiscoverVideoTabFragment.layoutManager = it }

            // Spacing between the two columns; header items get no offsets.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Layout positions below the header count belong to the two headers, which
                    // keep zero offsets.
                    if(parent.getChildLayoutPosition(view) < videoAdapter.headerLayoutCount){
                        return
                    }
                    val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams

                    val space = UxTheme.spacingNormal().toInt()

                    outRect.top = space

                    // With space = 16, the left column gets left 16 and right 8, and the right
                    // column gets left 8 and right 16, so the outer edges and the gap between
                    // columns are both 16.
                    outRect.left = space/(if (layoutParams.spanIndex == 0) 1 else 2)

                    outRect.right = space/(if (layoutParams.spanIndex != 0) 1 else 2)
                }
            })

            // reportVisibleVideos reads the adapter and the layout manager, so the listener posts
            // it to the UI thread.
            addScrollStatListener {
                ThreadUtils.runOnUiThread {
                    reportVisibleVideos()
                }
            }
        }

        // Created each time the view is set up, and released in onDestroyView and whenever the tab
        // is hidden.
        autoPlayFinder = AutoPlayFinder(PlayerIds.INSTANCE.autoPlayerViewId).also { it.setRecyclerView(binding.videoRv) }

        // Swallows clicks on the empty placeholder.
        binding.videoListEmptyContainer.onSingleClick { }
    }

    private fun bindStatefulView() {
        // Sets the base class's statefulView; on the error page, the refresh button retries with
        // an emptyLoad event.
        statefulView = binding.statefulView.apply {
            setErrorCallback { view ->
                view.findViewById<View>(com.cyvarix.taoliapp.fx.widget.R.id.tv_refresh_btn)?.onSingleClick {
                    viewModel.processLce(LceEvent.emptyLoad)
                }
            }
        }
    }

    override fun observeViewStateCustom() {
        observeViewState8()
    }

    /**
     * Observes the two properties together, and the block receives both current values.
     */
    private fun observeViewState8() {
        viewModel.viewState.observeState(this,
            DiscoverVideoTabViewState::isCatsVisible, DiscoverVideoTabViewState::cats)
        { showCats, cats ->
            updateArrowIcon(catIndicator, showCats)

            if (!showCats) {
                // If no category is selected, catText keeps whatever text it showed before.
                val selectedCatEntity = cats.indexOfFirst { it.isSelected }
                    .takeIf { selectedIndex -> selectedIndex != -1 }
                    ?.let { selectedIndex -> cats[selectedIndex] }

                selectedCatEntity?.also { catEntity ->
                    catText.text = catEntity.tagName
                }

                updateFilterTextColor(catText, isExpanded = false, isSelected = true)

                binding.cats.visibility = View.GONE
                binding.filterMask.visibility = View.GONE
            } else {
                // The grid adapter is attached only on the first expand; later expands just
                // replace its list.
                if (binding.cats.adapter == null) {
                    binding.cats.adapter = catAdapter
                }

                updateFilterTextColor(catText, isExpanded = true, isSelected = true)

                catAdapter.setList(cats)

                binding.cats.visibility = View.VISIBLE
                binding.filterMask.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Tapping the dimming mask sends ResetEvent, not a toggle.
     */
    private fun bindFilterMask() {
        binding.filterMask.onSingleClick {
            viewModel.process(DiscoverEvent.ResetEvent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sent in onCreate rather than in onViewCreated, so loading starts once per fragment
        // instance and not each time the view is recreated.
        viewModel.process(DiscoverEvent.ReloadEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The stateful view is bound before the list, so retry handling is in place before any
        // content arrives.
        bindStatefulView()
        bindRefreshListeners()
        initVideoList()
        bindFilterMask()
    }

    /**
     * The finder is released before super tears down the view, while the RecyclerView it was given
     * still exists.
     */
    override fun onDestroyView() {
        autoPlayFinder?.release()
        super.onDestroyView()
    }

    override fun renderViewEffect(effect: DiscoverEffect) {
        when (effect) {
            is DiscoverEffect.OpenVideoEffect -> {
                // The video list is encoded to JSON by Formatter and passed along with the clicked
                // position and the page index.
                AppRoutes.StudyRoutes.VideoRoutes.VideoDetailRoute.openVideoDetail(
                    isSubPlaylist = true,
                    index = effect.position,
                    listJson = Formatter.getInstance().encode(effect.videos),
                    pageIndex = effect.index,
                    from = effect.from,
                    courseId = effect.courseId,
                    lessonId = effect.lessonId
                )
            }
            is DiscoverEffect.ListRefreshedEffect -> {
                // The list scrolls to the top first; the refresh is posted so that it runs after
                // the scroll has been handled.
                binding.videoRv.scrollToPosition(0)
                binding.videoRv.post {
                    viewModel.processLce(LceEvent.PullToRefresh)
                }
            }
        }
    }

    /** After each load: the list base's showLoading (true after a page came, false after none or an error). */
    override fun showLoading(success: Boolean, refresh: Boolean) {
        onLoadStateChanged(success, refresh)
    }

    /**
     * Trace: (true, false) after a load-more page calls finishRefresh and finishLoadMore, then
     * setNoMoreData(false), and leaves the empty container invisible; (false, true) skips
     * finishLoadMore and sets no-more-data.
     */
    private fun onLoadStateChanged(isEmpty: Boolean, hasMore: Boolean) {
        binding.refreshLayout.finishRefresh()

        if (!hasMore) {
            binding.refreshLayout.finishLoadMore()
        }

        binding.refreshLayout.setNoMoreData(!isEmpty)
        // Handed (success, refresh): the empty container is visible only after a refresh that brought
        // nothing. It is hidden in every other case.
        binding.videoListEmptyContainer.visibility = if (!isEmpty && hasMore) View.VISIBLE else View.INVISIBLE
    }

    override fun onContent(
        mergedData: List<VideoEntity>,
        loadMoreData: List<VideoEntity>?,
        isRefresh: Boolean
    ) {
        "StudyList.size=${mergedData.size} & isRefresh=$isRefresh".logD()
        // A refresh replaces the whole list with mergedData; load-more appends only the new page
        // and ignores mergedData.
        if(isRefresh){
            videoAdapter.setList(mergedData)
            binding.refreshLayout.finishRefresh()
        }else{
            loadMoreData?.also {
                videoAdapter.addData(it)
            }
        }
        // Runs in both branches, so a load-more spinner is stopped even after a refresh.
        binding.refreshLayout.finishLoadMore()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun notifyAdapterChanged() {
        // Posted to the UI thread so that it may be called from any thread. setEnableRefresh(false)
        // and setEnableRefresh(true) bracket the full rebind.
        ThreadUtils.runOnUiThread {
            binding.refreshLayout.setEnableRefresh(false)
            videoAdapter.notifyDataSetChanged()
            binding.refreshLayout.setEnableRefresh(true)
        }
    }

    /** A load that brought no new page (the list base's empty effect). */
    override fun handleEffect(lceEffect: LceEffect) {
        super.handleEffect(lceEffect)
        // The base class handles the effect first; only the Empty case adds the toast here.
        if (lceEffect is LceEffect.Empty) onNoNewData()
    }

    private fun onNoNewData() {

        // The toast is shown only while this tab is visible, so hidden tabs that finish a load
        // stay silent.
        if (isVisibleToUser) {
            ToastUtil.show(R.string.no_new_video_updates.getStringResource())
        }
    }

    /**
     * Autoplay runs only while the tab is shown, and hiding it frees the player.
     */
    override fun visibilityIfChanged(visible: Boolean) {
        super.visibilityIfChanged(visible)

        if (visible) {
            autoPlayFinder?.schedule()
        } else {
            autoPlayFinder?.release()
        }
    }

    override fun visibilityIfNeed(needUpdate: Boolean) {
        super.visibilityIfNeed(needUpdate)
        // A full rebind happens only when the base class reports that one is needed.
        if (needUpdate) {
            notifyAdapterChanged()
        }
    }

    override fun visibleIfChanged(changed: Boolean, visible: Boolean) {
        super.visibleIfChanged(changed, visible)
        // Called on every visible=true, whether or not the changed flag is set.
        if (visible) {
            onFirstVisible()
        }
    }

    fun onFirstVisible() {
        // skipInitialStat starts false and is never set in this class, so this block runs unless
        // something else sets it to true.
        if (!skipInitialStat) {
            MaterialTracker.clearViewedVideos()
            // MaterialTracker.clearViewedVideos runs first; the report is delayed 400 ms so that
            // layout can settle before the visible positions are read.
            binding.videoRv.postDelayed({ reportVisibleVideos() }, 400)
        }
    }

}
