/*
 * Binds Toolbars485 items into vertical menu buttons, like the horizontal adapter but with no
 * fixed item width and with the corner tag keeping its space when absent. Icons go through
 * loadImage, and debounced taps go to onItemClickListener.
 */
package com.teldara.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.home.bean.Toolbars485
import com.cyvarix.taoliapp.databinding.ItemHeadMenuBtnVerticalBinding
import image.ImageLoader

class MainToolbarMenuVerticalAdapter :
    ViewBindingQuickAdapter<ItemHeadMenuBtnVerticalBinding, Toolbars485>(){
    /**
     * Called with the tapped view, the holder's layout position at tap time and the item; while it
     * is null, taps are left unhandled.
     */
    var onItemClickListener: ((View, Int, Toolbars485) -> Unit)? = null

    /**
     * The placeholder drawable shows while loading, and the error drawable shows on failure.
     */
    private fun loadImage(url: String?, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(url)
            .into(view)
    }

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup, Boolean, ItemHeadMenuBtnVerticalBinding> {
        return ItemHeadMenuBtnVerticalBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemHeadMenuBtnVerticalBinding>,
        item: Toolbars485
    ) {
        loadImage(item.images, holder.binding.ivTabIcon)
        if (item.subscriptIcon.isNullOrBlank().not()) {
            // Unlike GONE, isInvisible keeps the tag's space when it is hidden, so rows with and
            // without a tag lay out alike.
            holder.binding.ivTag.isInvisible = false
            loadImage(item.subscriptIcon, holder.binding.ivTag)
        } else {
            holder.binding.ivTag.isInvisible = true
        }
        holder.binding.tvTabName.text = "${item.title}"
        // Only the row at adapter position 0 shows vLine.
        holder.binding.vLine.isVisible = holder.bindingAdapterPosition == 0

        holder.binding.root.setDebouncingClick {
            onItemClickListener?.invoke(it, holder.layoutPosition, item)
        }
    }
}
