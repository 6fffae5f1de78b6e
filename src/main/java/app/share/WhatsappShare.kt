/*
 * Sends shares to the WhatsApp platform through ShareSDK, using the same steps as the Wechat
 * target. It fills a PlatformCallbacks from the caller's block, looks the platform up, attaches a
 * PlatformActionDispatcher, fills Platform.ShareParams and calls share(). A missing platform is
 * reported through onError with ACTION_SHARE and a PlatformNotExistException, and nothing is sent.
 * URL shares differ: they become plain-text shares of the link alone.
 */
package app.share

import android.graphics.Bitmap
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.whatsapp.WhatsApp
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import mobtech.PlatformActionDispatcher
import mobtech.PlatformCallbacks

internal class WhatsappShare : ShareTarget {
    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        val platformCallbacks = PlatformCallbacks()
        // The block is applied before the lookup so that the not-found branch can report through
        // the caller's onError.
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(WhatsApp.NAME)
        if (null != platform) {
            // This is attached before share() so that this share's outcome reaches these
            // callbacks.
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.url = videoUrl
            shareParams.title = title
            shareParams.text = description
            shareParams.imageUrl = videoCover
            // The video is referenced by its URL, with the cover given as imageUrl; nothing is
            // read from disk here.
            shareParams.shareType = Platform.SHARE_VIDEO
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WHATSAPP))
    }

    override fun shareBitmap(bitmap: Bitmap, block: (PlatformCallbacks.() -> Unit)?) {
        "shareBitmap: bitmap=$bitmap".logDebug("MobTech")
        val platformCallbacks = PlatformCallbacks()
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(WhatsApp.NAME)
        if (null != platform) {
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.shareType = Platform.SHARE_IMAGE
            shareParams.imageData = bitmap
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WHATSAPP))
    }

    override fun shareText(shareText: String, block: (PlatformCallbacks.() -> Unit)?) {
        val platformCallbacks = PlatformCallbacks()
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(WhatsApp.NAME)
        if (null != platform) {
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.shareType = Platform.SHARE_TEXT
            shareParams.text = shareText
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WHATSAPP))
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        // Only the link is sent, as text; urlTitle, description and coverUrl are dropped. The
        // block is passed on unchanged, so shareText builds the callbacks and reports a missing
        // platform in the same way.
        shareText(url, block)
    }

    override fun shareImage(
        imageUrl: String,
        description: String,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        val platformCallbacks = PlatformCallbacks()
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(WhatsApp.NAME)
        if (null != platform) {
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.shareType = Platform.SHARE_IMAGE
            if (URLUtil.isNetworkUrl(imageUrl))
                shareParams.imageUrl = imageUrl
            else
                shareParams.imagePath = imageUrl
            shareParams.text = description
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WHATSAPP))
    }
}
