/*
 * Shows the user's collected words in a pull-to-refresh list and turns row taps into view-model
 * events. The adapter draws each FavoriteWordEntity row and sends taps on the mark and audio icons
 * to onAdapterChildClick. Removal needs the user to confirm in a dialog first. The row is only
 * dropped later, when the view model sends ItemRemovedEffect. Audio playback comes back as a
 * changed position in the view state, and that row is then redrawn so its icon and animation
 * update.
 */
package com.cyvarix.taoliapp.user.collect.word

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.DividerItemDecoration
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.CollectListActivityBinding
import com.cyvarix.taoliapp.feat.domain.entity.FavoriteWordEntity
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviActivity2
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.widget.dialog.ConfirmDialog
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView
import com.cyvarix.taoliapp.fx.mvi.observeMapped2
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Route(
    path = "/app/my_vocabulary_book",
    extras = 1
)
class CollectedWordListActivity2 :
    ListLceMviActivity2<CollectListActivityBinding, FavoriteWordEntity, CollectedWordListState, CollectedWordListEffect, CollectedWordListEvent, CollectedWordListViewModel>() {
    /**
     * Scoped to this activity's ViewModelStore, so the same view model lasts across configuration
     * changes of this screen.
     */
    private val viewModelLazy = ViewModelLazy<CollectedWordListViewModel>(
        viewModelClass = CollectedWordListViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { defaultViewModelProviderFactory },
        extrasProducer = { defaultViewModelCreationExtras }
    )

    /**
     * Built lazily on first use of favoriteAdapter, so the click listener is registered only once.
     */
    private val adapterLazy = lazy {
        val activity = this@CollectedWordListActivity2
        object : BaseQuickAdapter<FavoriteWordEntity, BaseViewHolder>(R.layout.favorite_list_item) {
            init {
                // Only these two child views report clicks; taps elsewhere in a row do nothing.
                addChildClickViewIds(R.id.iv_mark_collected, R.id.iv_audio)
                setOnItemChildClickListener(activity::onAdapterChildClick)
            }
            override fun convert(holder: BaseViewHolder, item: FavoriteWordEntity) {
                holder.setText(R.id.tv_pinyin, item.pinyin)
                    .setText(R.id.tv_translation, item.translationText)
                    .setText(R.id.tv_text, item.originalText)
                    .setText(R.id.tv_type, item.hskGrade)
                    .setGone(R.id.tv_type, item.hskGrade.isNullOrBlank())
                // Holders are reused, so every bind sets both the visible and hidden states of the
                // icon and the animation instead of relying on the last row's state.
                val lavAudio = holder.getView<LottieAnimationView>(R.id.lav_audio)
                // the static audio icon gives way to the animation while the word is playing
                holder.getView<ImageView>(R.id.iv_audio).isInvisible =
                    item.speakUrl.isNullOrBlank() || item.isPlayingAudio
                lavAudio?.visibility = if (item.isPlayingAudio) View.VISIBLE else View.INVISIBLE
                if (item.isPlayingAudio) {
                    lavAudio.playAnimation()
                } else {
                    lavAudio.pauseAnimation()
                }
            }
        }
    }

    override val viewModel: CollectedWordListViewModel by viewModelLazy

    override val bindingInflater: (LayoutInflater) -> CollectListActivityBinding = CollectListActivityBinding::inflate

    /**
     * mergedData replaces the whole list, and lastData is only the latest page. For example, a
     * 12-item page ends loading with no more data, a 20-item page ends it normally, and a null
     * page also ends it normally.
     */
    override fun onContent(mergedData: List<FavoriteWordEntity>, lastData: List<FavoriteWordEntity>?, isRefresh: Boolean) {
        if (isRefresh) {
            binding.refreshLayout.finishRefresh()
        }
        favoriteAdapter.setList(mergedData)
        // a page shorter than 20 items means there is nothing more to load
        lastData?.let {
            if (it.size < 20) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        } ?: binding.refreshLayout.finishLoadMore()
    }

    /**
     * getItem returns a star-projected type, so the is-check narrows it, and any other item is
     * silently ignored.
     */
    private fun BaseQuickAdapter<*, *>.withFavoriteItem(position: Int, action: (FavoriteWordEntity) -> Unit) {
        val item = getItem(position)
        if (item is FavoriteWordEntity) {
            action(item)
        }
    }

    /**
     * The position is the one reported at click time; clicks on unregistered ids fall through to
     * the empty branch.
     */
    private fun onAdapterChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.iv_mark_collected -> adapter.withFavoriteItem(position, ::onMarkCollectedClick)
            R.id.iv_audio -> adapter.withFavoriteItem(position) { onAudioClick(position, it) }
            else -> {}
        }
    }

    /**
     * adapterLazy is declared above this line, so it is set up before anything reads this
     * property.
     */
    private val favoriteAdapter: BaseQuickAdapter<FavoriteWordEntity, BaseViewHolder> by adapterLazy

    private fun onMarkCollectedClick(item: FavoriteWordEntity) {
        showCancelConfirmDialog(item)
    }

    /**
     * Confirming only sends RemoveWordEvent. The list stays unchanged until ItemRemovedEffect
     * arrives, so if the removal never happens, the row stays.
     */
    fun showCancelConfirmDialog(item: FavoriteWordEntity) {
        val dialog = ConfirmDialog(
            "evaluate_skip",
            DensityUtil.getString(R.string.collected_word_tips_title),
            DensityUtil.getString(R.string.collected_word_cancel_desc),
            DensityUtil.getString(R.string.cancel),
            this::onCancelClicked,
            DensityUtil.getString(R.string.confirm),
            {
                onConfirmCancel(item)
            }
        )
        dialog.show(this)
    }

    /**
     * The dialog's cancel button calls this and nothing else happens, which leaves the word in the
     * list.
     */
    private fun onCancelClicked() {
    }

    private fun onConfirmCancel(item: FavoriteWordEntity) {
        viewModel.process(CollectedWordListEvent.RemoveWordEvent(item))
    }

    private fun onAudioClick(position: Int, item: FavoriteWordEntity) {
        viewModel.process(CollectedWordListEvent.PlayWordEvent(item, position))
    }

    override fun renderViewEffect(viewEffect: CollectedWordListEffect) {
        when (viewEffect) {
            is CollectedWordListEffect.ItemRemovedEffect -> {
                // The row is found by id, not by the clicked position, because the list may have
                // changed since the click. If the id is not found (-1), nothing is removed but the
                // toast still shows.
                val position = favoriteAdapter.data.indexOfFirst { viewEffect.item.id == it.id }
                if (position != -1) {
                    favoriteAdapter.removeAt(position)
                }
                ToastUtils.make()
                    .setLeftIcon(R.drawable.practice_result_ic_correct)
                    .show(R.string.collected_word_cancel)
                // After the last row goes, the empty-load event is sent so the list can switch to
                // its empty state, whose text fillEmptyState sets.
                if (favoriteAdapter.data.isEmpty()) {
                    viewModel.processLce(LceEvent.emptyLoad)
                }
            }
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        // autoRefresh plays the header animation and calls the refresh listener set in onCreate,
        // which sends PullToRefresh.
        binding.refreshLayout.autoRefresh()
    }

    /**
     * On failure the footer's load-more spinner is stopped. With a non-empty list, isLoadMore
     * false sets the no-more-data flag and true clears it.
     */
    override fun showLoading(isLoadMore: Boolean, success: Boolean) {
        if (!success) {
            binding.refreshLayout.finishLoadMore()
        }
        if (favoriteAdapter.itemCount != 0) {
            binding.refreshLayout.setNoMoreData(!isLoadMore)
        }
    }

    /**
     * -1 means no row changed. Otherwise notifyItemChanged runs convert again, so the audio icon
     * and animation match the item's isPlayingAudio.
     */
    private fun onItemChanged(position: Int, changeType: Int) {
        if (position != -1) {
            favoriteAdapter.notifyItemChanged(position)
        }
    }

    fun finishRefresh() {
        binding.refreshLayout.closeHeaderOrFooter()
    }

    override fun observeViewStateCustom() {
        // Picks itemChangedPosition and itemsHandler out of each view state and passes them to
        // onItemChanged.
        viewModel.viewState.observeMapped2(
            this,
            CollectedWordListState::itemChangedPosition,
            CollectedWordListState::itemsHandler,
            action = ::onItemChanged
        )
    }

    /**
     * A private overload with a RefreshLayout parameter, separate from the no-argument override;
     * it is the listener set in onCreate.
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.processLce(LceEvent.PullToRefresh)
    }

    private fun fillEmptyState(emptyStatefulView: StatefulView.ViewHelper) {
        emptyStatefulView.setTextRes(
            R.id.message,
            R.string.collected_word_no_words
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleBarTitle(R.string.mine_collected_word)
        setLineVisible(false)
        with(binding.refreshLayout) {
            // Only pull-to-refresh is turned on here; onContent and showLoading still set the
            // footer's load-more state.
            setEnableLoadMore(false)
            setOnRefreshListener(this@CollectedWordListActivity2::onRefresh)
        }
        binding.footView.setBackgroundColor(Color.WHITE)
        with (binding.rv) {
            val params = this.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DensityUtil.dp(12)
            this.layoutParams = params
        }
        binding.rv.adapter = favoriteAdapter
        // The ColorDrawable has no color set, so it stays transparent, and its intrinsic height
        // gives a 12 dp gap between rows.
        val divide = DividerItemDecoration(binding.rv.context, DividerItemDecoration.VERTICAL).apply {
            setDrawable(object : ColorDrawable() {
                override fun getIntrinsicHeight(): Int {
                    return DensityUtil.dp(12)
                }
            })
        }
        binding.rv.addItemDecoration(divide)
        // The empty view may be absent, in which case nothing is done. When present, its text is
        // set in a main-thread post instead of right away in onCreate.
        statefulView?.emptyStateful?.let { emptyStateful ->
            MainThreadUtils.post { fillEmptyState(emptyStateful) }
        }
    }
}
