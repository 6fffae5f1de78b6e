/*
 * Renders an intro row of view type 9 as a horizontal nested list of member products, then scrolls
 * that list to the selected product. onViewHolderCreated attaches the shared product adapter and a
 * CenterLayoutManager to the inner RecyclerView. convert then fills that adapter with the item's
 * products and, if there are any, schedules a scroll on the main thread. The adapter, layout
 * manager and scrollPending flag live on the provider, so every holder it creates shares them.
 */
package com.cyvarix.taoliapp.user.vip.intro.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.postToMainThreadDelayed
import com.cyvarix.taoliapp.fx.widget.rv.CenterLayoutManager
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem

class VipProductGridMemberProvider(
    private val itemClickListener: OnItemClickListener?
) : BaseItemProvider<VipIntroItem>() {
    override val itemViewType: Int
        get() = 9

    override val layoutId: Int
        get() = R.layout.vip_intro_item_product_grid_member

    /**
     * Built once on first use and shared by all holders of this provider; product clicks go to the
     * listener passed to the constructor, which may be null.
     */
    private val productAdapter by lazy {
        VipProductGridMemberAdapter().apply {
            setOnItemClickListener(itemClickListener)
        }
    }
    /**
     * Set in onViewHolderCreated and replaced by each new holder; scrollToSelected returns early
     * while it is still null.
     */
    private var layoutManager: CenterLayoutManager? = null

    /**
     * When set, the next scroll to the selected product is delayed.
     */
    private var scrollPending = false

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val mProductLv = viewHolder.getView<RecyclerView>(R.id.memberProducts)
        mProductLv.setHasFixedSize(true)

        mProductLv.adapter = productAdapter
        layoutManager = CenterLayoutManager(mProductLv.context, RecyclerView.HORIZONTAL)
        mProductLv.layoutManager = layoutManager
    }

    override fun convert(helper: BaseViewHolder, item: VipIntroItem) {
        // The list is replaced even when it is empty, but ifEmpty turns an empty list into null,
        // so no scroll is scheduled for it.
        productAdapter.setList(item.products)
        item.products
            .ifEmpty { null }
            ?.let {
                MainThreadUtils.runOnMainThread {
                    scheduleScroll(helper, it)
                }
            }
    }

    private fun scheduleScroll(helper: BaseViewHolder, list: List<VipProductEntity>) {
        val delay = if (scrollPending) {
            200L
        } else 0L
        // With scrollPending set the scroll waits 200 ms, otherwise it is posted with no delay;
        // the flag is cleared right after posting, so at most the next scroll is delayed.
        postToMainThreadDelayed(delay) { scrollToSelected(helper, list) }
        scrollPending = false
    }

    /**
     * If no product is selected, indexOfFirst gives -1 and no scroll is made.
     */
    private fun scrollToSelected(helper: BaseViewHolder, list: List<VipProductEntity>) {
        val manager = layoutManager ?: return
        val memberProducts = helper.getView<RecyclerView>(R.id.memberProducts)
        // A new empty State is passed because smoothScrollToPosition needs one; the index comes
        // from the same product list, so a selected third product gives index 2.
        val state = RecyclerView.State()
        val index = list.indexOfFirst {
            it.isSelected
        }
        if (index < 0) return
        manager.smoothScrollToPosition(memberProducts, state, index)
    }
}
