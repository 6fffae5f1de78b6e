/*
 * Shows level tabs for CourseMockExamHskLevelBean items and highlights the one whose position
 * equals selectPosition. The highlighted tab gets a selected frame and a different title color.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemCourseMockExamLevelTabBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.bean.CourseMockExamHskLevelBean

class CourseMockExamTabAdapter : ViewBindingQuickAdapter<ItemCourseMockExamLevelTabBinding, CourseMockExamHskLevelBean>() {
    var selectPosition = 0

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemCourseMockExamLevelTabBinding =
        ItemCourseMockExamLevelTabBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemCourseMockExamLevelTabBinding>,
        item: CourseMockExamHskLevelBean
    ) {
        holder.binding.tvName.text = item.title
        // The check compares against the holder's current adapter position, so a change of
        // selection only shows once the old and new rows are bound again.
        holder.binding.flTabLevel.isSelected = selectPosition == holder.bindingAdapterPosition
        if (selectPosition == holder.bindingAdapterPosition) {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
        } else {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        }

    }

    /**
     * With notify false, only the stored index changes, and rows already on screen keep their old
     * highlight until something rebinds them.
     */
    fun setSelectPosition(position: Int, notify: Boolean = true) {
        this.selectPosition = position
        if (notify) {
            notifyDataSetChanged()
        }
    }
}
