/*
 * Sends text, links, images, bitmaps and videos to TikTok through ShareSDK, one method per content
 * kind. Each method registers the caller's handlers on a new PlatformCallback, fetches the TikTok
 * platform by name and routes its results through a PlatformCallbackProxy. It then builds
 * ShareParams for the content kind and calls share. When ShareSDK returns no TikTok platform, only
 * onFailed runs, with a PlatformNotExistException for Router.PLATFORM_TIKTOK.
 */
package com.cyvarix.taoliapp.platform.share

import android.graphics.Bitmap
import android.webkit.URLUtil

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tiktok.Tiktok

import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.platform.PlatformCallback
import com.cyvarix.taoliapp.platform.PlatformCallbackProxy
import com.cyvarix.taoliapp.platform.PlatformNotExistException

class TiktokShare : IShare {
    override fun shareText(
        shareText: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        // Handlers are registered before the platform lookup, so even the not-found branch below
        // can reach the caller's onFailed.
        val callback = PlatformCallback().apply { callbacks?.invoke(this) }
        ShareSDK.getPlatform(Tiktok.NAME)?.apply {
            // The listener is set before share(param), so results of this share flow back through
            // PlatformCallbackProxy to callback.
            platformActionListener = PlatformCallbackProxy(callback)
            val param = Platform.ShareParams().apply {
                shareType = Platform.SHARE_TEXT
                setText(shareText)
            }

            share(param)
        } ?: run {
            // Reports platform code 11, the code ShareProxy uses to route to this class.
            callback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TIKTOK))
        }
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val callback = PlatformCallback().apply { callbacks?.invoke(this) }
        ShareSDK.getPlatform(Tiktok.NAME)?.apply {
            platformActionListener = PlatformCallbackProxy(callback)
            val param = Platform.ShareParams().apply {
                shareType = Platform.SHARE_WEBPAGE
                setUrl(url)
                title = urlTitle
                text = description
                // With no imageUrl parameter in this method, this assigns the ShareParams property
                // directly and sends the cover with the link.
                imageUrl = coverUrl
            }

            share(param)
        } ?: run {
            callback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TIKTOK))
        }
    }

    override fun shareImage(
        imageUrl: String,
        description: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val callback = PlatformCallback().apply { callbacks?.invoke(this) }
        ShareSDK.getPlatform(Tiktok.NAME)?.apply {
            platformActionListener = PlatformCallbackProxy(callback)
            val param = Platform.ShareParams().apply {
                shareType = Platform.SHARE_IMAGE
                if (URLUtil.isNetworkUrl(imageUrl)) {
                    setImageUrl(imageUrl)
                } else {
                    setImagePath(imageUrl)
                }
            }

            share(param)
        } ?: run {
            callback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TIKTOK))
        }
    }

    /**
     * This is not part of IShare, so ShareProxy cannot route to it and callers need a TiktokShare
     * instance. callbacks defaults to null, which leaves every handler unset.
     */
    fun shareBitmap(bitmap: Bitmap, callbacks: (PlatformCallback.() -> Unit)? = null) {
        "shareBitmap: bitmap=$bitmap".logd("MobTech")
        val callback = PlatformCallback().apply { callbacks?.invoke(this) }
        // As in the other methods, apply returns the non-null platform, so the run branch runs
        // only when the lookup fails.
        ShareSDK.getPlatform(Tiktok.NAME)?.apply {
            platformActionListener = PlatformCallbackProxy(callback)
            val param = Platform.ShareParams().apply {
                shareType = Platform.SHARE_IMAGE
                setImageData(bitmap)
            }

            share(param)
        } ?: run {
            callback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TIKTOK))
        }
    }

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val callback = PlatformCallback().apply { callbacks?.invoke(this) }
        ShareSDK.getPlatform(Tiktok.NAME)?.apply {
            platformActionListener = PlatformCallbackProxy(callback)
            val shareParams = Platform.ShareParams().apply {
                setUrl(videoUrl)
                // The parameter title hides the ShareParams property of that name, so the setter
                // is called directly.
                setTitle(title)
                text = description
                imageUrl = videoCover
                shareType = Platform.SHARE_VIDEO
            }
            // share runs only after every field, including shareType, has been set on shareParams.
            share(shareParams)
        } ?: run {
            // Like every other method here, it passes the routing code 11 to the exception.
            callback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TIKTOK))
        }

    }
}
