/*
 * Shares through the system share sheet rather than a platform SDK, using utilcode's IntentUtils
 * to build Android share intents that are started from the application context. Video, URL and
 * remote image requests all become plain text shares of their link, while a File or a Bitmap is
 * shared as an image. Each method first builds a PlatformCallbacks and lets the caller's configure
 * block fill it, then reports through it.
 */
package app.share

import android.graphics.Bitmap
import cn.sharesdk.framework.Platform
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.fx.common.util.appContext
import mobtech.PlatformCallbacks
import java.io.File

class MoreShare : ShareTarget {

    override fun shareVideo(videoUrl: String, title: String, description: String, videoCover: String, configure: PlatformCallbackConfigure?) {
        // The title, description and cover are dropped, and only the video link is sent as text.
        shareText(videoUrl, configure)
    }

    override fun shareImageFile(imageUrl: String, imageFile: File, description: String, configure: PlatformCallbackConfigure?) {
        val callbacks = PlatformCallbacks()
        configure?.invoke(callbacks)

        try {
            // Errors from building or starting the intent go to onError, and no completion
            // callback is sent from this method.
            val intent = IntentUtils.getShareImageIntent(imageFile)
            appContext.startActivity(intent)
        } catch (e: Exception) {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, e)
        }
    }

    override fun shareBitmap(bitmap: Bitmap, configure: PlatformCallbackConfigure?) {
        // The bitmap is written to a file named by the current time in milliseconds, such as
        // <files>/images/1234567, so that the share intent has a path to point at.
        val dirPath = "${PathUtils.getInternalAppFilesPath()}/images"
        val filePath = TimeUtils.getNowMills()
        val path = "$dirPath/$filePath"
        val callbacks = PlatformCallbacks()
        configure?.invoke(callbacks)

        val success = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG)
        // If the JPEG cannot be written, nothing is launched and the caller is told through
        // onError and onFinish.
        if (!success) {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, IllegalStateException("Unable to save image to $path"))
            callbacks.onFinish?.invoke()
            return
        }

        val intent = IntentUtils.getShareImageIntent(path)
        appContext.startActivity(intent)
        // onComplete fires as soon as the share activity is started, not when the user finishes
        // sharing, because startActivity returns at once.
        callbacks.onComplete?.invoke(null, Platform.ACTION_SHARE, null)
        callbacks.onFinish?.invoke()
    }

    override fun shareText(shareText: String, configure: PlatformCallbackConfigure?) {
        val callbacks = PlatformCallbacks()
        configure?.invoke(callbacks)

        val intent = IntentUtils.getShareTextIntent(shareText)
        appContext.startActivity(intent)
        callbacks.onComplete?.invoke(null, Platform.ACTION_SHARE, null)
        callbacks.onFinish?.invoke()
    }

    override fun shareUrl(url: String, urlTitle: String, description: String, coverUrl: String, configure: PlatformCallbackConfigure?) {
        shareText(url, configure)
    }

    override fun shareImage(imageUrl: String, description: String, configure: PlatformCallbackConfigure?) {
        shareText(imageUrl, configure)
    }

}
