/*
 * Shows each Toolbars485 entry as a tile with a background image, an icon and a title, and hands
 * the tapped entry to the callback given at construction. The inflater from getBindingInflater
 * builds each row's binding, and convert fills it. Both images go through loadImage, so they share
 * the same error and placeholder defaults.
 */
package com.cyvarix.taoliapp.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.bean.Toolbars485
import com.cyvarix.taoliapp.databinding.ItemChildRealExamPracticeBinding
import com.cyvarix.taoliapp.fx.common.util.onSingleClick
import com.cyvarix.taoliapp.fx.ux.ImageDefaults
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class ChildRealExamPracticeAdapter(private val hskRealExamPracticeItemClick: (Toolbars485) -> Unit) :
    ViewBindingQuickAdapter<ItemChildRealExamPracticeBinding, Toolbars485>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemChildRealExamPracticeBinding =
        ItemChildRealExamPracticeBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemChildRealExamPracticeBinding>,
        item: Toolbars485
    ) {
        loadImage(item.backImg, holder.binding.ivMenuBg)
        loadImage(item.images, holder.binding.ivTabIcon)
        holder.binding.tvTabName.text = "${item.title}"
        // The listener is set again on every bind, so a reused row always reports the item it was
        // last bound to, not an earlier one.
        holder.binding.root.onSingleClick {
            hskRealExamPracticeItemClick.invoke(item)
        }
    }

    private fun loadImage(uri: String?, imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .error(ImageDefaults.errorResId())
            .placeholder(ImageDefaults.placeholderResId())
            .load(uri)
            .into(imageView)
    }
}
