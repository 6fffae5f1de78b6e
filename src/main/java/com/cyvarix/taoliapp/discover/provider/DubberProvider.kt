/*
 * Shows a discover-feed row with a heading and a horizontal list of videos, and reports which
 * videos are on screen. One lazily built nested adapter is shared by every row's inner
 * RecyclerView. convert fills it from dubbersWrapper, and onViewHolderCreated keeps that list's
 * layout manager for statVideoVisible, which passes visible video ids to DiscoverStat. Payload 2
 * reloads the list, clears recorded visible items and reports again.
 */
package com.cyvarix.taoliapp.discover.provider

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.DiscoverItemDubberSubBinding
import com.cyvarix.taoliapp.discover.DiscoverStat
import com.cyvarix.taoliapp.discover.DiscoverWrapper
import com.cyvarix.taoliapp.feat.domain.entity.VideoEntity
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.resStr
import com.cyvarix.taoliapp.fx.imageloader.ImageLoader
import com.cyvarix.taoliapp.fx.stat.addOnStatListener
import com.cyvarix.taoliapp.fx.stat.statVisible
import com.cyvarix.taoliapp.util.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.util.ViewBindingViewHolder

class DubberProvider(
    itemClickListener: OnItemClickListener,
) : BaseItemProvider<DiscoverWrapper>() {
    /**
     * A single instance backs every inner list this provider sets up, so binding one row replaces
     * the data any other row shows.
     */
    private val adapter by lazy {
        object : ViewBindingQuickAdapter<DiscoverItemDubberSubBinding, VideoEntity>() {
            override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> DiscoverItemDubberSubBinding =
                DiscoverItemDubberSubBinding::inflate


            override fun convert(
                holder: ViewBindingViewHolder<DiscoverItemDubberSubBinding>,
                item: VideoEntity
            ) {
                ImageLoader.with(context)
                    .load(item.getCoverUrl())
                    .into(holder.binding.cover)

                holder.binding.title.setText(item._chTitle.orEmpty())
                holder.binding.desc.setText(item._enTitle.orEmpty())
                // A null formatted count still fills the label, with "0" as the argument.
                holder.binding.visitedCount.setText(
                    resStr(
                        R.string.discover_visit_count,
                        item._clickCountFormatted ?: "0"
                    )
                )
            }

        }
            .apply {
                // Cell clicks go to the constructor's listener, with positions inside the nested
                // list.
                setOnItemClickListener(itemClickListener)
            }
    }

    /**
     * Null until onViewHolderCreated runs; each newly created holder replaces it.
     */
    private var videoLayoutManager: RecyclerView.LayoutManager? = null

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)

        viewHolder.getView<RecyclerView>(R.id.dubbers)
            .apply {
                setHasFixedSize(true)
                adapter = this@DubberProvider.adapter
                videoLayoutManager = layoutManager
                addOnStatListener {
                    statVideoVisible()
                }
            }
    }

    /**
     * Only the first visible position is used: subtracting the header count gives the data index,
     * so first 3 with one header reads item 2. Negative results come from headers and are logged
     * and skipped.
     */
    fun statVideoVisible() {
        val tag = "statDiscoverVisible"
        videoLayoutManager.statVisible(tag) { first, _ ->
            val index = first - adapter.headerLayoutCount
            if (index in 0..adapter.data.size) {
                adapter.getItemOrNull(index)?.let { data ->
                    // Items without a usable id are not counted
                    data.getIdCompat().takeIf { it.isNotBlank() }?.let { id ->
                        logd("statEvent#$tag: 触发视频曝光统计 -> ${data.getTitleCompat()}")
                        DiscoverStat.itemVisible(id, false)
                    }
                }
            } else {
                logd("statEvent#$tag: header view or out of range, ignore")
            }
        }
    }

    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper) {
        helper.setText(R.id.dubberTitle, item.dubbersWrapper.title)
        adapter.setList(item.dubbersWrapper.dubbers)
    }

    /**
     * When payloads are present the library calls this instead of the full convert; only payload 2
     * does anything, and other payloads leave the row as it was.
     */
    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper, payloads: List<Any>) {
        payloads.forEach { payload ->
            when (payload) {
                2 -> {
                    // 重置
                    adapter.setList(item.dubbersWrapper.dubbers)
                    // Posting defers the clear and the new report to a later message on the view's
                    // thread, after setList has handed over the reloaded data.
                    helper.itemView.post {
                        DiscoverStat.clearVisibleItems(false)
                        statVideoVisible()
                    }
                }
            }
        }
    }

    /**
     * Items of view type 4 are bound by this provider; the value must differ from the other
     * providers' types.
     */
    override val itemViewType: Int
        get() = 4

    override val layoutId: Int
        get() = R.layout.discover_item_dubber
}
