/*
 * Binds each Toolbars485 item to a row that shows a background image, an icon and a title. A tap
 * on the row hands the whole item to the callback given to the constructor. Both images go through
 * the same private loader extension, so they share one placeholder drawable and one error
 * drawable.
 */
package com.teldara.home.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.fx.common.util.setDebouncingClick
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.teldara.home.bean.Toolbars485
import com.cyvarix.taoliapp.databinding.ItemChildRealExamPracticeBinding
import image.ImageLoader

class ChildRealExamPracticeAdapter(
    private val hskRealExamPracticeItemClick: (Toolbars485) -> Unit
) : ViewBindingQuickAdapter<ItemChildRealExamPracticeBinding, Toolbars485>() {

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ItemChildRealExamPracticeBinding =
        ItemChildRealExamPracticeBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemChildRealExamPracticeBinding>,
        item: Toolbars485
    ) {
        // backImg fills ivMenuBg and images fills ivTabIcon, each through the loadImage extension
        // below.
        item.backImg.loadImage(holder.binding.ivMenuBg)
        item.images.loadImage(holder.binding.ivTabIcon)
        // title goes through toString, so a null title becomes the text "null" instead of an empty
        // label.
        holder.binding.tvTabName.setText(item.title.toString())

        holder.binding.root.setDebouncingClick {
            hskRealExamPracticeItemClick(item)
        }
    }

    /**
     * The nullable string receiver is handed to load unchanged. The placeholder drawable shows
     * while loading and the error drawable replaces it on failure.
     */
    private fun String?.loadImage(imageView: ImageView) {
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(this)
            .into(imageView)
    }
}
