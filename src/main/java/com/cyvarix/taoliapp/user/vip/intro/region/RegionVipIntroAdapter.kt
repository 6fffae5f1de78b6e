/*
 * Shows the region VIP intro page as one list of mixed rows and keeps at most one product row
 * selected. Nine providers are registered in init, and getItemType uses each row's own itemType to
 * pick among them. A click on an unselected row of view type 3 goes through updateSelection. That
 * clears the old row's product flag, records the new position, then sets the new flag, refreshes
 * the row, scrolls to it and reports its product to selectionListener. The scroll helper exists
 * only after the adapter is attached to a RecyclerView.
 */
package com.cyvarix.taoliapp.user.vip.intro.region

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.notifyItemChangedSafely
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem
import com.cyvarix.taoliapp.user.vip.intro.provider.VipProductGridRegionProvider
import app.vip.VipBenefitImageProvider
import app.vip.VipBenefitTextProvider
import app.vip.VipBenefitTitleProvider
import app.vip.VipDividerProvider
import app.vip.VipHeaderProvider
import app.vip.VipProductLandscapeRegionProvider
import app.vip.VipProductTitleProvider
import app.vip.VipUnsubscribeTipsProvider

class RegionVipIntroAdapter(listener: OnItemClickListener?) :
    BaseProviderMultiAdapter<VipIntroItem>() {

    /**
     * The current selected item in the adapter, null indicates nothing is selected
     */
    private var selectedPosition: Int? = null

    /**
     * Scrolls the selected item into view.
     */
    private var scrollHelper: RecyclerViewScrollHelper? = null

    /**
     * Called after an item is selected, with the product of that item.
     */
    var selectionListener: ((productEntity: VipProductEntity?) -> Unit)? = null

    /**
     * Current selected of [VipProductEntity]
     */
    val selectedEntity: VipProductEntity?
        get() {
            // Returns null when nothing is selected, when the stored position is past the end of
            // data, or when that row has no product.
            val pos = selectedPosition ?: return null
            return data.getOrNull(pos)?._product
        }

    init {
        addItemProvider(VipHeaderProvider())
        addItemProvider(VipProductTitleProvider())
        addItemProvider(VipProductLandscapeRegionProvider())
        addItemProvider(VipProductGridRegionProvider(itemClickListener = listener))
        addItemProvider(VipUnsubscribeTipsProvider())
        addItemProvider(VipDividerProvider())
        addItemProvider(VipBenefitTitleProvider())
        addItemProvider(VipBenefitTextProvider())
        addItemProvider(VipBenefitImageProvider())

        // Tapping the row that is already selected does nothing, so a second tap never deselects
        // it; rows whose view type is not 3 are ignored.
        setOnItemClickListener { _, _, position ->
            if (selectedPosition == null || position != selectedPosition) {
                if (getItemViewType(position) == 3) {
                    updateSelection(position)
                }
            }
        }
    }

    /**
     * Selects the item at [position] if [selected] is true, otherwise deselects it.
     */
    private fun selectItem(position: Int, selected: Boolean) {
        val item: VipIntroItem? = data.getOrNull(position)
        if (item != null) {
            try {
                val product = item._product
                product?.isSelected = selected

                try {
                    // If notifying through the RecyclerView throws, the adapter's own
                    // notifyItemChanged is run on the main thread instead.
                    recyclerView.notifyItemChangedSafely(position)
                } catch (e: Exception) {
                    MainThreadUtils.runOnMainThread { refreshItem(position) }
                }

                // Only a new selection scrolls and notifies selectionListener; a deselection just
                // clears the flag and refreshes the row.
                if (selected) {
                    scrollHelper?.scrollToPosition(position)
                    selectionListener?.invoke(getItemOrNull(position)?._product)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    /**
     * Updates the currently selected item to that at [position].
     *
     * If null is supplied as the [position], the current selection is cleared, but nothing new is
     * selected.
     */
    private fun updateSelection(position: Int?) {
        // The old row is cleared before selectedPosition changes, so a move from 4 to 7 first
        // unselects row 4, then selects row 7.
        selectedPosition?.let {
            selectItem(it, selected = false)
        }

        selectedPosition = position

        position?.let {
            selectItem(position, selected = true)
        }
    }

    override fun getItemType(data: List<VipIntroItem>, position: Int): Int {
        return data[position].itemType
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Created here because the RecyclerView is known only once attached; until then a
        // selection skips the scroll.
        scrollHelper = RecyclerViewScrollHelper(
            recyclerView,
            0
        )
    }
}
