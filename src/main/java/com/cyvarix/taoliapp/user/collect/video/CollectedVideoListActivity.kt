/*
 * Shows the user's collected videos as a paged, pull-to-refresh list driven by an MVI view model.
 * Refresh and load-more gestures on the refresh layout become LCE events for the view model. The
 * base activity then calls onContent or showLoading, which fill a lazily built adapter and set the
 * footer's load state. Taps on a row or its collect icon become view-model events. A changed-row
 * position in the state rebinds that one row, and a navigation effect opens the video detail page
 * with the list encoded as JSON.
 */
package com.cyvarix.taoliapp.user.collect.video

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DividerItemDecoration
import app.common2.Formatter
import app.route.AppRoutes
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CollectVideoActivityBinding
import com.cyvarix.taoliapp.databinding.LikeVideoListItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.CollectedVideoEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getFormattedString
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logI
import com.cyvarix.taoliapp.fx.mvi.observeState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviActivity2
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

@Route(extras = 1, path = "/app/user/liked-videos")
class CollectedVideoListActivity : ListLceMviActivity2<CollectVideoActivityBinding, CollectedVideoEntity, CollectedVideoListState, VideoListEffect, VideoListEvent, CollectedVideoListViewModel>() {

    /**
     * Log tag passed to every logI call in this activity.
     */
    private val tag = "CollectedVideoListActivity"

    // 使用by viewModels()懒加载ViewModel
    override val viewModel: CollectedVideoListViewModel by viewModels()

    // 使用lazy懒加载Adapter
    private val favoriteAdapter: ViewBindingQuickAdapter<LikeVideoListItemBinding, CollectedVideoEntity> by lazy {
        // Built on first access and shared by onCreate, where it is attached to the RecyclerView,
        // and by the content, loading and empty-state callbacks.
        createFavoriteAdapter()
    }

