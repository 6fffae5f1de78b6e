/*
 * Routes every share kind except bitmaps to ZaloManager.share, passing the top activity and four
 * strings: url, title, description and cover. Bitmap shares are refused at once through onError.
 * There is no ShareSDK lookup here, so there is no not-found branch; the caller's block is handed
 * to ZaloManager without being run.
 */
package app.share

import android.graphics.Bitmap
import cn.sharesdk.framework.Platform
import com.cyvarix.taoliapp.fx.common.util.getTopActivity
import mobtech.PlatformCallbacks
import zalo.manager.ZaloManager

internal class ZaloShare : ShareTarget {
    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        sendZaloShare(videoUrl, title, description, videoCover, block)
    }

    override fun shareBitmap(
        bitmap: Bitmap,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        // Bitmap sharing is not supported here; report it as an error
        val platformCallbacks = PlatformCallbacks()
        block?.invoke(platformCallbacks)
        // The block runs first so that its onError exists; the error carries a null platform and a
        // null throwable.
        platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, null)
    }

    override fun shareText(shareText: String, block: (PlatformCallbacks.() -> Unit)?) {
        // Only description is filled; url, title and cover fall back to empty strings.
        sendZaloShare(description = shareText, block = block)
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        sendZaloShare(url, urlTitle, description, coverUrl, block)
    }

    override fun shareImage(
        imageUrl: String,
        description: String,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        // The image address goes in the url slot, and title and cover stay empty.
        sendZaloShare(imageUrl, description = description, block = block)
    }

    private fun sendZaloShare(
        url: String = "",
        title: String = "",
        description: String = "",
        cover: String = "",
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        ZaloManager.share(getTopActivity(), url, title, description, cover, block)
    }
}
