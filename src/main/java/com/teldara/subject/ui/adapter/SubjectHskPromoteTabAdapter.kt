/*
 * Draws a row of label tabs and highlights the one at selectPosition. The selected tab gets the
 * selected state on flPromoteTab and a highlight text color, and every other tab gets a muted
 * color. setSelectPosition stores the new index and by default redraws the whole list. Pass notify
 * = false only when a refresh is already coming.
 */
package com.teldara.subject.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.AllCourseLabelModule485
import com.cyvarix.taoliapp.databinding.ItemSubjectHskPromoteTabBinding

class SubjectHskPromoteTabAdapter: ViewBindingQuickAdapter<ItemSubjectHskPromoteTabBinding, AllCourseLabelModule485>() {
    /**
     * Starts at 0, so the first tab is highlighted until another index is set.
     */
    private var selectPosition = 0

    /**
     * Nothing checks the range. An index outside the data leaves no tab highlighted.
     */
    fun setSelectPosition(position: Int, notify: Boolean = true) {
        this.selectPosition = position

        if (notify) {
            notifyDataSetChanged()
        }
    }

    override fun getBindingInflater(): (layoutInflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean) -> ItemSubjectHskPromoteTabBinding {
        return ItemSubjectHskPromoteTabBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemSubjectHskPromoteTabBinding>,
        item: AllCourseLabelModule485
    ) {
        holder.binding.tvName.setText(item.name.toString())
        // Selection is decided by bindingAdapterPosition, so highlighting follows list order and
        // not item identity.
        holder.binding.flPromoteTab.isSelected = (selectPosition == holder.bindingAdapterPosition)
        if (selectPosition == holder.bindingAdapterPosition) {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
        } else {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_6C727F))
        }
    }

}
