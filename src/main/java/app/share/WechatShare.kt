/*
 * Sends video, bitmap, text, web-page and image shares to the Wechat platform through ShareSDK.
 * Every method follows the same path: it builds a PlatformCallbacks, lets the caller's block fill
 * it in, looks the platform up, and attaches a PlatformActionDispatcher wrapping those callbacks.
 * It then fills a Platform.ShareParams with a share type and content and calls share(). When
 * ShareSDK returns no platform, nothing is sent, and the caller's onError gets a null platform,
 * ACTION_SHARE and a PlatformNotExistException. The class holds no state between calls.
 */
package app.share

import android.graphics.Bitmap
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.isHonorOrHuawei
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import mobtech.PlatformActionDispatcher
import mobtech.PlatformCallbacks

class WechatShare : ShareTarget {
    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        val platformCallbacks = PlatformCallbacks()
        // The caller's block runs before the platform lookup so that any onError it sets is
        // already in place for the not-found branch. A null block leaves the callbacks as
        // PlatformCallbacks() creates them.
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        if (null != platform) {
            // The listener is attached before share() so that the outcome of this share is routed
            // to this call's callbacks.
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.url = videoUrl
            shareParams.title = title
            shareParams.text = description
            shareParams.imageUrl = videoCover
            shareParams.shareType = Platform.SHARE_VIDEO
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT))
    }

    override fun shareBitmap(bitmap: Bitmap, block: (PlatformCallbacks.() -> Unit)?) {
        "shareBitmap: bitmap=$bitmap".logDebug("MobTech")
        val platformCallbacks = PlatformCallbacks()
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        if (null != platform) {
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.shareType = Platform.SHARE_IMAGE
            // The bitmap is passed in memory as imageData rather than as a path or URL, so this
            // method writes no file.
            shareParams.imageData = bitmap
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT))
    }

    override fun shareText(shareText: String, block: (PlatformCallbacks.() -> Unit)?) {
        val platformCallbacks = PlatformCallbacks()
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        if (null != platform) {
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.shareType = Platform.SHARE_TEXT
            shareParams.text = shareText
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT))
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
        val platform = ShareSDK.getPlatform(Wechat.NAME)
        if (null != platform) {
            platform.platformActionListener = PlatformActionDispatcher(platformCallbacks)
            val shareParams = Platform.ShareParams()
            shareParams.shareType = Platform.SHARE_WEBPAGE
            shareParams.url = url
            shareParams.title = urlTitle
            shareParams.text = description
            // The cover is left out on devices where isHonorOrHuawei() is true, and also when
            // coverUrl is empty or only whitespace. For example, coverUrl = "  " gives isBlank()
            // true, so imageUrl stays unset and the page is shared with only url, title and text.
            if (!isHonorOrHuawei() && !coverUrl.isBlank())
                shareParams.imageUrl = coverUrl
            platform.share(shareParams)
        } else
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT))
    }

    override fun shareImage(
        imageUrl: String,
        description: String,
        block: (PlatformCallbacks.() -> Unit)?
    ) {
        val platformCallbacks = PlatformCallbacks()
        block?.invoke(platformCallbacks)
        val platform = ShareSDK.getPlatform(Wechat.NAME)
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
            platformCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT))
    }
}
