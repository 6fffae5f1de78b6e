/*
 * Sends text, web pages, images, bitmaps and videos to YouTube through ShareSDK. Each method
 * creates a PlatformCallback, lets the caller's lambda register handlers on it, and looks up the
 * YouTube platform. It then wraps the callback in a PlatformCallbackProxy as the action listener,
 * builds ShareParams and calls share. When the platform lookup returns null, the failure handler
 * is called synchronously with a null platform and the literal values 9 and
 * PlatformNotExistException(5). Every method in this class uses those same literals.
 */
package com.cyvarix.taoliapp.platform.share

import android.graphics.Bitmap
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.Platform.ShareParams
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.youtube.Youtube
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.platform.PlatformCallback
import com.cyvarix.taoliapp.platform.PlatformCallbackProxy
import com.cyvarix.taoliapp.platform.PlatformNotExistException

class YoutubeShare : IShare {
    override fun shareText(shareText: String, callbacks: ((PlatformCallback) -> Unit)?) {
        val platformCallback = PlatformCallback()
        // Handlers must be registered before the lookup, because the missing-platform branch calls
        // them immediately.
        callbacks?.invoke(platformCallback)

        val platform: Platform? = ShareSDK.getPlatform(Youtube.NAME)
        if (platform != null) {
            // Attaching the proxy before share lets the SDK report this call's outcome to the
            // handlers set up above.
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)

            val sp = ShareParams()
            sp.shareType = Platform.SHARE_TEXT
            sp.text = shareText

            platform.share(sp)
        } else {
            // All five failure branches in this class pass the same literal action and platform
            // codes, so any change here should be applied to each of them.
            platformCallback._onFailed?.invoke(
                null,
                9,
                PlatformNotExistException(5)
            )
        }
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        callbacks: ((PlatformCallback) -> Unit)?
    ) {
        val platformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform = ShareSDK.getPlatform(Youtube.NAME)
        if (platform != null) {
            platform.setPlatformActionListener(PlatformCallbackProxy(platformCallback))
            val sp = ShareParams()
            // Unlike the text path, this sends a structured web page. It carries the url, the
            // title, the description as text, and coverUrl as the preview image.
            sp.shareType = Platform.SHARE_WEBPAGE
            sp.url = url
            sp.title = urlTitle
            sp.text = description
            sp.imageUrl = coverUrl
            platform.share(sp)
        } else {
            platformCallback._onFailed?.invoke(
                null,
                9,
                PlatformNotExistException(5)
            )
        }
    }


    override fun shareImage(
        imageUrl: String, description: String, callbacks: ((PlatformCallback) -> Unit)?
    ) {
        val platformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform = ShareSDK.getPlatform(Youtube.NAME)
        if (platform != null) {
            platform.setPlatformActionListener(PlatformCallbackProxy(platformCallback))
            val sp = ShareParams()
            sp.shareType = Platform.SHARE_IMAGE
            if (URLUtil.isNetworkUrl(imageUrl)) {
                sp.imageUrl = imageUrl
            } else {
                sp.imagePath = imageUrl
            }
            platform.share(sp)
        } else {
            platformCallback._onFailed?.invoke(
                null,
                9,
                PlatformNotExistException(5)
            )
        }

    }

    /**
     * This is declared without override, so callers need a YoutubeShare reference rather than an
     * IShare. The bitmap is passed to the SDK as imageData.
     */
    fun shareBitmap(
        bitmap: Bitmap,
        callbacks: ((PlatformCallback) -> Unit)? = null,
    ) {
        "shareBitmap: bitmap=$bitmap".logd("MobTech")
        val platformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform = ShareSDK.getPlatform(Youtube.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            val sp = ShareParams()
            sp.shareType = Platform.SHARE_IMAGE
            sp.imageData = bitmap
            platform.share(sp)
        } else {
            platformCallback._onFailed?.invoke(
                null,
                9,
                PlatformNotExistException(5)
            )
        }
    }

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callbacks: ((PlatformCallback) -> Unit)?
    ) {
        val platformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform = ShareSDK.getPlatform(Youtube.NAME)
        if (platform != null) {
            platform.setPlatformActionListener(PlatformCallbackProxy(platformCallback))
            // videoCover is sent as imageUrl, the same field shareUrl uses for a link's cover.
            val sp = ShareParams().apply {
                this.url = videoUrl
                this.title = title
                this.text = description
                this.imageUrl= videoCover
                shareType = Platform.SHARE_VIDEO
            }

            platform.share(sp)
        } else {
            platformCallback._onFailed?.invoke(
                null,
                9,
                PlatformNotExistException(5)
            )
        }
    }

}
