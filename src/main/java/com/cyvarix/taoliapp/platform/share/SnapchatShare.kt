/*
 * Shares text, web pages, images, bitmaps and videos to Snapchat through ShareSDK. Every method
 * follows the same path: apply the caller's block to a new PlatformCallback, look up the Snapchat
 * platform, attach a PlatformCallbackProxy around that callback as the platform's listener, then
 * fill a ShareParams and call share. If ShareSDK has no Snapchat platform, onFailed is called at
 * once with a PlatformNotExistException carrying Router.PLATFORM_SNAPCHAT, and no share is
 * attempted.
 */
package com.cyvarix.taoliapp.platform.share

import android.graphics.Bitmap
import android.webkit.URLUtil

import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.snapchat.Snapchat

import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.platform.PlatformCallback
import com.cyvarix.taoliapp.platform.PlatformCallbackProxy
import com.cyvarix.taoliapp.platform.PlatformNotExistException

class SnapchatShare : IShare {
    override fun shareText(
        shareText: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        // A null block leaves every handler on this PlatformCallback unset.
        val callback = PlatformCallback().apply { callbacks?.invoke(this) }
        // apply returns the platform itself, so the run branch below is taken only when
        // getPlatform finds no Snapchat platform.
        ShareSDK.getPlatform(Snapchat.NAME)?.apply {
            // The listener is attached before share, so the outcome of this call reaches callback
            // through the proxy.
            platformActionListener = PlatformCallbackProxy(callback)
            val param = Platform.ShareParams().apply {
                shareType = Platform.SHARE_TEXT
                setText(shareText)
            }

            share(param)
        } ?: run {
            callback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_SNAPCHAT))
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
        ShareSDK.getPlatform(Snapchat.NAME)?.apply {
            platformActionListener = PlatformCallbackProxy(callback)
            val param = Platform.ShareParams().apply {
                shareType = Platform.SHARE_WEBPAGE
                setUrl(url)
                title = urlTitle
                text = description
                // shareUrl has no parameter named imageUrl, so this assigns the ShareParams
                // property and sends the cover along with the url, title and text.
                imageUrl = coverUrl
            }

            share(param)
        } ?: run {
            callback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_SNAPCHAT))
        }
    }

    override fun shareImage(
        imageUrl: String,
        description: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val callback = PlatformCallback().apply { callbacks?.invoke(this) }
        ShareSDK.getPlatform(Snapchat.NAME)?.apply {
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
            callback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_SNAPCHAT))
        }
    }

    /**
     * This is not an IShare override, so ShareProxy never reaches it and callers must hold a
     * SnapchatShare directly. The bitmap is passed as in-memory image data, skipping the
     * URL-or-path choice that shareImage makes.
     */
    fun shareBitmap(bitmap: Bitmap, callbacks: (PlatformCallback.() -> Unit)? = null) {
        "shareBitmap: bitmap=$bitmap".logd("MobTech")
        val callback = PlatformCallback().apply { callbacks?.invoke(this) }
        ShareSDK.getPlatform(Snapchat.NAME)?.apply {
            platformActionListener = PlatformCallbackProxy(callback)
            val param = Platform.ShareParams().apply {
                shareType = Platform.SHARE_IMAGE
                setImageData(bitmap)
            }

            share(param)
        } ?: run {
            callback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_SNAPCHAT))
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
        ShareSDK.getPlatform(Snapchat.NAME)?.apply {
            platformActionListener = PlatformCallbackProxy(callback)
            val shareParams = Platform.ShareParams().apply {
                setUrl(videoUrl)
                // title is the parameter, which hides the ShareParams title property, so the
                // setter is called explicitly. text and imageUrl have no such clash and assign the
                // params' own properties.
                setTitle(title)
                text = description
                imageUrl = videoCover
                shareType = Platform.SHARE_VIDEO
            }

            share(shareParams)
        } ?: run {
            callback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_SNAPCHAT))
        }
    }
}
