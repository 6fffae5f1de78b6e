/*
 * Shares video, bitmap, text, web page and image content to Snapchat through ShareSDK. Every
 * method follows the same sequence. It builds PlatformCallbacks and applies the caller's configure
 * block, then looks up the Snapchat Platform. It attaches a PlatformActionDispatcher wrapping
 * those callbacks as the platform's action listener, fills a ShareParams with the share type and
 * content, and calls share. If ShareSDK returns no platform, onError receives
 * PlatformNotExistException for Router.PLATFORM_SNAPCHAT and nothing is shared.
 */
package app.share

import android.graphics.Bitmap
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.snapchat.Snapchat
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import mobtech.PlatformActionDispatcher
import mobtech.PlatformCallbacks

class SnapchatShare : ShareTarget {

    override fun shareVideo(videoUrl: String, title: String, description: String, videoCover: String, configure: PlatformCallbackConfigure?) {
        val callbacks: PlatformCallbacks = PlatformCallbacks()
        // The callbacks are configured before the platform lookup so that the not-found branch
        // below can report through them.
        configure?.invoke(callbacks)

        val platform: Platform? = ShareSDK.getPlatform(Snapchat.NAME)
        if (platform != null) {
            // The listener is set before share is called so that the outcome of this share is
            // delivered to these callbacks.
            platform.setPlatformActionListener(PlatformActionDispatcher(callbacks))
            val shareParams: Platform.ShareParams = Platform.ShareParams()
            shareParams.setUrl(videoUrl)
            shareParams.setTitle(title)
            shareParams.setText(description)
            shareParams.setImageUrl(videoCover)
            // Video shares fill the same fields as web pages: the video link as url, description
            // as text and the cover as image url, with only the share type differing.
            shareParams.setShareType(Platform.SHARE_VIDEO)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_SNAPCHAT))
        }
    }

    override fun shareBitmap(bitmap: Bitmap, configure: PlatformCallbackConfigure?) {
        LogHelper.logDebug("shareBitmap: bitmap=$bitmap", "MobTech")
        val callbacks: PlatformCallbacks = PlatformCallbacks()
        configure?.invoke(callbacks)

        val platform: Platform? = ShareSDK.getPlatform(Snapchat.NAME)
        if (platform != null) {
            platform.setPlatformActionListener(PlatformActionDispatcher(callbacks))
            val shareParams: Platform.ShareParams = Platform.ShareParams()
            shareParams.setShareType(Platform.SHARE_IMAGE)
            // The bitmap is handed to the SDK in memory as image data, and no file is written
            // here, unlike in MoreShare.
            shareParams.setImageData(bitmap)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_SNAPCHAT))
        }

    }

    override fun shareText(shareText: String, configure: PlatformCallbackConfigure?) {
        val callbacks: PlatformCallbacks = PlatformCallbacks()
        configure?.invoke(callbacks)

        val platform: Platform? = ShareSDK.getPlatform(Snapchat.NAME)
        if (platform != null) {
            platform.setPlatformActionListener(PlatformActionDispatcher(callbacks))
            val shareParams: Platform.ShareParams = Platform.ShareParams()
            shareParams.setShareType(Platform.SHARE_TEXT)
            shareParams.setText(shareText)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_SNAPCHAT))
        }
    }

    override fun shareUrl(url: String, urlTitle: String, description: String, coverUrl: String, configure: PlatformCallbackConfigure?) {
        val callbacks: PlatformCallbacks = PlatformCallbacks()
        configure?.invoke(callbacks)

        val platform: Platform? = ShareSDK.getPlatform(Snapchat.NAME)
        if (platform != null) {
            platform.setPlatformActionListener(PlatformActionDispatcher(callbacks))
            val shareParams: Platform.ShareParams = Platform.ShareParams()
            // url is the shared link, while the title, description and coverUrl fill the preview
            // fields.
            shareParams.setShareType(Platform.SHARE_WEBPAGE)
            shareParams.setUrl(url)
            shareParams.setTitle(urlTitle)
            shareParams.setText(description)
            shareParams.setImageUrl(coverUrl)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_SNAPCHAT))
        }
    }

    override fun shareImage(imageUrl: String, description: String, configure: PlatformCallbackConfigure?) {
        val callbacks: PlatformCallbacks = PlatformCallbacks()
        configure?.invoke(callbacks)

        val platform: Platform? = ShareSDK.getPlatform(Snapchat.NAME)
        if (platform != null) {
            platform.setPlatformActionListener(PlatformActionDispatcher(callbacks))
            val shareParams: Platform.ShareParams = Platform.ShareParams()
            shareParams.setShareType(Platform.SHARE_IMAGE)
            if (URLUtil.isNetworkUrl(imageUrl)) {
                shareParams.setImageUrl(imageUrl)
            } else {
                shareParams.setImagePath(imageUrl)
            }

            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_SNAPCHAT))
        }
    }

}
