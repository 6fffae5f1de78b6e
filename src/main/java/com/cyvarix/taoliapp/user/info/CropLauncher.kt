/*
 * Configures and starts a square image crop for the picture selector's crop step. onStartCrop
 * builds a UCrop request from the source and destination URIs, applies the options from
 * createCropOptions, installs a Glide-based image engine and opens the crop screen for the
 * fragment. The crop screen's colours follow the selector's current style when that style sets a
 * status-bar colour, and otherwise fall back to black and white.
 */
package com.cyvarix.taoliapp.user.info

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.luck.picture.lib.config.SelectorProviders
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.CropImageEngine
import com.luck.picture.lib.engine.CropFileEngine
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.utils.StyleUtils

object CropLauncher : CropFileEngine {
    /**
     * Passes the result of a Glide bitmap load to UCrop's listener: the bitmap on success, and
     * null on failure or when the load is cleared. If the callback is null, every path does
     * nothing.
     */
    private class BitmapLoadTarget(private val callback: CropImageEngine.ResultListener<Bitmap>?) : CustomTarget<Bitmap>() {

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback?.onResult(resource)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            callback?.onResult(null)
        }

        /**
         * A clear also reports null, so the listener must treat null simply as "no bitmap".
         */
        override fun onLoadCleared(placeholder: Drawable?) {

            callback?.onResult(null)
        }
    }

    private class GlideImageLoader : CropImageEngine {

        /**
         * The 180 by 180 override makes Glide decode at that size, whatever the size of the source
         * image.
         */
        override fun loadImage(context: Context, url: String, imageView: ImageView) {
            Glide.with(context).load(url)
                .override(180, 180)
                .into(imageView)
        }

        override fun loadImage(
            context: Context,
            uri: Uri?,
            max: Int,
            limit: Int,
            call: CropImageEngine.ResultListener<Bitmap>?
        ) {
            // max and limit become Glide's override size, so max 1080 with limit 1920 asks for a
            // 1080 by 1920 decode before the bitmap reaches BitmapLoadTarget.
            Glide.with(context).asBitmap()
                .load(uri)
                .override(max, limit)
                .into(BitmapLoadTarget(call))
        }
    }

    fun createCropOptions(): UCrop.Options {
        // 裁剪页基础配置
        val options = UCrop.Options()
        options.setToolbarTitle("裁剪")
        options.setToolbarColor(UxResources.textColorTitleAlt)
        options.setHideBottomControls(true)
        // Free-style cropping is off and the bottom controls are hidden, so the user cannot change
        // the 1:1 ratio set next and every crop is square.
        options.setFreeStyleCropEnabled(false)

        options.withAspectRatio(1f, 1f)


        // 跟随相册选择器的主题样式
        val styleConfig = SelectorProviders.getInstance().selectorConfig.selectorStyle

        val defaultColor = Color.BLACK
        // The selector style is followed only when it exists and its status-bar colour is
        // non-zero; a zero colour counts as unset and uses the defaults.
        if (styleConfig != null && styleConfig.selectMainStyle.statusBarColor != 0) {
            val statusBarAppearance = styleConfig.selectMainStyle.isDarkStatusBarBlack
            val statusBarColor = styleConfig.selectMainStyle.statusBarColor
            // A valid colour is used for both the status bar and the toolbar so they match; a
            // colour that StyleUtils rejects gives a black status bar and a white toolbar.
            if (StyleUtils.checkStyleValidity(statusBarColor)) {
                options.setStatusBarColor(statusBarColor)
                options.setToolbarColor(statusBarColor)
            } else {
                options.setStatusBarColor(defaultColor)
                options.setToolbarColor(Color.WHITE)
            }
            val titleBarStyle = styleConfig.titleBarStyle
            // The title text colour becomes the toolbar widget colour; if it is rejected, black is
            // used.
            if (StyleUtils.checkStyleValidity(titleBarStyle.titleTextColor)) {
                options.setToolbarWidgetColor(titleBarStyle.titleTextColor)
            } else {
                options.setToolbarWidgetColor(Color.BLACK)
            }
        } else {
            options.setStatusBarColor(defaultColor)
            options.setToolbarColor(Color.WHITE)
            options.setToolbarWidgetColor(Color.BLACK)
        }
        return options
    }

    /**
     * dataSource goes to UCrop unchanged and may be null.
     */
    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>?,
        requestCode: Int
    ) {
        val uCrop = UCrop.of(srcUri, destinationUri, dataSource)
        uCrop.withOptions(createCropOptions())
        uCrop.setImageEngine(GlideImageLoader())
        // The crop starts through the fragment, so the result comes back to it under requestCode;
        // requireActivity throws if the fragment is not attached.
        uCrop.start(fragment.requireActivity(), fragment, requestCode)
    }
}
