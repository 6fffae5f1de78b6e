/*
 * Binds Toolbars485 entries like the horizontal toolbar adapter, but it sets no item width, so row
 * size comes from the layout and the layout manager. For each row, convert loads the icon and the
 * optional tag through loadImage and sets the title. It shows the divider only at adapter position
 * 0 and passes clicks to onItemClickListener.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.bean.Toolbars485
import com.cyvarix.taoliapp.databinding.ItemHeadMenuBtnVerticalBinding
import com.cyvarix.taoliapp.fx.common.util.singleClick
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class MainToolbarMenuVerticalAdapter :
    ViewBindingQuickAdapter<ItemHeadMenuBtnVerticalBinding, Toolbars485>() {

    /**
     * Called with the clicked view, the row's layout position read at click time, and the item;
     * while it is null, clicks do nothing.
     */
    var onItemClickListener: ((View, Int, Toolbars485) -> Unit)? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemHeadMenuBtnVerticalBinding {
        return ItemHeadMenuBtnVerticalBinding::inflate
    }

    private fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(ImageDefaults.placeholderImage())
            .error(ImageDefaults.errorImage())
            .load(url)
            .into(imageView)
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemHeadMenuBtnVerticalBinding>,
        item: Toolbars485
    ) {

        loadImage(item.images, holder.binding.ivTabIcon)

        if (!item.subscriptIcon.isNullOrBlank()) {
            holder.binding.ivTag.visibility = View.VISIBLE
            loadImage(item.subscriptIcon, holder.binding.ivTag)
        } else {
            // INVISIBLE rather than GONE keeps the tag's space, so rows with and without a tag
            // keep the same layout.
            holder.binding.ivTag.visibility = View.INVISIBLE
        }

        holder.binding.tvTabName.text = "${item.title}"

        // 分割线样式
        holder.binding.vLine.visibility =
            if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE

        holder.binding.root.singleClick {
            this.onItemClickListener?.invoke(
                it, holder.layoutPosition, item
            )
        }

    }

}
