/*
 * Binds each PractiseOption of a sort-sentence question to a row that shows its option key and its
 * word. A row is greyed out when the option is already selected. The adapter keeps no state of its
 * own, so every look comes from the item's isSelect flag at bind time, and a caller must refresh
 * the row after changing that flag.
 */
package com.teldara.practise.ui.adapter.objectivequestions.sortsentence

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blankj.utilcode.util.ColorUtils
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.practise.R
import com.teldara.practise.bean.PractiseOption
import com.teldara.practise.databinding.ItemSortSentenceOptionsTextBinding

/**
 * 将整句题下方的待选项展示的 Adapter
 */
class SortSentenceOptionAdapter : ViewBindingQuickAdapter<ItemSortSentenceOptionsTextBinding, PractiseOption>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemSortSentenceOptionsTextBinding = ItemSortSentenceOptionsTextBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemSortSentenceOptionsTextBinding>,
        item: PractiseOption
    ) {
        holder.binding.tvOptionNumber.text = "${item.optionKey}"
        holder.binding.tvDesc.text = "${item.word}"
        // Both branches set the background and both text colours, so a recycled row never keeps
        // the look of the item it showed before.
        if (item.isSelect) {
            holder.itemView.setBackgroundResource(R.drawable.bg_option_normal_grey_round_12)
            holder.setTextColor(R.id.tv_option_number, ColorUtils.getColor(R.color.color_91A0B6))
            holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_91A0B6))
        } else {
            holder.itemView.setBackgroundResource(R.drawable.bg_option_normal_white_round_12)
            holder.setTextColor(R.id.tv_option_number, ColorUtils.getColor(R.color.color_1A1A32))
            holder.setTextColor(R.id.tv_desc, ColorUtils.getColor(R.color.color_1A1A32))
        }
    }
}
