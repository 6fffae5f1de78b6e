/*
 * Shares text, web pages, local or network images, in-memory bitmaps and videos to Instagram
 * through ShareSDK. Each method builds a PlatformCallback from the caller's block, looks up the
 * Instagram platform, attaches a PlatformCallbackProxy as its action listener, fills
 * Platform.ShareParams and calls share. When ShareSDK returns no platform, _onFailed runs
 * immediately with ACTION_SHARE and a PlatformNotExistException. The methods differ only in which
 * share type they pick and how their arguments map onto the params fields.
 */
package com.cyvarix.taoliapp.platform.share

import android.graphics.Bitmap
import android.webkit.URLUtil

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.instagram.Instagram

import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.platform.PlatformCallback
import com.cyvarix.taoliapp.platform.PlatformCallbackProxy
import com.cyvarix.taoliapp.platform.PlatformNotExistException

/**
 * Instagram分享
 */
class InstagramShare : IShare {

    override fun shareText(shareText: String, callbacks: (PlatformCallback.() -> Unit)?) {
        val callback = PlatformCallback()
        callbacks?.invoke(callback)
        val platform = ShareSDK.getPlatform(Instagram.NAME)
        if (platform != null) {
            // Setting the listener before share() routes this share's result to the callback built
            // above.
            platform.platformActionListener = PlatformCallbackProxy(callback)
            val params = Platform.ShareParams().apply {
                shareType = Platform.SHARE_TEXT
                text = shareText
            }
            platform.share(params)

        } else {
            // Failure is reported synchronously with ACTION_SHARE and a null platform, since there
            // is none to pass.
            callback._onFailed?.invoke(
                null,
                Platform.ACTION_SHARE,
                PlatformNotExistException(5)
            )
        }
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val callback = PlatformCallback()
        callbacks?.invoke(callback)
        val platform = ShareSDK.getPlatform(Instagram.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(callback)
            val params = Platform.ShareParams().apply {
                // Unlike the Facebook version, title, description and cover go into title, text
                // and imageUrl.
                shareType = Platform.SHARE_WEBPAGE
                setUrl(url)
                title = urlTitle
                text = description
                imageUrl = coverUrl
            }
            platform.share(params)
        } else {
            callback._onFailed?.invoke(
                null,
                Platform.ACTION_SHARE,
                PlatformNotExistException(5)
            )
        }
    }

    override fun shareImage(
        imageUrl: String,
        description: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val callback = PlatformCallback()
        callbacks?.invoke(callback)
        val platform = ShareSDK.getPlatform(Instagram.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(callback)
            val params = Platform.ShareParams().apply {
                shareType = Platform.SHARE_IMAGE
                // Network URLs (http or https) go into imageUrl and everything else into imagePath
                // as a local file; unlike FacebookShare, the network case uses imageUrl, not
                // setUrl.
                if (URLUtil.isNetworkUrl(imageUrl)) {
                    // 是网络图片
                    this.imageUrl = imageUrl
                } else {
                    // 是本地图片
                    this.imagePath = imageUrl
                }
            }
            platform.share(params)
        } else {
            callback._onFailed?.invoke(
                null,
                Platform.ACTION_SHARE,
                PlatformNotExistException(5)
            )
        }
    }

    /**
     * Shares an in-memory bitmap through imageData, so the image need not be written to a file
     * first; the log line uses the same tag as MobTechAuthorizer.
     */
    fun shareBitmap(
        bitmap: Bitmap,
        callbacks: (PlatformCallback.() -> Unit)? = null
    ) {
        "shareBitmap: bitmap=$bitmap".logd("MobTech")
        val callback = PlatformCallback()
        callbacks?.invoke(callback)
        val platform = ShareSDK.getPlatform(Instagram.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(callback)
            val params = Platform.ShareParams().apply {
                shareType = Platform.SHARE_IMAGE
                imageData = bitmap
            }
            platform.share(params)
        } else {
            callback._onFailed?.invoke(
                null,
                Platform.ACTION_SHARE,
                PlatformNotExistException(5)
            )
        }
    }

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val callback = PlatformCallback()
        callbacks?.invoke(callback)
        val platform = ShareSDK.getPlatform(Instagram.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(callback)
            val params = Platform.ShareParams().apply {
                // The video location is assigned to url here, while the title, description and
                // cover image map to title, text and imageUrl as in shareUrl.
                url = videoUrl
                this.title = title
                text = description
                imageUrl = videoCover
                shareType = Platform.SHARE_VIDEO

            }
            platform.share(params)
        } else {
            callback._onFailed?.invoke(
                null,
                Platform.ACTION_SHARE,
                PlatformNotExistException(5)
            )
        }
    }
}
