/*
 * Draws the banner row of a multi-type list. When a view holder is created, the pager gets the
 * shared content adapter, setupPager(2), the lifecycle of the view tree owner if one is found, and
 * then create(). Each bind only resets the page click listener and refreshes the pager with the
 * row's banners. Clicks reach the provider's listener through a placeholder adapter that holds the
 * same banner list, so the listener gets an adapter and a position.
 */
package com.cyvarix.taoliapp.discover.main.provider

import androidx.lifecycle.findViewTreeLifecycleOwner
import app.live.BaseProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.discover.main.DiscoverWrapper
import com.cyvarix.taoliapp.discover.main.TYPE_BANNER
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.zhpan.bannerview.BannerViewPager
import app.course2.setupPager

/**
 * 轮播图
 */
class DiscoverBannerPagerProvider(listener: OnItemClickListener?) : BaseProvider(listener) {

    /**
     * Lazy per provider, so every banner view holder of this provider shares one content adapter.
     */
    private val bannerContentAdapter by lazy { createBannerContentAdapter() }

    // 仅用于点击回调时携带轮播数据
    private val bannerClickAdapter by lazy { createBannerClickAdapter() }

    private fun createBannerContentAdapter(): DiscoverBannerContentAdapter {
        return DiscoverBannerContentAdapter()
    }

    /**
     * Layout id 0 and an empty convert: it never draws anything and only carries data for
     * onItemClick.
     */
    private fun createBannerClickAdapter(): BaseQuickAdapter<BannerEntity, BaseViewHolder> {
        return object : BaseQuickAdapter<BannerEntity, BaseViewHolder>(0) {
            override fun convert(holder: BaseViewHolder, item: BannerEntity) {}
        }
    }

    override val itemViewType: Int
        get() = TYPE_BANNER

    override val layoutId: Int
        get() = R.layout.discover_item_banner_pager

    override fun convert(helper: BaseViewHolder, item: DiscoverWrapper) {
        val bannerPager = getBannerPager(helper).apply {
            // Set again on every bind so the click closes over this row's banners, not those of an
            // earlier bind of a recycled holder.
            setOnPageClickListener { provider, position ->
                getListener()?.apply {
                    // Filled before onItemClick so the listener can read the clicked banner from
                    // the adapter's data, e.g. position 2 maps to item.banners[2].
                    bannerClickAdapter.setList(item.banners)
                    onItemClick(bannerClickAdapter, provider, position)
                }
            }
        }

        bannerPager.refreshData(item.banners)
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)

        val bannerPager = getBannerPager(viewHolder).apply {
            setAdapter(bannerContentAdapter)
            setupPager(2)
            // If no lifecycle owner is found, the pager is left without a lifecycle registry.
            findViewTreeLifecycleOwner()?.apply {
                lifecycle?.apply {
                    setLifecycleRegistry(this)
                }
            }
        }

        // Called last, after the adapter and setup are applied.
        bannerPager.create()
    }

    private fun getBannerPager(holder: BaseViewHolder): BannerViewPager<BannerEntity> {
        return holder.getView<BannerViewPager<BannerEntity>>(R.id.discoverBannerPager)
    }
}
