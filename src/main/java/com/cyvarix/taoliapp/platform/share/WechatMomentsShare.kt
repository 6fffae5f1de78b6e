/*
 * Sends text, web-link, image and video shares to WeChat Moments through ShareSDK, reporting
 * results to handlers the caller supplies. Every method first creates a new PlatformCallback and
 * fills it with the caller's lambda. It then fetches the WechatMoments platform, makes a
 * PlatformCallbackProxy over that callback its action listener, fills ShareParams and calls share.
 * If no platform comes back, only the failure handler is called, with a null platform, the share
 * action code and a PlatformNotExistException naming this platform.
 */
package com.cyvarix.taoliapp.platform.share

import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.moments.WechatMoments
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.platform.PlatformCallback
import com.cyvarix.taoliapp.platform.PlatformCallbackProxy
import com.cyvarix.taoliapp.platform.PlatformNotExistException

class WechatMomentsShare : IShare {

    override fun shareText(shareText: String, callbacks: (PlatformCallback.() -> Unit)?) {
        val platformCallback: PlatformCallback = PlatformCallback()
        // Applying the lambda first means the failure branch below already sees any _onFailed the
        // caller set. With no lambda, or no failure handler set, a missing platform is reported to
        // nobody.
        callbacks?.invoke(platformCallback)
        val platform: Platform? = ShareSDK.getPlatform(WechatMoments.NAME)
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
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT_MOMENTS))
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
        val platform: Platform? = ShareSDK.getPlatform(WechatMoments.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            // coverUrl goes to imageUrl exactly as given, with no isNetworkUrl check as in
            // shareImage, so a local path passed here is not switched to imagePath.
            val params: Platform.ShareParams = Platform.ShareParams()
            // 设置分享的类型：链接
            params.shareType = Platform.SHARE_WEBPAGE
            // 设置分享点击链接地址
            params.url = url
            // 设置分享图片的URL
            params.imageUrl = coverUrl
            // 调用分享功能
            platform.share(params)
        } else {
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT_MOMENTS))
        }
    }

    override fun shareImage(imageUrl: String, description: String, callbacks: (PlatformCallback.() -> Unit)?) {
        val platformCallback: PlatformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform: Platform? = ShareSDK.getPlatform(WechatMoments.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            val params: Platform.ShareParams = Platform.ShareParams()
            // 设置分享的类型
            params.shareType = Platform.SHARE_IMAGE
            // 设置分享内容
            params.text = description
            // 网络图片用URL，否则按本地路径
            if (URLUtil.isNetworkUrl(imageUrl)) {
                params.imageUrl = imageUrl
            } else {
                params.imagePath = imageUrl
            }
            // 调用分享功能
            platform.share(params)
        } else {
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT_MOMENTS))
        }
    }

    /**
     * @param videoUrl 分享的视频链接
     */
    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        val platformCallback: PlatformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform: Platform? = ShareSDK.getPlatform(WechatMoments.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            // The video goes out as a link rather than a file: videoUrl fills url and videoCover
            // fills imageUrl under SHARE_VIDEO.
            val params: Platform.ShareParams = Platform.ShareParams()
            // 设置分享类型
            params.shareType = Platform.SHARE_VIDEO
            // 设置分享点击链接地址
            params.url = videoUrl
            // 设置分享图片的URL
            params.imageUrl = videoCover
            // 调用分享功能
            platform.share(params)
        } else {
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_WECHAT_MOMENTS))
        }
    }

}
