/*
 * Inflates rows for a list of Toolbars485 items by handing the generated
 * ItemHomeMianToolbarBinding inflater to the ViewBindingQuickAdapter base class.
 */
package com.teldara.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.home.bean.Toolbars485
import com.cyvarix.taoliapp.databinding.ItemHomeMianToolbarBinding

class MainToolMenuAdapter :
    ViewBindingQuickAdapter<ItemHomeMianToolbarBinding, Toolbars485>() {

    /**
     * The function reference fits the (inflater, parent, attachToParent) shape that the base class
     * uses to build each row's binding.
     */
    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup, Boolean, ItemHomeMianToolbarBinding> {
        return ItemHomeMianToolbarBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemHomeMianToolbarBinding>,
        item: Toolbars485
    ) {
    }
}
