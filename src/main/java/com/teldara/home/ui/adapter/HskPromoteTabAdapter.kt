/*
 * Renders label tabs and keeps track of one selected index. For each row, convert compares the
 * row's adapter position with selectPosition to set the selected state and choose the text colour.
 * Taps are passed on to onItemClickListener along with the clicked view, position and label.
 */
package com.teldara.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.home.R
import com.teldara.home.bean.LabelModule485
import com.cyvarix.taoliapp.databinding.ItemHskPromoteTabBinding

class HskPromoteTabAdapter :
    ViewBindingQuickAdapter<ItemHskPromoteTabBinding, LabelModule485>() {

    var onItemClickListener: ((View, Int, LabelModule485) -> Unit)? = null

    /**
     * Starts at 0, so the first tab shows as selected until it is changed; it can be written only
     * through setSelectPosition.
     */
    var selectPosition = 0
        private set

    fun setSelectPosition(position: Int, notifyChanged: Boolean = true) {
        selectPosition = position
        if (notifyChanged) {
            // Rebinds every row so both the old and the new tab restyle. With notifyChanged set to
            // false, rows keep their old look until they are next bound.
            notifyDataSetChanged()
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemHskPromoteTabBinding =
        ItemHskPromoteTabBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemHskPromoteTabBinding>,
        item: LabelModule485
    ) {
        holder.binding.tvName.text = item.name.toString()
        holder.binding.flPromoteTab.isSelected = selectPosition ==holder.bindingAdapterPosition
        // The selected tab gets the F9485C text colour and every other tab gets 6C727F.
        if (selectPosition == holder.bindingAdapterPosition) {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
        } else {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_6C727F))
        }

        holder.binding.root.setDebouncingClick {
            // The adapter never changes selectPosition on a tap, so the listener must call
            // setSelectPosition to move the highlight.
            onItemClickListener?.invoke(it!!, holder.layoutPosition, item)
        }
    }
}
