/*
 * Shows a list of image addresses as preview images, one per row, each loaded into the row's image
 * view through the project's image loader.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.cyvarix.taoliapp.databinding.ItemPdfPreviewContentImageBinding
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import image.ImageLoader

class PdfPreviewContentAdapter : ViewBindingQuickAdapter<ItemPdfPreviewContentImageBinding, String>() {
    override fun getBindingInflater(): (
        LayoutInflater,
        ViewGroup,
        Boolean
    ) -> ItemPdfPreviewContentImageBinding = ItemPdfPreviewContentImageBinding::inflate

    override fun convert(
        holder: ViewBindingViewHolder<ItemPdfPreviewContentImageBinding>, item: String
    ) {
        holder.binding.apply {
            // The string item is passed as-is as the load address. Empty or malformed values are
            // not checked here.
            loadImage(item,normalPdfIv)
        }
    }

    private fun loadImage(url: String, iv: ImageView) {
        ImageLoader.with(iv.context)
            .placeholder(0)
            .error(0)
            .load(url)
            .into(iv)
    }
}