    /**
     * mergedData replaces the whole adapter list; disposableData is used only to decide whether
     * paging has reached its end.
     */
    override fun onContent(
        mergedData: List<CollectedVideoEntity>,
        disposableData: List<CollectedVideoEntity>?,
        haveMoreData: Boolean,
    ) {
        // The refresh indicator is closed here only when the state reports more data.
        if (haveMoreData) {
            binding.refreshLayout.finishRefresh()
        }

        favoriteAdapter.setList(mergedData)
        "addDataToLceContent merged empty=${mergedData.isEmpty()},disposableData = $disposableData".logI(tag)

        disposableData?.let {
            // A page shorter than 20 items ends paging. For example, a page of 7 calls
            // finishLoadMoreWithNoMoreData, while a page of exactly 20 keeps load-more enabled. A
            // null page only finishes the current load.
            if (it.size < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        } ?: binding.refreshLayout.finishLoadMore()
    }

    override fun showLoading(canErrorInfoBeDisplayed: Boolean, pullToRefresh: Boolean) {
        // A loading call that is not a pull-to-refresh closes any load-more still in progress.
        if (!pullToRefresh) {
            binding.refreshLayout.finishLoadMore()
        }
        val adapter = favoriteAdapter
        // The no-more-data flag is changed only when rows are already shown, and it is set to the
        // inverse of canErrorInfoBeDisplayed.
        if (adapter.itemCount != 0) {
            binding.refreshLayout.setNoMoreData(!canErrorInfoBeDisplayed)
        }

        if (pullToRefresh) {
            // After a pull-to-refresh, rows whose collect flag was cleared may still be on screen,
            // so the empty check runs here.
            refreshEmptyState()
        }
    }

    override val bindingInflater: (LayoutInflater) -> CollectVideoActivityBinding = CollectVideoActivityBinding::inflate

    override fun showEmptyState() {
        super.showEmptyState()
        "showEmpty".logI(tag)
    }

    override fun onLoadMore() {
        // Starts the layout's own load-more. Its listener, set in onCreate, sends the LoadMore
        // event.
        binding.refreshLayout.autoLoadMore()
    }

    override fun onRefresh() {
        super.onRefresh()
        // Starts the layout's own refresh. Its listener, set in onCreate, sends the PullToRefresh
        // event.
        binding.refreshLayout.autoRefresh()
    }

    override fun observeViewStateCustom() {
        // Watches the changed-row position together with itemsHandler. A position of -1 means no
        // row changed; any other value rebinds only that row, so the collect icon updates without
        // resetting the list.
        viewModel.viewState.observeState(
            this,
            CollectedVideoListState::itemChangedPosition,
            CollectedVideoListState::itemsHandler,
        ) { position, _ ->
            if (position == -1) return@observeState
            favoriteAdapter.notifyItemChanged(position)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTitleBarTitle(R.string.mine_liked_video)

        // 隱藏分隔線
        setLineVisible(false)

        // User gestures reach the view model only through these two listeners.
        binding.refreshLayout.setOnRefreshListener { sendRefreshIntent() }
        binding.refreshLayout.setOnLoadMoreListener { sendLoadMoreIntent() }
        binding.footView.setBackgroundColor(Color.WHITE)

        binding.rv.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = dpToPx(12)
            }
            adapter = favoriteAdapter
            // The drawable keeps its default colour but reports a 12dp intrinsic height, so each
            // pair of rows gets a 12dp gap.
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
                setDrawable(object : ColorDrawable() {
                    override fun getIntrinsicHeight(): Int {
                        return dpToPx(12)
                    }
                })
            })
        }
        // The empty view's message is set on the UI thread, and only when the stateful view and
        // its empty state exist.
        statefulView?.emptyStateful?.let {
            MainThreadUtils.runOnUiThread {
                // 設置 emptyStateful 的 文本為 無喜歡的視頻
                it.setTextRes(R.id.message, R.string.collected_video_no_videos)
            }
        }
    }

    private fun sendRefreshIntent() {
        viewModel.processLce(LceEvent.PullToRefresh)
    }

    private fun sendLoadMoreIntent() {
        viewModel.processLce(LceEvent.LoadMore)
    }

    private fun createFavoriteAdapter(): ViewBindingQuickAdapter<LikeVideoListItemBinding, CollectedVideoEntity> {
        return object :
            ViewBindingQuickAdapter<LikeVideoListItemBinding, CollectedVideoEntity>(
            ) {
            init {
                // Registers the collect icon so its taps go to the child-click listener below
                // rather than the row click.
                addChildClickViewIds(R.id.iv_collect)
            }

            override fun getBindingInflater(): (
                inflater: LayoutInflater,
                parent: ViewGroup,
                attach: Boolean,
            ) -> LikeVideoListItemBinding {
                return LikeVideoListItemBinding::inflate
            }

            override fun convert(
                holder: ViewBindingViewHolder<LikeVideoListItemBinding>,
                item: CollectedVideoEntity,
            ) {
                holder.binding.apply {
                    tvCnTitle.text = item.chTitle
                    tvEnTitle.text = item.enTitle


                    ImageLoader.with(context).load(item.picture).into(sivPic)
                    // Uses getDifficultyLabel below. For example, a value of 3.2 gives the medium
                    // label inside the video_diff_level format.
                    tvDifficult.text = getFormattedString(
                        R.string.video_diff_level, getDifficultyLabel(
                            item.difficultyValue
                        )
                    )
                    tvDuration.text = item.duration
                    tvPlayCount.text = item.clickAmount
                    // The icon mirrors isCollected. A row whose flag is cleared keeps showing
                    // until it is rebound or the list is replaced.
                    ivCollect.setImageResource(
                        if (item.isCollected) {
                            R.drawable.collect_video_ic_selected
                        } else {
                            R.drawable.collect_video_ic_unselected
                        }
                    )
                }

            }

            /**
             * 根据难度值获取难度标签
             * @param difficultyValue 难度值
             * @return 难度标签
             */
            private fun getDifficultyLabel(difficultyValue: Double): String {
                // Thresholds are checked in order: 1.9 gives easy, 2.0 and 4.9 give medium, and
                // 5.0 or above gives hard.
                return when {
                    difficultyValue < 2.0 -> R.string.study_video_diff_easy.getStringResource()
                    difficultyValue < 5.0 -> R.string.study_video_diff_medium.getStringResource()
                    else -> R.string.study_video_diff_hard.getStringResource()
                }
            }
        }.apply {
            setOnItemChildClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                if (view.id == R.id.iv_collect) {
                    // The adapter is typed with star projections, so the type check is needed
                    // before the item can be used as an entity.
                    val item = adapter.getItem(position)
                    if (item is CollectedVideoEntity) {
                        // The position is passed along so the state can later report which row to
                        // rebind.
                        viewModel.process(VideoListEvent.ToggleCollect(item, position))
                    }
                }
            }

            setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
                val item = adapter.getItem(position)
                if (item is CollectedVideoEntity) {
                    // The view model answers with a NavToVideoDetail effect, handled in
                    // renderViewEffect.
                    viewModel.process(VideoListEvent.VideoClick(item))
                }
            }
        }
    }

    override fun renderViewEffect(effect: VideoListEffect) {
        when (effect) {
            is VideoListEffect.NavToVideoDetail -> {
                val videoDetailRoute =
                    AppRoutes.StudyRoutes.VideoRoutes.VideoDetailRoute
                // The videos are encoded to JSON with Formatter and passed with the index and page
                // index. The from value marks this list as the source.
                videoDetailRoute.openVideoDetail(
                    isSubPlaylist = true,
                    index = effect.index,
                    listJson = Formatter.getInstance().encode(effect.videos),
                    pageIndex = effect.pageIndex,

                    from = "collected-video-list"
                )
            }
        }
    }

    /**
     * 刷新空狀態判斷
     * 如果沒有“已喜歡”的數據，顯示空狀態
     */
    private fun refreshEmptyState() {
        val adapterData = favoriteAdapter.data

        // The list is cleared only when no item is still collected. If the user uncollects all
        // three of three rows, the list empties and the empty state shows. If one row remains
        // collected, the uncollected rows stay visible.
        if (adapterData.firstOrNull { it.isCollected } == null) {
            favoriteAdapter.setList(emptyList())
            showEmptyState()
        }
    }
}
