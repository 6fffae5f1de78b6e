/*
 * A single-selection adapter for VIP product rows. Setting selectedPosition clears the old row's
 * isSelected flag, sets the new one, refreshes both rows, scrolls to the new row and reports each
 * change through onItemSelected. The diff callback matches rows by productId and compares only
 * name and payPrice. convert binds the price texts, the hot badge and a background selector chosen
 * by typeTag, and the item's isSelected flag drives that selector's state.
 */
package com.cyvarix.taoliapp.user.vip.purchase

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.VipMemberTypeItemBinding
import com.cyvarix.taoliapp.feat.domain.entity.VipProductEntity
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.RecyclerViewScrollHelper
import com.cyvarix.taoliapp.fx.common.util.StringResUtils
import com.cyvarix.taoliapp.fx.common.util.notifyItemChangedSafely
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class MemberVipTypeAdapter :
    ViewBindingQuickAdapter<VipMemberTypeItemBinding, VipProductEntity>() {

    private var scrollHelper: RecyclerViewScrollHelper? = null

    /**
     * Changing from 2 to 0 deselects item 2 and then selects item 0. onItemSelected fires for
     * both, receiving the deselected item first. Assigning null only clears the old row.
     */
    var selectedPosition: Int? = null
        set(index) {
            field?.let { setItemSelected(it, false) }
            field = index
            index?.let { setItemSelected(it, true) }
        }

    var onItemSelected: ((VipProductEntity?) -> Unit)? = null

    init {
        // isSelected is not compared, so selection changes are refreshed through notifyItemChanged
        // in setItemSelected rather than through diffing.
        setDiffCallback(object : DiffUtil.ItemCallback<VipProductEntity>() {
            override fun areItemsTheSame(oldItem: VipProductEntity, newItem: VipProductEntity): Boolean {
                return oldItem.productId == newItem.productId
            }

            override fun areContentsTheSame(
                oldItem: VipProductEntity,
                newItem: VipProductEntity
            ): Boolean {
                return oldItem.name == newItem.name &&
                        oldItem.payPrice == newItem.payPrice
            }

        })

        // Tapping the row that is already selected does nothing, so a tap never clears the
        // selection.
        setOnItemClickListener { _, _, position ->
            val selectedPosition = selectedPosition
            if (selectedPosition == null || position != selectedPosition) {
                this.selectedPosition = position
            }
        }
    }

    /**
     * Any tag other than "monthly" or "quarter", including null, gets the year selector.
     */
    fun getSelectorDrawable(typeTag: String?): Int {
        return when (typeTag) {
            "monthly" -> R.drawable.vip_type_month_selector
            "quarter" -> R.drawable.vip_type_season_selector
            else -> R.drawable.vip_type_year_selector
        }
    }

    /**
     * Null when nothing is selected or when the stored position is outside the current data.
     */
    val selectedItem: VipProductEntity?
        get() = selectedPosition?.let { position -> data.getOrNull(position) }

    /**
     * getOrNull makes an out-of-range index such as -1 a no-op. If notifyItemChangedSafely throws,
     * the refresh is posted to the main thread instead. Any other exception is printed and
     * swallowed.
     */
    private fun setItemSelected(index: Int, selected: Boolean) {
        try {
            val item = data.getOrNull(index)
            if (item != null) {
                item.isSelected = selected
                try {
                    recyclerView.notifyItemChangedSafely(index)
                } catch (e: Exception) {
                    MainThreadUtils.runOnMain {
                        notifyItemChanged(index)
                    }
                }
                if (selected) {
                    scrollHelper?.scrollToPosition(index)
                }
                onItemSelected?.invoke(getItemOrNull(index))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VipMemberTypeItemBinding =
        VipMemberTypeItemBinding::inflate

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // scrollHelper stays null until the adapter is attached, so an earlier selection updates
        // flags without scrolling.
        scrollHelper = RecyclerViewScrollHelper(recyclerView, 0)
    }

    override fun convert(
        holder: ViewBindingViewHolder<VipMemberTypeItemBinding>,
        item: VipProductEntity
    ) {
        holder.binding.title.text = item.name
        holder.binding.sum.text = item.payPrice.toString()

        // isInvisible keeps the layout space. The cover price and its strike line are hidden
        // together when the string is null or blank.
        holder.binding.coverPrice.isInvisible =
            item.coverPriceStr.isNullOrBlank()
        holder.binding.coverPrice.text =
            StringResUtils.getString(R.string.vip_intro_dollar_sign_prefix, item.coverPriceStr)
        holder.binding.vipCoverPriceDeleteLine.isInvisible =
            item.coverPriceStr.isNullOrBlank()

        ImageLoader.with(context)
            .placeholder(R.drawable.ic_hot)
            .into(holder.binding.hot)

        holder.binding.hot.isVisible = item.isDefSelected()

        holder.binding.selectBg.setImageResource(getSelectorDrawable(item.typeTag))
        holder.itemView.isSelected = item.isSelected
    }
}
