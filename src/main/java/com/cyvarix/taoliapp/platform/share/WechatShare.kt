/*
 * Sends text, web-link, image, video and in-memory bitmap shares to WeChat chats through ShareSDK,
 * passing results to handlers the caller configures. Each method builds a new PlatformCallback,
 * applies the caller's lambda to it and fetches the Wechat platform. If the platform is found, it
 * installs a PlatformCallbackProxy over that callback as the listener, then fills ShareParams and
 * calls share. When the platform is missing, the failure handler alone is called, with a null
 * platform, the share action code and a PlatformNotExistException naming WeChat.
 */
package com.cyvarix.taoliapp.platform.share

import android.graphics.Bitmap
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.platform.PlatformCallback
import com.cyvarix.taoliapp.platform.PlatformCallbackProxy
import com.cyvarix.taoliapp.platform.PlatformNotExistException

class WechatShare : IShare {

    override fun shareText(shareText: String, callbacks: (PlatformCallback.() -> Unit)?) {
        val platformCallback: PlatformCallback = PlatformCallback()
        // Handlers come from the caller's lambda run on this fresh object. Each call builds its
        // own callback, so handlers set for one share are not reused by another call's callback.
        callbacks?.invoke(platformCallback)
        val platform: Platform? = ShareSDK.getPlatform(Wechat.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            val params: Platform.ShareParams = Platform.ShareParams()
            //设置分享的类型
            params.shareType = Platform.SHARE_TEXT
            //设置分享文本
            params.text = shareText
            //调用分享功能
            platform.share(params)
        } else {
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT))
        }
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val platformCallback: PlatformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform: Platform? = ShareSDK.getPlatform(Wechat.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            // Unlike the Moments link share, this one also sends urlTitle as title and description
            // as text, alongside the link and cover image.
            val params: Platform.ShareParams = Platform.ShareParams()
            // 设置分享的类型：链接
            params.shareType = Platform.SHARE_WEBPAGE
            // 设置分享点击链接地址
            params.url = url
            // 标题
            params.title = urlTitle
            // 设置分享简介
            params.text = description
            // 设置分享图片的URL
            params.imageUrl = coverUrl
            // 调用分享功能
            platform.share(params)
        } else {
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT))
        }
    }

    override fun shareImage(imageUrl: String, description: String, callbacks: (PlatformCallback.() -> Unit)?) {
        val platformCallback: PlatformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform: Platform? = ShareSDK.getPlatform(Wechat.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            val params: Platform.ShareParams = Platform.ShareParams()
            // 设置分享的类型
            params.shareType = Platform.SHARE_IMAGE
            // 网络图片用URL，否则按本地路径
            if (URLUtil.isNetworkUrl(imageUrl)) {
                params.imageUrl = imageUrl
            } else {
                params.imagePath = imageUrl
            }
            // 设置分享内容
            params.text = description
            // 调用分享功能
            platform.share(params)
        } else {
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT))
        }
    }

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val platformCallback: PlatformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform: Platform? = ShareSDK.getPlatform(Wechat.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            val params: Platform.ShareParams = Platform.ShareParams()
            // The video is shared by its link rather than a file: videoUrl as url, title and
            // description as title and text, and videoCover as imageUrl.
            params.url = videoUrl
            params.title = title
            params.text = description
            params.imageUrl = videoCover
            params.shareType = Platform.SHARE_VIDEO
            platform.share(params)

        } else {
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT))
        }
    }

    /**
     * Shares an in-memory Bitmap rather than a URL or path, and callbacks defaults to null so
     * handlers are optional. The bitmap is logged under the MobTech tag before anything else, so
     * the log appears on the missing-platform path too.
     */
    fun shareBitmap(
        bitmap: Bitmap,
        callbacks: (PlatformCallback.() -> Unit)? = null
    ) {
        "shareBitmap: bitmap=$bitmap".logd("MobTech")
        val platformCallback: PlatformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform: Platform? = ShareSDK.getPlatform(Wechat.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            // The Bitmap object itself goes into imageData and no URL or path field is set, so the
            // image comes only from this bitmap.
            val params: Platform.ShareParams = Platform.ShareParams()
            // 设置分享的类型
            params.shareType = Platform.SHARE_IMAGE
            // 设置分享图片的Bitmap
            params.imageData = bitmap;
            // 调用分享功能
            platform.share(params)
        } else {
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT))
        }
    }

}
