/*
 * Sends text, links, images, bitmaps and videos to WhatsApp through ShareSDK. Every entry point
 * follows one sequence. It builds a PlatformCallback, lets the caller's lambda fill in its
 * handlers, looks up the WhatsApp platform, attaches a PlatformCallbackProxy wrapping that
 * callback as the action listener, then fills ShareParams and calls share. When ShareSDK returns
 * no platform, nothing is shared. Instead the callback's failure handler is called at once with a
 * null platform, the share action and a PlatformNotExistException.
 */
package com.cyvarix.taoliapp.platform.share

import android.graphics.Bitmap
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.Platform.ShareParams
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.whatsapp.WhatsApp
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.platform.PlatformCallback
import com.cyvarix.taoliapp.platform.PlatformCallbackProxy
import com.cyvarix.taoliapp.platform.PlatformNotExistException

class WhatsappShare : IShare {
    
    override fun shareText(shareText: String, callbacks: ((PlatformCallback) -> Unit)?) {
        val platformCallback = PlatformCallback()
        // The caller's lambda runs before the platform lookup, so its handlers are already in
        // place for the immediate failure branch below.
        callbacks?.invoke(platformCallback)
        val platform = ShareSDK.getPlatform(WhatsApp.NAME)
        if (platform != null) {
            // The proxy is attached before share so that the SDK reports the outcome of this call
            // to the handlers registered above.
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            val sp = ShareParams()
            sp.shareType = Platform.SHARE_TEXT
            sp.text = shareText
            platform.share(sp)
        } else {
            // _onFailed is nullable, so if the caller registered no failure handler this call does
            // nothing.
            platformCallback._onFailed?.invoke(
                null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WHATSAPP)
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
        // Only the link itself is sent, as plain text. The title, description and cover are not
        // passed on, so the result is what shareText produces for the url string.
        shareText(url, callbacks)
    }
    
    override fun shareImage(
        imageUrl: String, description: String, callbacks: ((PlatformCallback) -> Unit)?
    ) {
        val platformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform = ShareSDK.getPlatform(WhatsApp.NAME)
        if (platform != null) {
            platform.setPlatformActionListener(PlatformCallbackProxy(platformCallback))
            val sp = ShareParams()
            sp.shareType = Platform.SHARE_IMAGE
            if (URLUtil.isNetworkUrl(imageUrl)) {
                sp.imageUrl = imageUrl
            } else {
                sp.imagePath = imageUrl
            }
            // The description travels with the image as its text.
            sp.text = description
            platform.share(sp)
        } else {
            platformCallback._onFailed?.invoke(
                null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WHATSAPP)
            )
        }
    }
    
    /**
     * This is declared without override, so it is not part of IShare and is reachable only through
     * a WhatsappShare reference. The image is handed over in memory as imageData rather than as a
     * URL or path.
     */
    fun shareBitmap(
        bitmap: Bitmap,
        callbacks: ((PlatformCallback) -> Unit)? = null,
    ) {
        "shareBitmap: bitmap=$bitmap".logd("MobTech")
        val platformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform = ShareSDK.getPlatform(WhatsApp.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            val sp = ShareParams()
            sp.shareType = Platform.SHARE_IMAGE
            sp.imageData = bitmap
            platform.share(sp)
        } else {
            platformCallback._onFailed?.invoke(
                null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WHATSAPP)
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
        val platform = ShareSDK.getPlatform(WhatsApp.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            // The cover URL goes into imageUrl alongside the video url, title and description in a
            // single ShareParams.
            val sp = ShareParams().apply {
                this.url = videoUrl
                this.title = title
                this.text = description
                this.imageUrl = videoCover
                this.shareType = Platform.SHARE_VIDEO
            }
            platform.share(sp)
        } else {
            platformCallback._onFailed?.invoke(
                null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WHATSAPP)
            )
        }
    }
    
    
}
