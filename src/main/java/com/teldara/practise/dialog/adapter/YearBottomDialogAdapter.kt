/*
 * Adapter for a list of integers shown in a bottom dialog. Each row inflates
 * ItemDialogHskBottomContentBinding through the base adapter's inflater hook, and convert fills
 * its single text view.
 */
package com.teldara.practise.dialog.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.practise.R
import com.teldara.practise.databinding.ItemDialogHskBottomContentBinding

import app.strings.ResourceStrings

class YearBottomDialogAdapter : ViewBindingQuickAdapter<ItemDialogHskBottomContentBinding, Int>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemDialogHskBottomContentBinding =
        ItemDialogHskBottomContentBinding::inflate


    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: ViewBindingViewHolder<ItemDialogHskBottomContentBinding>,
        item: Int
    ) {
        val binding = holder.binding
        // The text is the number followed by the past_exam_papers string, with no separator. For
        // example, item 12 displays as "12" plus that text. The SetTextI18n suppression above
        // covers this concatenation.
        binding.hskBottomContentTv.text = item.toString() + ResourceStrings.getString(R.string.past_exam_papers)
    }

}
