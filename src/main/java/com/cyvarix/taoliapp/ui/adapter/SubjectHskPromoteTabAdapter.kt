/*
 * Draws a row of tab labels from PageBean titles. The tab at selectPosition gets the selected
 * state and a different text colour, and setSelectPosition moves that highlight.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemSubjectHskPromoteTabBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import model.PageBean

class SubjectHskPromoteTabAdapter : ViewBindingQuickAdapter<ItemSubjectHskPromoteTabBinding, PageBean>() {
    /**
     * Starts at 0, so the first tab is highlighted before any selection is made.
     */
    var selectPosition = 0
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemSubjectHskPromoteTabBinding {
        return ItemSubjectHskPromoteTabBinding::inflate
    }

    override fun convert(holder: ViewBindingViewHolder<ItemSubjectHskPromoteTabBinding>, item: PageBean) {
        holder.binding.tvName.text = item.title.toString()
        // The selected flag and the text colour are set together on every bind, so a recycled tab
        // never keeps an old highlight.
        holder.binding.flPromoteTab.isSelected = selectPosition == holder.bindingAdapterPosition
        if (selectPosition == holder.bindingAdapterPosition) {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_F9485C))
        } else {
            holder.binding.tvName.setTextColor(ColorUtils.getColor(R.color.color_6C727F))
        }
    }

    fun setSelectPosition(position: Int, isNotify: Boolean = true) {
        this.selectPosition = position
        // Passing false only stores the position, and the highlight changes on the next rebind.
        // notifyDataSetChanged rebinds every tab so that the old and new tabs both update.
        if (isNotify) {
            notifyDataSetChanged()
        }
    }
}
