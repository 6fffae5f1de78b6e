package image

import android.content.Context
import android.view.View

/** What loads the images of [ImageLoader]; [DefaultImageEngine] is the Glide one. */
interface ImageEngine {
    fun init(context: Context)

    fun load(request: ImageRequest)

    fun pause()

    fun resume()

    fun cancel(view: View)

    fun clearCache()

    fun onTrimMemory(level: Int)

    fun onLowMemory()

    fun destroy()
}
