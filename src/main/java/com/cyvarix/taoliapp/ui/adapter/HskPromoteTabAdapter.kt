/*
 * Shows a row of promotion tabs in which the tab at selectPosition is drawn as selected. convert
 * sets the name, the selected state and the colour from selectPosition, and forwards taps to
 * onItemClickListener. A tap does not move the selection, so the listener has to call
 * setSelectPosition for the highlight to follow.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ColorUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.bean.LabelModule485
import com.cyvarix.taoliapp.databinding.ItemHskPromoteTabBinding
import com.cyvarix.taoliapp.fx.common.util.setOnFastClickListener
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class HskPromoteTabAdapter : ViewBindingQuickAdapter<ItemHskPromoteTabBinding, LabelModule485>() {

    /**
     * Starts at 0, so the first tab appears selected before any tap.
     */
    var selectPosition = 0
    var onItemClickListener: ((view: View, position: Int, item: LabelModule485) -> Unit)? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemHskPromoteTabBinding {
        return ItemHskPromoteTabBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemHskPromoteTabBinding>,
        item: LabelModule485
    ) {
        holder.binding.tvName.text = item.name.toString()
        // Setting the selected state lets the tab's background react to it, while the text colour
        // below is set directly.
        holder.binding.flPromoteTab
            .isSelected = selectPosition == holder.bindingAdapterPosition

        if (selectPosition == holder.bindingAdapterPosition) {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
        } else {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_6C727F))
        }

        // The callback receives the tapped view, its layout position and the label, and the
        // selection itself stays unchanged here.
        holder.binding.root.setOnFastClickListener {
            onItemClickListener?.invoke(it!!, holder.layoutPosition, item)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * Stores the new tab index and, by default, rebinds every row so that exactly one tab shows
     * the selected state.
     */
    fun setSelectPosition(selectPosition: Int, notifyDataSetChanged: Boolean = true) {
        this.selectPosition = selectPosition
        if (notifyDataSetChanged) {
            notifyDataSetChanged()
        }
    }

}
