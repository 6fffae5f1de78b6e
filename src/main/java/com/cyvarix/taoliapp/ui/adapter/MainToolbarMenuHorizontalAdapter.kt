/*
 * Shows Toolbars485 entries as a horizontal strip of icon buttons, each a quarter of the screen
 * width so that four fit across. For each row, convert sets the width, loads the icon and the
 * optional corner tag through loadImage, and sets the title. It shows the divider only on the
 * first row and passes clicks to onItemClickListener.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.bean.Toolbars485
import com.cyvarix.taoliapp.databinding.ItemHeadMenuBtnHorizontalBinding
import com.cyvarix.taoliapp.fx.common.util.singleClick
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class MainToolbarMenuHorizontalAdapter : ViewBindingQuickAdapter<ItemHeadMenuBtnHorizontalBinding, Toolbars485>() {

    /**
     * Called with the clicked view, the row's layout position read at click time, and the bound
     * item; while it is null, clicks do nothing.
     */
    var onItemClickListener: ((View, Int, Toolbars485) -> Unit)? = null

    /**
     * 每个工具栏的宽度
     */
    private val itemWidth = ScreenUtils.getScreenWidth() / 4

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemHeadMenuBtnHorizontalBinding {
        return ItemHeadMenuBtnHorizontalBinding::inflate
    }

    /**
     * Used for both the icon and the tag: the default placeholder shows while loading, and the
     * default error image shows if loading fails.
     */
    private fun loadImage(url: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(ImageDefaults.placeholderImage())
            .error(ImageDefaults.errorImage())
            .load(url)
            .into(imageView)
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemHeadMenuBtnHorizontalBinding>,
        item: Toolbars485
    ) {

        // 设置条目宽度
        holder.itemView.layoutParams = holder.itemView.layoutParams.apply {
            // itemWidth is the screen width read once when the adapter is built, divided as an
            // integer by four; for example, 1080 px gives 270 px per item.
            width = itemWidth
        }

        loadImage(item.images, holder.binding.ivTabIcon)

        // A null, empty or whitespace-only tag hides the tag view as GONE, so it takes no space in
        // the row.
        if (!item.subscriptIcon.isNullOrBlank()) {
            holder.binding.ivTag.visibility = View.VISIBLE
            loadImage(item.subscriptIcon, holder.binding.ivTag)
        } else {
            holder.binding.ivTag.visibility = View.GONE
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
