/*
 * Shows a home entrance row as a BannerViewPager of BannerEntity items. Each holder's pager is set
 * up once in onViewHolderCreated: its own content adapter, setupPager(2), a lifecycle, then
 * create(). convert loads the row's banners and rebinds the page click. A page click fills one
 * shared, layout-less BaseQuickAdapter with that row's banners and hands it to the constructor's
 * OnItemClickListener, so the listener gets an adapter and a position as for a normal list click.
 */
package com.cyvarix.taoliapp.home.main.entrance.provider

import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.BannerEntity
import com.cyvarix.taoliapp.home.main.entrance.EntranceItem
import com.zhpan.bannerview.BannerViewPager
import home.entrance.provider.BaseEntranceProvider
import app.course2.AbiUtils
import app.course2.setupPager

internal class EntranceBannerPagerProvider(itemClickListener: OnItemClickListener) :
    BaseEntranceProvider<EntranceItem>(itemClickListener) {

    /**
     * Shared by every row of this provider; it only carries data to the click listener, and each
     * click overwrites its list with the clicked row's banners.
     */
    private val bannerClickAdapter by lazy { createBannerClickAdapter() }

    private fun createBannerClickAdapter(): BaseQuickAdapter<BannerEntity, BaseViewHolder> {
        // Layout id 0 and a no-op convert: this adapter is not attached to any view here.
        return object : BaseQuickAdapter<BannerEntity, BaseViewHolder>(0) {
            override fun convert(holder: BaseViewHolder, item: BannerEntity) = Unit
        }
    }


    private fun createContentAdapter(): EntranceBannerContentAdapter {
        return EntranceBannerContentAdapter()
    }

    override val layoutId: Int
        get() {
            return R.layout.home_main_entrance_item_banner_pager
        }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, position: Int) {
        super.onViewHolderCreated(viewHolder, position)

        val bannerPager: BannerViewPager<BannerEntity> = findBannerPager(viewHolder)
        // Each pager gets its own content adapter, which holds that row's banners.
        bannerPager.setAdapter(createContentAdapter())

        bannerPager.setupPager(2)

        // The pager follows the view tree lifecycle, waiting until the view is attached when no
        // owner is found at creation time.
        bannerPager.findViewTreeLifecycleOwner()?.lifecycle?.let {
            bannerPager.setLifecycleRegistry(it)
        } ?: bannerPager.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                v.findViewTreeLifecycleOwner()?.lifecycle?.let { bannerPager.setLifecycleRegistry(it) }
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })

        // create() runs last, after the adapter, pager setup and lifecycle are in place.
        bannerPager.create()
    }

    override fun convert(helper: BaseViewHolder, item: EntranceItem) {
        val bannerPager: BannerViewPager<BannerEntity> = findBannerPager(helper)
        // Set on every bind so the lambda captures the current item; otherwise a recycled holder
        // would report the banners of the row it showed before.
        bannerPager.setOnPageClickListener { view, position ->
            onBannerItemClick(this, item, view, position)
        }

        bannerPager.refreshData(item.banners)

        if (AbiUtils.isX86Only()) {
            // No looping and no auto-scroll on these devices
            bannerPager.setCanLoop(false)
            bannerPager.stopLoop()
        }
    }

    private fun findBannerPager(holder: BaseViewHolder): BannerViewPager<BannerEntity> {
        return holder.getView(R.id.bannerPager)
    }

    override val itemViewType: Int
        get() {
            return 1001
        }

    private fun onBannerItemClick(
        provider: EntranceBannerPagerProvider,
        item: EntranceItem,
        view: View,
        position: Int
    ) {
        // The list is filled before the listener runs, so adapter.getItem(position) in the
        // listener resolves against this row's banners.
        provider.bannerClickAdapter.setList(item.banners)
        provider.clickListener.onItemClick(provider.bannerClickAdapter, view, position)
    }
}
