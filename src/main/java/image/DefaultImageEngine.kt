/*
 * Turns each ImageRequest into a GlideLoader ImageConfig and starts it. load picks the builder's
 * owner and source by their runtime types, copies only the options the request set, then loads
 * into the request's view. The other methods pass lifecycle, memory and cache calls straight to
 * the one GlideLoader held.
 */
package image

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cyvarix.taoliapp.fx.imageloader.GlideLoader
import com.cyvarix.taoliapp.fx.imageloader.ImageConfig
import java.io.File

/** The Glide engine: each [ImageRequest] becomes an fx.imageloader [ImageConfig] for [GlideLoader]. */
class DefaultImageEngine : ImageEngine {
    private val glide = GlideLoader()

    override fun init(context: Context) = glide.init(context)

    override fun load(request: ImageRequest) {
        // A request without a target view is dropped before any builder is made.
        val view = request.target ?: return
        val builder = ImageConfig.Builder(glide)
        // FragmentActivity is tested before Activity because it is one. With no owner set, the
        // target view itself is given.
        when (val owner = request.owner) {
            is FragmentActivity -> builder.with(owner)
            is Activity -> builder.with(owner)
            is Fragment -> builder.with(owner)
            is View -> builder.with(owner)
            is Context -> builder.with(owner)
            else -> builder.with(view)
        }
        // Uri and String sources fall to the last branch and load as their string form. A null
        // source becomes the empty string.
        when (val source = request.source) {
            is Int -> builder.load(source)
            is File -> builder.load(source)
            is Drawable -> builder.load(source)
            is Bitmap -> builder.load(source)
            is ByteArray -> builder.load(source)
            else -> builder.load(source?.toString().orEmpty())
        }
        // Zero means not set, so the builder keeps its own placeholder and error defaults.
        if (request.placeholder != 0) builder.placeholder(request.placeholder)
        if (request.error != 0) builder.error(request.error)
        request.scaleType?.let { builder.scaleType(it) }
        // A size is applied only when both sides are set. The request builder's size() always sets
        // both.
        if (request.width != null && request.height != null) builder.override(request.width, request.height)
        if (request.radius > 0) builder.radius(request.radius)
        if (request.resultType == ResultType.GIF) builder.asGif()
        if (request.noCache) builder.skipMemoryCache(true)
        // The tint goes onto the view's colour filter directly, before the load starts, rather
        // than through the config.
        request.tint?.let { view.setColorFilter(it) }
        builder.into(view)
    }

    override fun pause() = glide.pause()

    override fun resume() = glide.resume()

    override fun cancel(view: View) = glide.clearMemory(view)

    override fun clearCache() = glide.clearDiskCache()

    override fun onTrimMemory(level: Int) = glide.onTrimMemory(level)

    override fun onLowMemory() = glide.onLowMemory()

    override fun destroy() = glide.clearMemory()
}
