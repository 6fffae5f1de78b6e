/*
 * Shows banner images: each item is an image URL string, which convert loads into the ImageView of
 * its row's view binding. Loading uses a shared placeholder, an error drawable and center-crop
 * scaling.
 */
package com.cyvarix.taoliapp.course.thailandspecial.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import com.cyvarix.taoliapp.databinding.ItemCourseProductBannerImageBinding
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingQuickAdapter
import com.cyvarix.taoliapp.fx.widget.rv.ViewBindingViewHolder

import image.ImageLoader

class CourseProductDetailsBannerAdapter : ViewBindingQuickAdapter<ItemCourseProductBannerImageBinding, String>() {
    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> ItemCourseProductBannerImageBinding {
        return ItemCourseProductBannerImageBinding::inflate
    }

    private fun loadImage(url: String, imageView: ImageView) {
        // Uses the ImageView's own context; the placeholder shows while loading, and the error
        // drawable replaces it if the URL fails to load.
        ImageLoader.with(imageView.context)
            .placeholder(UxResources.loadingPlaceholderDrawable)
            .error(UxResources.errorImageDrawable)
            .load(url)
            .scaleType(ScaleType.CENTER_CROP)
            .into(imageView)
    }

    override fun convert(holder: ViewBindingViewHolder<ItemCourseProductBannerImageBinding>, item: String) {
        loadImage(item, holder.binding.courseProductBannerIv)
    }
}
