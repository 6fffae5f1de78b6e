/*
 * Renders VipIntroItem rows through ten item providers, choosing one by each item's itemType, and
 * tracks one selected row. Tapping a row of view type 3 that is not already selected calls
 * selectPosition. That method clears the previous row with setItemSelected(false), stores the new
 * index, and then calls setItemSelected(true). The second call sets the product's isSelected flag,
 * scrolls to the row and passes the product to onSelectedListener. Scrolling through the helper
 * only works after the adapter has been attached to a RecyclerView. getSelectedProduct reads from
 * the stored position, while findSelectedProduct scans isSelected flags. The two can therefore
 * disagree when flags are set elsewhere, for example by VipIntroProductMapper.buildVipItems.
 */
package com.cyvarix.taoliapp.user.vip.intro.member

import androidx.recyclerview.widget.RecyclerView
import app.vip.VipBenefitImageProvider
import app.vip.VipBenefitTextProvider
import app.vip.VipBenefitTitleProvider
import app.vip.VipDividerProvider
import app.vip.VipHeaderProvider
import app.vip.VipProductLandscapeMemberProvider
import app.vip.VipProductTitleProvider
import app.vip.VipUnsubscribeTipsProvider
import app.vip.VipUserProvider
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.scrollToPositionSafely
import com.cyvarix.taoliapp.user.vip.intro.VipIntroItem
import com.cyvarix.taoliapp.user.vip.intro.provider.VipProductGridMemberProvider

/**
 * The click listener goes only to the grid provider. The other providers do not receive it.
 */
class MemberVipIntroAdapter(listener: OnItemClickListener?) :
    BaseProviderMultiAdapter<VipIntroItem>() {

    private var scrollHelper: RecyclerViewScrollHelper? = null
    /**
     * Called only when a row becomes selected, with that row's product or null. Clearing a
     * selection does not call it.
     */
    var onSelectedListener: ((VipProductEntity?) -> Unit)? = null

    /**
     * Only selectPosition changes this value, and it is null until the first selection.
     */
    var selectedPosition: Int? = null
        private set

    init {
        addItemProvider(VipUserProvider())
        addItemProvider(VipHeaderProvider())
        addItemProvider(VipProductTitleProvider())
        addItemProvider(VipProductLandscapeMemberProvider())
        addItemProvider(VipProductGridMemberProvider(listener))
        addItemProvider(VipUnsubscribeTipsProvider())
        addItemProvider(VipDividerProvider())
        addItemProvider(VipBenefitTitleProvider())
        addItemProvider(VipBenefitTextProvider())
        addItemProvider(VipBenefitImageProvider())

        setOnItemClickListener { _, _, position ->
            when {
                // A tap on the row that is already selected does nothing, and only rows of view
                // type 3 can be selected.
                selectedPosition == null || position != selectedPosition -> {
                    when (getItemViewType(position)) {
                        3 -> {
                            selectPosition(position)
                        }
                    }
                }
            }
        }
    }

    override fun getItemType(data: List<VipIntroItem>, position: Int): Int = data[position].itemType

    /**
     * 设置指定位置商品的选中状态
     *
     * - 更新商品数据的选中标记；
     * - 刷新对应位置的子项；
     * - 若需要，滚动到可见并通知外层监听。
     */
    fun setItemSelected(index: Int, selected: Boolean) {
        // An index outside the data is ignored without any effect.
        data.getOrNull(index)?.let {
            try {
                it._product?.isSelected = selected

                try {
                    // The row is refreshed through notifyItemChanged on the main thread only when
                    // scrollToPositionSafely throws.
                    scrollToPositionSafely(recyclerView, index)
                } catch (e: Exception) {
                    // 失败时改为在主线程刷新该项
                    MainThreadUtils.runOnMainThread { notifyItemChanged(index) }
                }

                if (selected) {
                    // scrollHelper is null before onAttachedToRecyclerView runs, so no helper
                    // scroll happens then.
                    scrollHelper?.scrollToPosition(index)
                    onSelectedListener?.invoke(getItemOrNull(index)?._product)
                }
            } catch (e: Exception) {
                // Errors are printed and swallowed, so selectedPosition keeps the value
                // selectPosition has already stored.
                e.printStackTrace()
            }
        }
    }

    fun getSelectedProduct(): VipProductEntity? {
        return selectedPosition?.let {
            data.getOrNull(it)?._product
        }
    }

    fun findSelectedProduct(): VipProductEntity? {
        // Only the first item with a non-empty product list is searched, and the first flagged
        // product in it is returned.
        return data.find { it.products.isNotEmpty() }?.products?.find { it.isSelected }
    }

    fun selectPosition(index: Int?) {
        // The old row is cleared before the new index is stored. Passing null therefore deselects
        // without notifying the listener.
        selectedPosition?.let {
            setItemSelected(it, false)
        }

        selectedPosition = index
        index?.let {
            setItemSelected(it, true)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        scrollHelper = RecyclerViewScrollHelper(recyclerView, 0)
    }

}
