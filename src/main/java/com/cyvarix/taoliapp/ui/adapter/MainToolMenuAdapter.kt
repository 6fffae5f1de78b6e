/*
 * Supplies ViewBindingQuickAdapter with the ItemHomeMianToolbarBinding inflater so that each
 * Toolbars485 item gets its own inflated toolbar row; convert sets no content, so a row shows only
 * what its layout defines.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.bean.Toolbars485
import com.cyvarix.taoliapp.databinding.ItemHomeMianToolbarBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

class MainToolMenuAdapter : ViewBindingQuickAdapter<ItemHomeMianToolbarBinding, Toolbars485>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemHomeMianToolbarBinding {
        return ItemHomeMianToolbarBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemHomeMianToolbarBinding>,
        item: Toolbars485
    ) {
    }
}
