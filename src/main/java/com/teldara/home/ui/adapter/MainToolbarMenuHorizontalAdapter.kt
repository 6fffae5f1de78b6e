/*
 * Binds Toolbars485 items into fixed-width horizontal menu buttons. Each row is sized to
 * itemWidth, and its icon and optional corner tag are loaded through loadImage. A debounced tap is
 * forwarded to onItemClickListener, and only the row at adapter position 0 shows vLine.
 */
package com.teldara.home.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.home.bean.Toolbars485
import com.cyvarix.taoliapp.databinding.ItemHeadMenuBtnHorizontalBinding
import image.ImageLoader

class MainToolbarMenuHorizontalAdapter :
    ViewBindingQuickAdapter<ItemHeadMenuBtnHorizontalBinding, Toolbars485>(){
    /**
     * Receives the tapped view, the holder's layout position at tap time and the bound item; while
     * it is null, taps do nothing.
     */
    var onItemClickListener: ((View, Int, Toolbars485) -> Unit)? = null

    /**
     * A quarter of the value from ScreenUtils.getScreenWidth(), computed once when the adapter is
     * built, so four items fill that width; it is not recomputed later.
     */
    private val itemWidth = ScreenUtils.getScreenWidth() / 4

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup, Boolean, ItemHeadMenuBtnHorizontalBinding> {
        return ItemHeadMenuBtnHorizontalBinding::inflate
    }

    override fun convert(
        holder: ViewBindingViewHolder<ItemHeadMenuBtnHorizontalBinding>,
        item: Toolbars485
    ) {



        // Assigning the params back through the setter, rather than only changing width, makes the
        // view request a new layout with the new width.
        holder.itemView.layoutParams.apply {
            width = itemWidth
            holder.itemView.layoutParams = this
        }
        loadImage(item.images, holder.binding.ivTabIcon)
        // A null or blank subscriptIcon hides the tag as GONE, so it takes no space in the row.
        if (item.subscriptIcon.isNullOrBlank().not()) {
            holder.binding.ivTag.isVisible = true
            loadImage(item.subscriptIcon, holder.binding.ivTag)
        } else {
            holder.binding.ivTag.isVisible = false
        }
        holder.binding.tvTabName.text = "${item.title}"
        holder.binding.vLine.isVisible = holder.bindingAdapterPosition == 0

        // The listener is replaced on every bind, and layoutPosition is read when the tap happens,
        // while item is the one captured at this bind.
        holder.binding.root.setDebouncingClick {
            onItemClickListener?.invoke(it, holder.layoutPosition, item)
        }

    }
    /**
     * Shows the loading placeholder until the request finishes and the error drawable if it fails.
     */
    private fun loadImage(url: String?, view: ImageView) {
        ImageLoader.with(view.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(url)
            .into(view)
    }
}
