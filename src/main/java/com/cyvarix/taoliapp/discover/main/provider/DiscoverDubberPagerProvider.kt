/*
 * Renders a feed row that holds a nested list of videos and reports which of those videos are on
 * screen. When a holder is created, the single shared adapter is attached to the inner
 * RecyclerView, its layout manager is stored, and scroll stats trigger trackVisibleItems. A full
 * bind sets the title and list; a partial bind with payload 2 replaces only the list and
 * re-reports exposure afterwards. The adapter and stored layout manager are shared across every
 * holder this provider creates.
 */
package com.cyvarix.taoliapp.discover.main.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.main.DiscoverTracker
import com.cyvarix.taoliapp.discover.main.DiscoverWrapper
import com.cyvarix.taoliapp.discover.main.TYPE_DUBBER
import com.cyvarix.taoliapp.feat.stat.addScrollStatListener
import com.cyvarix.taoliapp.feat.stat.reportVisibleItems
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import app.live.BaseProvider

class DiscoverDubberPagerProvider(
    listener: OnItemClickListener?
) : BaseProvider(listener) {

    /**
     * Built on first use, with the constructor's click listener set on it, and then reused for
     * every row.
     */
    private val adapter: DubberPagerAdapter by lazy { createAdapter(listener) }
    /**
     * Set in onViewHolderCreated and read by trackVisibleItems, so it stays null until a holder
     * has been created.
     */
    private var layoutManager: RecyclerView.LayoutManager? = null

    override val layoutId: Int
        get() = R.layout.discover_item_dubber_pager

    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper) {
        helper.setText(R.id.dubberTitle, item.dubbersWrapper.getTitleText())
        adapter.setList(item.dubbersWrapper.getDubberItems())
    }

    override fun convert(
        helper: BaseViewHolder,
        item: DiscoverWrapper,
        payloads: List<Any>
    ) {
        payloads.forEach {
            // Only payload 2 refreshes the list; any other payload is ignored and the title is
            // left as it was.
            if (it == 2) {
                adapter.setList(item.dubbersWrapper.getDubberItems())
                // Posted so that the viewed state is reset and exposure reported after this bind
                // call returns, rather than while the new list is being bound.
                helper.itemView.post {
                    DiscoverTracker.resetViewed(false)
                    trackVisibleItems()
                }
            }
        }
    }

    override val itemViewType: Int
        get() = TYPE_DUBBER

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val recyclerView = viewHolder.getView<RecyclerView>(R.id.dubbers)
        recyclerView.setHasFixedSize(true)
        recyclerView.adapter = adapter
        layoutManager = recyclerView.layoutManager
        recyclerView.addScrollStatListener {
            trackVisibleItems()
        }
    }

    fun trackVisibleItems() {
        layoutManager.reportVisibleItems(TAG) { pos, _ ->
            val realPos = pos - adapter.headerLayoutCount
            if (realPos < 0 || realPos > adapter.data.size) {
                LogHelper.logDebug("statEvent#$TAG: header view or out of range, ignore")
            } else {
                adapter.getItemOrNull(realPos)?.let { video ->
                    video.getIdCompat().takeIf { it.isNotBlank() }?.let {
                        LogHelper.logDebug("statEvent#$TAG: 触发视频曝光统计 -> ${video.getTitleCompat()}")
                        DiscoverTracker.trackMaterialView(it, false)
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "statDiscoverVisible"
        private fun createAdapter(listener: OnItemClickListener?): DubberPagerAdapter {
            return DubberPagerAdapter().apply {
                setOnItemClickListener(listener)
            }
        }
    }
}
