/*
 * Sends shares to the Youtube platform through ShareSDK. Each method fills a PlatformCallbacks
 * from the caller's block, looks the platform up and attaches a PlatformActionDispatcher. It then
 * calls share() with a Platform.ShareParams whose share type matches the method. If ShareSDK
 * returns no platform, nothing is sent, and onError gets a null platform, ACTION_SHARE and
 * PlatformNotExistException(5). Unlike the Wechat and WhatsApp targets, this exception is built
 * from a literal number rather than a Router constant.
 */
package app.share

import android.graphics.Bitmap
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.youtube.Youtube
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import mobtech.PlatformActionDispatcher
import mobtech.PlatformCallbacks

internal class YoutubeShare : ShareTarget {
    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        val platformCallbacks = PlatformCallbacks()
        // The block runs before the lookup so that an onError it sets is available to the
        // not-found branch.
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(Youtube.NAME)
        if (null != platform) {
            // The dispatcher is set before share() so that this share's results reach this call's
            // callbacks.
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.url = videoUrl
            shareParams.title = title
            shareParams.text = description
            shareParams.imageUrl = videoCover
            // The video is referenced only by its URL and its cover URL; nothing is downloaded or
            // read from disk before share().
            shareParams.shareType = Platform.SHARE_VIDEO
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(5))

    }

    override fun shareBitmap(bitmap: Bitmap, block: (PlatformCallbacks.() -> Unit)?) {
        "shareBitmap: bitmap=$bitmap".logDebug("MobTech")
        val platformCallbacks = PlatformCallbacks()
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(Youtube.NAME)
        if (null != platform) {
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.shareType = Platform.SHARE_IMAGE
            // The bitmap goes in memory as imageData, with no path or URL.
            shareParams.imageData = bitmap
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(5))
    }

    override fun shareText(shareText: String, block: (PlatformCallbacks.() -> Unit)?) {
        val platformCallbacks = PlatformCallbacks()
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(Youtube.NAME)
        if (null != platform) {
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.shareType = Platform.SHARE_TEXT
            shareParams.text = shareText
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(5))
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        val platformCallbacks = PlatformCallbacks()
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(Youtube.NAME)
        if (null != platform) {
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.shareType = Platform.SHARE_WEBPAGE
            shareParams.url = url
            shareParams.title = urlTitle
            shareParams.text = description
            // coverUrl is set as given, with no blank check and no device check, unlike the Wechat
            // URL share.
            shareParams.imageUrl = coverUrl
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(5))
    }

    override fun shareImage(
        imageUrl: String,
        description: String,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        val platformCallbacks = PlatformCallbacks()
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(Youtube.NAME)
        if (null != platform) {
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.shareType = Platform.SHARE_IMAGE
            // Network URLs (http/https) go to imageUrl, and anything else goes to imagePath. The
            // description parameter is never written into the params, so an image share here
            // carries no text.
            if (URLUtil.isNetworkUrl(imageUrl))
                shareParams.imageUrl = imageUrl
            else
                shareParams.imagePath = imageUrl
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(5))
    }
}
