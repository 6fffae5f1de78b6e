/*
 * Shows a paged list of favorited words, where each row can play its audio or be removed after a
 * confirmation dialog. Taps on a row's audio and collect icons become view-model events. The view
 * model answers in two ways: a changed position in the view state redraws one row, and an
 * ItemRemovedEffect drops the row locally and shows the empty state once nothing is left.
 * Pull-to-refresh is turned off in onCreate, so data arrives through load-more, and onContent and
 * showLoading set the refresh layout's footer from each page's size.
 */
package com.cyvarix.taoliapp.user.collect.word

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CollectListActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.FavoriteWordEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviActivity2
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog

@Route(path = "/app/user/collected-words", extras = 1)
class CollectedWordListActivity :
    ListLceMviActivity2<CollectListActivityBinding, FavoriteWordEntity, CollectedWordListState, CollectedWordListEffect, CollectedWordListEvent, CollectedWordListViewModel>() {

    override val viewModel: CollectedWordListViewModel by viewModels()

    /**
     * Built lazily on first access, which is when onCreate attaches it to the RecyclerView. The
     * click listener below calls viewModel, so the view model must be available by then.
     */
    private val favoriteAdapter by lazy {
        object : BaseQuickAdapter<FavoriteWordEntity, BaseViewHolder>(R.layout.favorite_list_item) {
            init {
                // Only these two ids reach the child-click listener; taps on other views in the
                // row are not delivered to it.
                addChildClickViewIds(R.id.iv_mark_collected, R.id.iv_audio)
            }

            override fun convert(holder: BaseViewHolder, item: FavoriteWordEntity) {
                holder.setText(R.id.tv_pinyin, item.pinyin)
                    .setText(R.id.tv_translation, item.translationText)
                    .setText(R.id.tv_text, item.originalText)
                    .setText(R.id.tv_type, item.hskGrade)
                    .setGone(R.id.tv_type, item.hskGrade.isNullOrBlank())

                val lav = holder.getView<LottieAnimationView>(R.id.lav_audio)
                val iv = holder.getView<ImageView>(R.id.iv_audio)

                // The audio button is hidden while the animation is playing
                iv.isInvisible = item.speakUrl.isNullOrBlank() || item.isPlayingAudio
                lav.isInvisible = !item.isPlayingAudio

                // Rows are recycled, so both branches are needed. Without the pause, a reused
                // holder could keep animating for a word that is not playing.
                if (item.isPlayingAudio) {
                    lav.playAnimation()
                } else {
                    lav.pauseAnimation()
                }
            }
        }.apply {
            setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {
                    R.id.iv_mark_collected -> {
                        adapter.withItemEntity(position) { showCancelConfirm(it) }
                    }

                    R.id.iv_audio -> {
                        adapter.withItemEntity(position) {
                            // The position goes along with the word so the view model can report
                            // it back as itemChangedPosition, which observeViewStateCustom
                            // redraws.
                            viewModel.process(CollectedWordListEvent.PlayWordEvent(it, position))
                        }
                    }
                }
            }
        }
    }

    override val bindingInflater: (LayoutInflater) -> CollectListActivityBinding =
        CollectListActivityBinding::inflate

    override fun renderViewEffect(effect: CollectedWordListEffect) {
        when (effect) {
            is CollectedWordListEffect.ItemRemovedEffect -> {
                // Matched by id rather than by reference, so the effect's item does not have to be
                // the same instance the adapter holds. If no id matches, the index is -1 and
                // nothing is removed, but the toast below still shows.
                favoriteAdapter.data
                    .let { words -> words.indexOfFirst { effect.item.id == it.id } }
                    .takeIf { it != -1 }
                    ?.let { idx -> favoriteAdapter.removeAt(idx) }

                ToastUtils.make()
                    .setLeftIcon(R.drawable.practice_result_ic_correct)
                    .show(R.string.collected_word_cancel)

                // Checked after the removal, so deleting the last row, for example going from 1 to
                // 0 items, switches the screen to the empty state.
                if (favoriteAdapter.data.isEmpty()) {
                    viewModel.processLce(LceEvent.emptyLoad)
                }
            }
        }
    }

    fun showCancelConfirm(entity: FavoriteWordEntity) {
        // onNegativeClick is empty, so cancelling sends no event. Confirming sends only a
        // RemoveWordEvent, and the row stays in the list until ItemRemovedEffect comes back.
        ConfirmDialog(
            tag = "evaluate_skip",
            title = R.string.collected_word_tips_title.getStringResource(),
            description = R.string.collected_word_cancel_desc.getStringResource(),

            negativeText = R.string.cancel.getStringResource(),
            onNegativeClick = {},

            positiveText = R.string.confirm.getStringResource(),
            onPositiveClick = { viewModel.process(CollectedWordListEvent.RemoveWordEvent(entity)) }
        ).show(this)
    }

    /**
     * Shows the merged list, and decides from the size of the latest page whether more can load: a
     * page under 20 items calls finishLoadMoreWithNoMoreData(), anything else calls
     * finishLoadMore().
     */
    override fun onContent(
        mergedData: List<FavoriteWordEntity>,
        pageData: List<FavoriteWordEntity>?,
        isRefresh: Boolean
    ) {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh()
        }
        // setList swaps in the whole merged list, so each new page redraws every row, not just the
        // appended ones.
        favoriteAdapter.setList(mergedData)

        // A null page takes the same finishLoadMore() branch as a full page of 20 or more.
        pageData?.let {
            if (it.size < 20) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            else binding.refreshLayout.finishLoadMore()
        } ?: binding.refreshLayout.finishLoadMore()
    }

    override fun showLoading(noMore: Boolean, isLoadMore: Boolean) {
        if (!isLoadMore) {
            // A load that is not a load-more closes any load-more footer that is still pending.
            binding.refreshLayout.finishLoadMore()
        }
        // The refresh layout's setNoMoreData call is skipped while the adapter is empty, so a first load
        // with no rows never reaches it.
        if (favoriteAdapter.itemCount != 0) {
            binding.refreshLayout.setNoMoreData(!noMore)
        }
    }

    override fun onLoadMore() {
        binding.refreshLayout.autoLoadMore()
    }

    override fun onRefresh() {
        super.onRefresh()
        binding.refreshLayout.autoRefresh()
    }

    override fun observeViewStateCustom() {
        // The block receives both mapped fields but uses only itemChangedPosition; a value of -1
        // means there is no row to redraw.
        viewModel.viewState.observeMapped2(
            this,
            CollectedWordListState::itemChangedPosition,
            CollectedWordListState::itemsHandler
        ) { position, _ ->
            if (position != -1) {
                favoriteAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarTitle(R.string.collected_word_save_words)
        setLineVisible(false)
        // With refresh disabled, the only user-driven loading is the load-more listener on the
        // next line, which sends LceEvent.LoadMore.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener { viewModel.processLce(LceEvent.LoadMore) }

        binding.footView.setBackgroundColor(Color.WHITE)
        val rv = binding.rv
        rv.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = dpToPx(12) }
        rv.adapter = favoriteAdapter
        val decoration = DividerItemDecoration(rv.context, RecyclerView.VERTICAL)
        // A ColorDrawable with no color set is transparent. DividerItemDecoration spaces rows by
        // the drawable's intrinsic height, so this adds an empty 12dp gap between items.
        decoration.setDrawable(object : ColorDrawable() {
            override fun getIntrinsicHeight(): Int = dpToPx(12)
        })
        rv.addItemDecoration(decoration)

        // The empty-state message is set only when statefulView and its emptyStateful helper
        // exist; otherwise the text is left unchanged.
        statefulView?.emptyStateful?.let { helper ->
            MainThreadUtils.post {
                helper.setTextRes(R.id.message, R.string.collected_word_no_words)
            }
        }
    }

    // Runs the action only when the item at the position is a FavoriteWordEntity
    fun BaseQuickAdapter<*, *>.withItemEntity(
        position: Int,
        action: (FavoriteWordEntity) -> Unit
    ) {
        // Both child-click branches go through this helper, so a position whose item is not a
        // FavoriteWordEntity does nothing.
        val item = getItem(position)
        if (item is FavoriteWordEntity) {
            action(item)
        }
    }
}
