/*
 * Supplies the picture loading for the album picker, with every call going straight to Glide
 * through the given context so the request follows that context's lifecycle. The object keeps no
 * state of its own.
 */
package com.cyvarix.taoliapp.user.info

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * How the album picker of the avatar change draws its pictures: through Glide, the grid and album
 * covers cropped to their cells.
 */
object ImageSelectionPolicy : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    override fun loadImage(context: Context, imageView: ImageView, url: String, maxWidth: Int, maxHeight: Int) {
        // maxWidth and maxHeight become Glide's target size, so the image is decoded at that size
        // instead of the view's.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView)
    }

    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {
        // asBitmap decodes one still frame, so an animated cover shows only its first frame; 180
        // by 180 is the decode size before the centre crop.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView)
    }

    override fun pauseRequests(context: Context) {
        // Pausing and resuming act on every Glide request made through this context, not only the
        // picker's.
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        Glide.with(context).resumeRequests()
    }
}
