/*
 * Shares videos, bitmaps, text, web pages and images to Tiktok through ShareSDK. Apart from
 * shareImageFile, each method follows the same order. It creates a PlatformCallbacks and lets the
 * caller's configure lambda fill in its handlers, then builds a ShareParams for one share type.
 * Finally it looks up the Tiktok platform: if found, it attaches a PlatformActionDispatcher over
 * those callbacks and calls share; if not, it reports a PlatformNotExistException through onError.
 * shareImageFile hands its arguments to ShareDefaults.validateShareImageFile instead.
 */
package app.share

import android.graphics.Bitmap
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tiktok.Tiktok
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import java.io.File
import mobtech.PlatformActionDispatcher
import mobtech.PlatformCallbacks

class TiktokShare : ShareTarget {

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callback: PlatformCallbackConfigure?
    ) {
        // The handlers must be set before the dispatcher is built from this same object. If the
        // configure lambda is null or leaves onError unset, the missing-platform error below is
        // not delivered to anyone.
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)

        val shareParams = Platform.ShareParams()
        // The video and its cover are passed as URLs in url and imageUrl, not as local file paths.
        shareParams.url = videoUrl
        shareParams.title = title
        shareParams.text = description
        shareParams.imageUrl = videoCover
        shareParams.shareType = Platform.SHARE_VIDEO

        // A null platform means Tiktok is not registered with ShareSDK; the error is then reported
        // at once with code 11 and nothing is shared.
        val platform = ShareSDK.getPlatform(Tiktok.NAME)
        if (platform != null) {
            // The listener is attached before share() so that the result events of this share
            // reach this call's callbacks.
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TIKTOK))
        }
    }

    /**
     * ShareDefaults.run makes ShareDefaults the implicit receiver, so the labelled
     * this@TiktokShare is needed to pass this instance as the ShareTarget to
     * validateShareImageFile.
     */
    override fun shareImageFile(title: String, file: File, description: String, callback: PlatformCallbackConfigure?) =
        ShareDefaults.run {
            this@TiktokShare.validateShareImageFile(title, file, description, callback)
        }

    override fun shareBitmap(bitmap: Bitmap, callback: PlatformCallbackConfigure?) {
        // Only the bitmap's toString is logged, under the MobTech tag, not its pixel data.
        LogHelper.logDebug("shareBitmap: bitmap=$bitmap", "MobTech")
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)
        val shareParams = Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_IMAGE
        // The bitmap travels in memory as imageData, so no file path or URL is needed.
        shareParams.imageData = bitmap
        val platform = ShareSDK.getPlatform(Tiktok.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TIKTOK))
        }
    }

    override fun shareText(shareText: String, callback: PlatformCallbackConfigure?) {
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)
        val shareParams = Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_TEXT
        shareParams.text = shareText
        val platform = ShareSDK.getPlatform(Tiktok.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TIKTOK))
        }
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        callback: PlatformCallbackConfigure?
    ) {
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)

        val shareParams = Platform.ShareParams()
        // A web-page share carries the link, its title, the description as text and the cover as
        // imageUrl together.
        shareParams.shareType = Platform.SHARE_WEBPAGE
        shareParams.url = url
        shareParams.title = urlTitle
        shareParams.text = description
        shareParams.imageUrl = coverUrl

        val platform = ShareSDK.getPlatform(Tiktok.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TIKTOK))
        }
    }

    override fun shareImage(imageUrl: String,
                            description: String,
                            callback: PlatformCallbackConfigure?) {
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)

        val shareParams = Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_IMAGE
        if (URLUtil.isNetworkUrl(imageUrl)) {
            shareParams.imageUrl = imageUrl
        } else {
            shareParams.imagePath = imageUrl
        }

        val platform = ShareSDK.getPlatform(Tiktok.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TIKTOK))
        }
    }
}
