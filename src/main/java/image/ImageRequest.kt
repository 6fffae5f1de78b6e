/*
 * Holds the options of one image load. They are collected by the nested builder and fixed into an
 * immutable request when into() is called. Each setter returns the builder, and many are aliases
 * of one setter (load, size, radius, error, scaleType), so call sites read differently but set the
 * same field. into() records the target view, builds the request from the builder's current fields
 * and hands it to the engine given at construction. The request copies every field once, in its
 * constructor.
 */
package image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvarix.taoliapp.fx.imageloader.ScaleType
import java.io.File

/**
 * One image load: where it comes from, what shows while it loads or when it fails, how it is
 * shaped, and the view it goes into. Built by [ImageRequestBuilder], which hands it to the engine
 * in [ImageRequestBuilder.into].
 */
class ImageRequest private constructor(builder: ImageRequestBuilder) {
    /**
     * owner and contextType are always set together by the five owner setters. DefaultImageEngine
     * chooses by owner's runtime type.
     */
    val owner: Any? = builder.owner
    val contextType: ContextType? = builder.contextType
    val source: Any? = builder.source
    val sourceType: SourceType? = builder.sourceType
    val resultType: ResultType? = builder.resultType
    /**
     * 0 means no art was set, and DefaultImageEngine then leaves the loader's default in place.
     */
    @DrawableRes val placeholder: Int = builder.placeholder
    @DrawableRes val error: Int = builder.error
    val scaleType: ScaleType? = builder.scaleType
    /**
     * width and height stay null until a size setter runs, and that setter sets both at once.
     */
    val width: Int? = builder.width
    val height: Int? = builder.height
    val radius: Int = builder.radius
    @ColorInt val tint: Int? = builder.tint
    val noCache: Boolean = builder.noCache
    val target: ImageView? = builder.target

    /**
     * A null engine is allowed: the builder still collects options, but into() loads nothing.
     */
    class ImageRequestBuilder(private val engine: ImageEngine?) {
        internal var owner: Any? = null
        internal var contextType: ContextType? = null
        internal var source: Any? = null
        internal var sourceType: SourceType? = null
        internal var resultType: ResultType? = null
        internal var placeholder: Int = 0
        internal var error: Int = 0
        internal var scaleType: ScaleType? = null
        internal var width: Int? = null
        internal var height: Int? = null
        internal var radius: Int = 0
        internal var tint: Int? = null
        internal var noCache: Boolean = false
        internal var target: ImageView? = null

        /**
         * Each owner setter replaces any earlier owner, so only the last one called counts.
         */
        fun activity(activity: Activity) = apply { owner = activity; contextType = ContextType.ACTIVITY }
        fun fragmentActivity(activity: FragmentActivity) = apply { owner = activity; contextType = ContextType.FRAGMENT_ACTIVITY }
        fun fragment(fragment: Fragment) = apply { owner = fragment; contextType = ContextType.FRAGMENT }
        fun view(view: View) = apply { owner = view; contextType = ContextType.VIEW }
        fun context(context: Context) = apply { owner = context; contextType = ContextType.CONTEXT }
        fun noCache() = apply { noCache = true }

        /** A url, file, uri, drawable resource id, drawable, bitmap or bytes; null or blank shows the error art. */
        fun load(source: Any?) = apply {
            this.source = source
            // An Int is taken as a drawable resource id. Anything not matched, null included, is
            // tagged STRING.
            sourceType = when (source) {
                is Int -> SourceType.RES_ID
                is File -> SourceType.FILE
                is Uri -> SourceType.URI
                is Drawable -> SourceType.DRAWABLE
                is Bitmap -> SourceType.BITMAP
                is ByteArray -> SourceType.BYTE_ARRAY
                else -> SourceType.STRING
            }
        }

        /**
         * loadUrl and url pass a null url on to load unchanged.
         */
        fun loadUrl(url: String?) = load(url)
        fun url(url: String?) = load(url)
        /**
         * All five resource aliases go through load, so the id is tagged RES_ID like any Int.
         */
        fun loadResource(@DrawableRes resId: Int) = load(resId)
        fun loadRes(@DrawableRes resId: Int) = load(resId)
        fun loadDrawable(@DrawableRes resId: Int) = load(resId)
        fun resource(@DrawableRes resId: Int) = load(resId)
        fun drawable(@DrawableRes resId: Int) = load(resId)

        fun placeholder(@DrawableRes resId: Int) = apply { placeholder = resId }
        fun error(@DrawableRes resId: Int) = apply { error = resId }
        /**
         * fallback sets the same field as error, so the two cannot be set apart and the last call
         * wins.
         */
        fun fallback(@DrawableRes resId: Int) = error(resId)

        fun scaleType(scaleType: ScaleType?) = apply { this.scaleType = scaleType }
        fun scalePolicy(scaleType: ScaleType) = scaleType(scaleType)
        fun centerCrop() = scaleType(ScaleType.CENTER_CROP)

        /**
         * height defaults to width, so size(48) asks for a 48 by 48 image.
         */
        fun size(width: Int, height: Int = width) = apply { this.width = width; this.height = height }
        fun override(width: Int, height: Int = width) = size(width, height)
        fun resize(width: Int, height: Int) = size(width, height)

        /**
         * No range check is made here. DefaultImageEngine applies a radius only when it is above
         * zero.
         */
        fun radius(radius: Int) = apply { this.radius = radius }
        fun cornerRadius(radius: Int) = radius(radius)
        fun roundedCorners(radius: Int) = radius(radius)
        fun round(radius: Int) = radius(radius)

        /**
         * Nothing on the builder turns GIF off again once it is set.
         */
        fun asGif() = apply { resultType = ResultType.GIF }
        fun tint(@ColorInt color: Int) = apply { tint = color }

        /** Starts the load into [view]; nothing happens while no engine is set. */
        fun into(view: ImageView) {
            // target must be set before the request is built, because the request copies it in its
            // constructor.
            target = view
            // A new request is built on every call. One builder can therefore load into several
            // views, and each request takes the options as they are at that call.
            engine?.load(ImageRequest(this))
        }
    }
}
