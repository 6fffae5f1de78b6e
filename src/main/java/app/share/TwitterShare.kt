/*
 * Posts bitmaps, text, links, images and local video files to Twitter through ShareSDK. Each
 * sharing method fills a fresh PlatformCallbacks through the caller's configure lambda and builds
 * a ShareParams. It then either attaches a PlatformActionDispatcher to the Twitter platform and
 * calls share, or passes a PlatformNotExistException to onError when ShareSDK returns no platform.
 * Links are posted as plain text holding the description and the URL, not as a web-page share.
 * Image files go through ShareDefaults.validateShareImageFile.
 */
package app.share

import android.graphics.Bitmap
import android.text.TextUtils
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.twitter.Twitter
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import java.io.File
import mobtech.PlatformActionDispatcher
import mobtech.PlatformCallbacks

class TwitterShare : ShareTarget {

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callback: PlatformCallbackConfigure?
    ) {
        LogHelper.logDebug("videoUrl=$videoUrl, title=$title, description=$description, videoCover=$videoCover", "MobTech")
    }

    /**
     * Inside run the implicit receiver is ShareDefaults, so the labelled this@TwitterShare passes
     * this target into validateShareImageFile.
     */
    override fun shareImageFile(title: String, file: File, description: String, callback: PlatformCallbackConfigure?) =
        ShareDefaults.run {
            this@TwitterShare.validateShareImageFile(title, file, description, callback)
        }

    override fun shareBitmap(bitmap: Bitmap, callback: PlatformCallbackConfigure?) {
        // The handlers are filled in before the dispatcher is built from them. A null configure
        // lambda leaves onError unset, so a missing platform is then not reported.
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)
        val shareParams = Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_IMAGE
        shareParams.imageData = bitmap
        val platform = ShareSDK.getPlatform(Twitter.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TWITTER))
        }
    }

    override fun shareText(shareText: String, callback: PlatformCallbackConfigure?) {
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)
        val shareParams = Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_TEXT
        shareParams.text = shareText
        val platform = ShareSDK.getPlatform(Twitter.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TWITTER))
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
        shareParams.text = """
                    $description
                    $url
                """.trimIndent()

        val platform = ShareSDK.getPlatform(Twitter.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TWITTER))
        }
    }

    /**
     * Unlike the ShareTarget methods, the callback here defaults to null, so callers may omit it.
     */
    fun shareVideoFile(videoPath: String, callback: PlatformCallbackConfigure? = null) {
        // An empty path only logs a debug message and returns. The configure lambda is never
        // invoked and no callback fires, so the caller gets no result in this case.
        if (TextUtils.isEmpty(videoPath)) {
            LogHelper.logDebug("网络不好，视频在DEMO初始化的时候没有下载成功，请重新启动应用下载。", null, true)
        } else {
            val mCallbacks = PlatformCallbacks()
            callback?.invoke(mCallbacks)

            val shareParams = Platform.ShareParams()
            // filePath names a local file on the device, not a URL.
            shareParams.filePath = videoPath
            shareParams.shareType = Platform.SHARE_VIDEO

            val platform = ShareSDK.getPlatform(Twitter.NAME)
            if (platform != null) {
                platform.platformActionListener = PlatformActionDispatcher(mCallbacks)
                platform.share(shareParams)
            } else {
                mCallbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TWITTER))
            }
        }
    }

    override fun shareImage(imageUrl: String,
                            description: String,
                            callback: PlatformCallbackConfigure?) {
        val callbacks = PlatformCallbacks()
        callback?.invoke(callbacks)

        val shareParams = Platform.ShareParams()
        shareParams.shareType = Platform.SHARE_IMAGE
        // The description is sent as the post text next to the image.
        shareParams.text = description
        if (URLUtil.isNetworkUrl(imageUrl)) {
            shareParams.imageUrl = imageUrl
        } else {
            shareParams.imagePath = imageUrl
        }

        val platform = ShareSDK.getPlatform(Twitter.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformActionDispatcher(callbacks)
            platform.share(shareParams)
        } else {
            callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TWITTER))
        }
    }
}
