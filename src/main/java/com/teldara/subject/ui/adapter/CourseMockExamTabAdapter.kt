/*
 * Renders level tabs for mock exams and highlights the one whose position matches selectPosition.
 * Each bind compares the row's position to selectPosition, and setSelectPosition changes the
 * selection and by default redraws all rows.
 */
package com.teldara.subject.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.subject.R
import com.teldara.subject.bean.CourseMockExamHskLevelBean
import com.cyvarix.taoliapp.databinding.ItemCourseMockExamLevelTabBinding

class CourseMockExamTabAdapter :
    ViewBindingQuickAdapter<ItemCourseMockExamLevelTabBinding, CourseMockExamHskLevelBean>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemCourseMockExamLevelTabBinding {
        return ItemCourseMockExamLevelTabBinding::inflate
    }

    /**
     * Adapter position of the highlighted tab, starting at 0, so the first tab is selected until
     * setSelectPosition is called.
     */
    private var selectPosition = 0

    //设置选中位置
    fun setSelectPosition(position: Int, refresh: Boolean = true) {
        // With refresh set to false, only the stored position changes, and rows keep their old
        // look until they are next bound.
        selectPosition = position
        if (refresh) {
            notifyDataSetChanged()
        }
    }


    override fun convert(
        holder: ViewBindingViewHolder<ItemCourseMockExamLevelTabBinding>,
        item: CourseMockExamHskLevelBean
    ) {
        holder.binding.tvName.text = item.title
        // The row's position is compared with selectPosition. The same test then picks the red or
        // dark text color so both branches reset recycled rows.
        holder.binding.flTabLevel.isSelected = selectPosition == holder.bindingAdapterPosition
        if (selectPosition == holder.bindingAdapterPosition) {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
        } else {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_1A1A32))
        }
    }
}
