/*
 * A one-shot Glide builder. Setters store a path, placeholder and error art, a scale type and a
 * corner radius. load() turns them into a single Glide request bound to the context given to
 * with(), and puts the result into the view.
 */
package image

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.cyvarix.taoliapp.fx.imageloader.ScaleType

/**
 * Loads one image (a path or URL) into a view through Glide, with the art shown while it loads and
 * when it fails, its scaling and its corner radius in pixels.
 */
class UxImageLoader private constructor(private val context: Context) {
    /**
     * The art ids stay 0 when their setters are never called.
     */
    @DrawableRes
    private var loadingRes = 0

    @DrawableRes
    private var failedRes = 0
    private var path: String? = null
    private var scaleType: ScaleType? = null
    private var cornerRadius = 0

    fun setLoadingDrawable(@DrawableRes res: Int) = apply { loadingRes = res }

    fun setLoadFailedDrawable(@DrawableRes res: Int) = apply { failedRes = res }

    fun setLoadPath(path: String?) = apply { this.path = path }

    fun setScaleType(scaleType: ScaleType) = apply { this.scaleType = scaleType }

    fun setCornerRadius(radius: Int) = apply { cornerRadius = radius }

    fun load(view: ImageView) {
        val transformations = mutableListOf<Transformation<Bitmap>>()
        // The scale type maps to at most one transformation. An unset or unlisted type adds none.
        when (scaleType) {
            ScaleType.CENTER_CROP -> CenterCrop()
            ScaleType.CENTER_INSIDE -> CenterInside()
            ScaleType.FIT_CENTER -> FitCenter()
            ScaleType.CIRCLE_CROP -> CircleCrop()
            else -> null
        }?.let { transformations += it }
        // Rounding is added after the scale transformation, so corners are cut from the already
        // cropped or fitted bitmap. For example, CENTER_CROP with radius 16 crops first and then
        // rounds 16 px corners.
        if (cornerRadius > 0) transformations += RoundedCorners(cornerRadius)
        var request = Glide.with(context).load(path).placeholder(loadingRes).error(failedRes)
        // transform is called only with a non-empty list, and its transformations apply in list
        // order.
        if (transformations.isNotEmpty()) request = request.transform(*transformations.toTypedArray())
        request.into(view)
    }

    companion object {
        /**
         * Each with() call makes a fresh loader, so settings never carry over from an earlier
         * load.
         */
        @JvmStatic
        fun with(context: Context) = UxImageLoader(context)
    }
}
