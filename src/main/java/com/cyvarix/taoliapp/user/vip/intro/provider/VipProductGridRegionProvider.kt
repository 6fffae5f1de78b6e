/*
 * Renders an intro row of view type 9 as a nested list of region products, with no scrolling to a
 * selection. onViewHolderCreated attaches the provider's single lazily built adapter to the
 * regionProducts list, and convert replaces that adapter's data with the item's products. Because
 * the adapter is a provider field, all holders from this provider share it.
 */
package com.cyvarix.taoliapp.user.vip.intro.provider

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem

class VipProductGridRegionProvider(
    private val itemClickListener: OnItemClickListener?
) : BaseItemProvider<VipIntroItem>() {
    override val itemViewType: Int
        get() = 9

    override val layoutId: Int
        get() = R.layout.vip_intro_item_product_grid_region

    /**
     * Product clicks go to the listener given to the constructor, which may be null.
     */
    private val productAdapter by lazy {
        VipProductGridRegionAdapter().apply {
            setOnItemClickListener(itemClickListener)
        }
    }

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        val mProductLv = viewHolder.getView<RecyclerView>(R.id.regionProducts)
        mProductLv.setHasFixedSize(true)

        mProductLv.adapter = productAdapter
    }

    override fun convert(helper: BaseViewHolder, item: VipIntroItem) {
        productAdapter.setList(item.products)
    }
}
