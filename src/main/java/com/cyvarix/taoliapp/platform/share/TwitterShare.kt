/*
 * Sends text, link, image, multi-image and local-video shares to Twitter through ShareSDK and
 * reports outcomes to handlers the caller supplies. The four-argument shareVideo only logs its
 * arguments under the MobTech tag. The other methods first build a fresh PlatformCallback and fill
 * it with the caller's lambda. They then fetch the Twitter platform, attach a
 * PlatformCallbackProxy over that callback as its action listener, fill ShareParams and call
 * share. If ShareSDK returns no platform, only the failure handler is called, with a null
 * platform, the share action code and a PlatformNotExistException.
 */
package com.cyvarix.taoliapp.platform.share

import android.text.TextUtils
import android.webkit.URLUtil
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.twitter.Twitter
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.platform.PlatformCallback
import com.cyvarix.taoliapp.platform.PlatformCallbackProxy
import com.cyvarix.taoliapp.platform.PlatformNotExistException

class TwitterShare : IShare {

    override fun shareText(shareText: String, callbacks: (PlatformCallback.() -> Unit)?) {
        // The caller's lambda runs on this new callback before the proxy is built and before the
        // failure branch, so the handlers it sets are in place for either outcome; a null lambda
        // leaves the callback as constructed.
        val platformCallback: PlatformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform: Platform? = ShareSDK.getPlatform(Twitter.NAME)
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
            // _onFailed is called only if the caller set it; otherwise a missing platform ends
            // here with nothing reported and nothing thrown.
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TWITTER))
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
        val platform: Platform? = ShareSDK.getPlatform(Twitter.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            // Only the text field is filled. trimIndent drops the template's blank first and last
            // lines and the spaces common to its non-blank lines, so description Hi and url u give
            // the two lines Hi and u.
            val params: Platform.ShareParams = Platform.ShareParams()
            // 设置分享内容：描述加链接
            params.text = """
                    $description
                    $url
                """.trimIndent()
            // 调用分享功能
            platform.share(params)
        } else {
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TWITTER))
        }
    }

    override fun shareImage(imageUrl: String, description: String, callbacks: (PlatformCallback.() -> Unit)?) {
        val platformCallback: PlatformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform: Platform? = ShareSDK.getPlatform(Twitter.NAME)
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
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TWITTER))
        }
    }

    /**
     * This method is not part of the interface and shares several images with one text. The array
     * goes to setImageArray as given, without the network-or-path split used in shareImage, and
     * callbacks defaults to null.
     */
    fun shareImages(
        imageUrls: Array<String>,
        description: String,
        callbacks: (PlatformCallback.() -> Unit)? = null
    ) {
        val platformCallback: PlatformCallback = PlatformCallback()
        callbacks?.invoke(platformCallback)
        val platform: Platform? = ShareSDK.getPlatform(Twitter.NAME)
        if (platform != null) {
            platform.platformActionListener = PlatformCallbackProxy(platformCallback)
            val params: Platform.ShareParams = Platform.ShareParams()
            // 设置分享的类型
            params.shareType = Platform.SHARE_IMAGE
            // 设置分享内容
            params.text = description
            // 设置多张分享图片
            params.setImageArray(imageUrls)
            // 调用分享功能
            platform.share(params)
        } else {
            platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TWITTER))
        }
    }

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        "videoUrl=$videoUrl, title=$title, description=$description, videoCover=$videoCover".logd("MobTech")
    }

    /**
     * @param videoPath 视频本地路径
     */
    fun shareVideo(
        videoPath: String,
        callbacks: (PlatformCallback.() -> Unit)? = null
    ) {
        // An empty path logs a message and returns before the callback is built, so the caller's
        // lambda never runs and no handler is called, not even the failure handler.
        if (TextUtils.isEmpty(videoPath)) {
            "网络不好，视频在DEMO初始化的时候没有下载成功，请重新启动应用下载。".logd()
        } else {
            val platformCallback: PlatformCallback = PlatformCallback()
            callbacks?.invoke(platformCallback)
            val platform: Platform? = ShareSDK.getPlatform(Twitter.NAME)
            if (platform != null) {
                platform.platformActionListener = PlatformCallbackProxy(platformCallback)
                // The video is handed over as a file through filePath, not through url.
                val params: Platform.ShareParams = Platform.ShareParams()
                //设置分享的本机视频路径
                params.filePath = videoPath
                //设置分享类型为视频
                params.shareType = Platform.SHARE_VIDEO
                //调用分享功能
                platform.share(params)
            } else {
                platformCallback._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(Router.PLATFORM_TWITTER))
            }
        }
    }

}
