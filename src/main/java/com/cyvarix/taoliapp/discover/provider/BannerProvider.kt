/*
 * Renders the banner row of the discover list as a snapping RecyclerView. Creating a view holder
 * attaches one lazily built BannerAdapter and a PagerSnapHelper to it. Each bind swaps in the
 * wrapper's banner list. Banner clicks go to the listener passed in.
 */
package com.cyvarix.taoliapp.discover.provider

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.DiscoverWrapper

class BannerProvider(itemClickListener: OnItemClickListener) :
    BaseItemProvider<DiscoverWrapper>() {

    /**
     * Built on first use and then shared by every holder this provider creates, so each banner row
     * shows whatever list was bound last.
     */
    private val adapter by lazy { BannerAdapter().apply { setOnItemClickListener(itemClickListener) } }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)

        val recyclerView = viewHolder.getView<RecyclerView>(R.id.discoverBanners)
        recyclerView.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(recyclerView)
    }

    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper) {
        adapter.setList(item.banners)
    }

    override val itemViewType: Int
        get() = 1

    override val layoutId: Int
        get() = R.layout.discover_item_banner
}
