/*
 * Sizes the ImageView to each loaded bitmap's height and then shows the bitmap. When the load is
 * cleared or fails, it restores a 200 dp height and shows the given drawable, but it leaves the
 * view untouched if that drawable is null. The adapter is used only for its context's resources.
 */
package com.cyvarix.taoliapp.home.main

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.cyvarix.taoliapp.fx.common.util.dpToPx

/**
 * 定制目标类以实时调整ImageView的高度
 */
class ImageTarget(
    private val view: ImageView,
    private val adapter: MainHeadPicAdapter,
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // 调整ImageView高度
        val layoutParams = view.layoutParams
        // The height is set in pixels from the bitmap, so a 1080×600 bitmap makes the view 600 px
        // tall, while the width stays as laid out.
        layoutParams.height = resource.height
        view.layoutParams = layoutParams

        // 设置图片
        val drawable = BitmapDrawable(adapter.context.resources, resource)
        view.setImageDrawable(drawable)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // 恢复默认高度并显示占位图
        if (placeholder != null) {
            val layoutParams = view.layoutParams
            layoutParams.height = dpToPx(200)
            view.layoutParams = layoutParams
            view.setImageDrawable(placeholder)
        }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        // 恢复默认高度和显示错误占位图
        if (errorDrawable != null) {
            val layoutParams = view.layoutParams
            layoutParams.height = dpToPx(200)
            view.layoutParams = layoutParams
            view.setImageDrawable(errorDrawable)
        }
    }
}
