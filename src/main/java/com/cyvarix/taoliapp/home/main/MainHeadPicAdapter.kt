/*
 * Binds each entity's imgUrl into the item's ImageView by loading it through Glide as a bitmap
 * into an ImageTarget, which resizes the view to the image. Each view's current target is kept, so
 * a recycled view drops its old request before a new one starts.
 */
package com.cyvarix.taoliapp.home.main

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.ItemMainHeadPicBinding
import com.cyvarix.taoliapp.feat.domain.entity.FestivalSkipEntity
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder
import com.bumptech.glide.request.target.Target
import java.util.WeakHashMap

class MainHeadPicAdapter : ViewBindingQuickAdapter<ItemMainHeadPicBinding, FestivalSkipEntity>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemMainHeadPicBinding = ItemMainHeadPicBinding::inflate

    /**
     * Keys are held weakly, so entries for views that are no longer referenced elsewhere drop out
     * of the map.
     */
    private val targets = WeakHashMap<ImageView, Target<*>>()

    override fun convert(holder: ViewBindingViewHolder<ItemMainHeadPicBinding>, item: FestivalSkipEntity) = with(holder) {
        loadImage(item.imgUrl, binding.ivHeadPic)
    }

    /**
     * 以位图加载图片，并按图片高度调整 imageView
     */
    private fun loadImage(imgUrl: String, imageView: ImageView) {
        // Clearing the old target first stops a late bitmap from an earlier item from landing in,
        // and resizing, the rebound view.
        targets.remove(imageView)?.let { Glide.with(context).clear(it) }
        targets[imageView] = Glide.with(context)
            .asBitmap()
            .load(imgUrl)
            .placeholder(R.drawable.bg_top_end_gray)
            .error(R.drawable.bg_top_end_gray)
            .into(ImageTarget(imageView, this))
    }
}
