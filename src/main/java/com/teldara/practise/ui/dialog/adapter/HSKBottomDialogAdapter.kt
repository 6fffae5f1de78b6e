/*
 * Renders each HSK level integer as one row of the bottom-sheet list, inflating a fresh row
 * binding for each row view.
 */
package com.teldara.practise.ui.dialog.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.practise.databinding.ItemDialogHskBottomContentBinding

class HSKBottomDialogAdapter : ViewBindingQuickAdapter<ItemDialogHskBottomContentBinding, Int>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemDialogHskBottomContentBinding {
        return ItemDialogHskBottomContentBinding::inflate
    }

    /**
     * Lint flags concatenated text passed to setText, so the warning is suppressed here; for
     * example, level 3 shows as HSK3.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<ItemDialogHskBottomContentBinding>, item: Int) {
        holder.binding.hskBottomContentTv.text = "HSK$item"
    }
}
