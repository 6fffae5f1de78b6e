/*
 * Shares videos, bitmaps, text, web pages and images to WeChat Moments through ShareSDK. Each
 * sharing method builds a PlatformCallbacks, lets the caller's configure lambda set its handlers
 * and fills a ShareParams for one share type. It then hands the params to the WechatMoments
 * platform with a PlatformActionDispatcher as listener, or reports a PlatformNotExistException
 * through onError when ShareSDK has no such platform. shareImageFile delegates to
 * ShareDefaults.validateShareImageFile.
 */
package app.share

import android.graphics.Bitmap
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.moments.WechatMoments
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import java.io.File
import mobtech.PlatformActionDispatcher
import mobtech.PlatformCallbacks

class WechatMomentsShare : ShareTarget {

    override fun shareVideo(videoUrl: String,
                            title: String,
                            description: String,
                            videoCover: String,
                            callback: PlatformCallbackConfigure?) {
        val callbacks = PlatformCallbacks()
        // The handlers must be configured before the dispatcher wraps this object. If onError is
        // left unset, the missing-platform case below passes silently.
        callback?.invoke(callbacks)
        val shareParams = Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_VIDEO
        // The video is shared by URL, with the cover as imageUrl; no local file is read here.
        shareParams.url = videoUrl
        shareParams.imageUrl = videoCover

        val platform = ShareSDK.getPlatform(WechatMoments.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            // The exception carries this target's Router id, so a shared error handler can tell
            // which platform was unavailable.
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT_MOMENTS))
        }
    }

    /**
     * The labelled this@WechatMomentsShare is needed because run makes ShareDefaults the implicit
     * receiver, while validateShareImageFile must receive this target.
     */
    override fun shareImageFile(title: String, file: File, description: String, callback: PlatformCallbackConfigure?) =
        ShareDefaults.run {
            this@WechatMomentsShare.validateShareImageFile(title, file, description, callback)
        }

    override fun shareBitmap(bitmap: Bitmap, callback: PlatformCallbackConfigure?) {
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)
        val shareParams = Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_IMAGE
        // The bitmap is passed in memory as imageData rather than as a path or URL.
        shareParams.imageData = bitmap
        val platform = ShareSDK.getPlatform(WechatMoments.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT_MOMENTS))
        }
    }

    override fun shareText(shareText: String, callback: PlatformCallbackConfigure?) {
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)
        val shareParams = Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_TEXT
        shareParams.text = shareText
        val platform = ShareSDK.getPlatform(WechatMoments.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT_MOMENTS))
        }
    }

    override fun shareUrl(url: String, urlTitle: String, description: String, coverUrl: String, callback: PlatformCallbackConfigure?) {
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)
        val shareParams = Platform.ShareParams()
        // The page is shared by its url, with coverUrl as its cover image.
        shareParams.shareType = Platform.SHARE_WEBPAGE
        shareParams.url = url
        shareParams.imageUrl = coverUrl
        val platform = ShareSDK.getPlatform(WechatMoments.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT_MOMENTS))
        }
    }

    override fun shareImage(imageUrl: String,
                            description: String,
                            callback: PlatformCallbackConfigure?) {
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)

        val shareParams = Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_IMAGE
        // The description goes along as text with the image.
        shareParams.text = description
        if (URLUtil.isNetworkUrl(imageUrl)) {
            shareParams.imageUrl = imageUrl
        } else {
            shareParams.imagePath = imageUrl
        }

        // The platform is looked up after the params are complete, and a null result skips share
        // entirely.
        val platform = ShareSDK.getPlatform(WechatMoments.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT_MOMENTS))
        }
    }
}
