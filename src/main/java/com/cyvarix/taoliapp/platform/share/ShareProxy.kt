/*
 * Routes each share request to a per-platform IShare handler chosen by platformType, and stops
 * failures from reaching the caller's stack. Each of the four share methods logs its arguments,
 * asks getShare for a new handler and passes the arguments and the caller's callback block through
 * unchanged. If the code matches no branch, or the handler throws, the caller learns of it only
 * through the onFailed handler of a PlatformCallback built from that same block. Nothing is
 * returned or rethrown.
 */
package com.cyvarix.taoliapp.platform.share

import cn.sharesdk.framework.Platform
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.loge
import com.cyvarix.taoliapp.platform.PlatformCallback
import com.cyvarix.taoliapp.platform.PlatformNotExistException

/**
 * platformType is fixed for the life of the proxy and is only compared against the Router
 * PLATFORM_ constants. Any other value makes every share call end in onFailed with a
 * PlatformNotExistException.
 */
class ShareProxy(val platformType: Int) : IShare {
    /**
     * Builds a new handler on every call, so nothing is kept between shares. An unmatched code is
     * logged at debug level and gives null.
     */
    private fun getShare() = when (platformType) {
        Router.PLATFORM_MORE -> {
            MoreShare()
        }
        Router.PLATFORM_WECHAT -> {
            WechatShare()
        }
        Router.PLATFORM_WECHAT_MOMENTS -> {
            WechatMomentsShare()
        }
        Router.PLATFORM_FACEBOOK -> {
            FacebookShare()
        }
        Router.PLATFORM_TWITTER -> {
            TwitterShare()
        }
        Router.PLATFORM_SNAPCHAT -> {
            SnapchatShare()
        }
        Router.PLATFORM_WHATSAPP -> {
            WhatsappShare()
        }
        Router.PLATFORM_INSTAGRAM -> {
            InstagramShare()
        }
        Router.PLATFORM_TIKTOK -> {
            TiktokShare()
        }
        Router.PLATFORM_YOUTUBE -> {
            YoutubeShare()
        }

        else -> {
            "未支持的平台类型 > $platformType".logd("MobTech")
            null
        }
    }

    override fun shareText(
        shareText: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        "shareText：$platformType > shareText=$shareText".logd("MobTech")
        // Any Throwable from the platform is logged and passed on to the caller's onFailed.
        try {
            // The handler's share method returns Unit, never null, so the elvis branch runs only
            // when getShare() gave null. The block is applied to a new PlatformCallback only to
            // read its _onFailed; if the block sets none, the failure is not reported.
            getShare()?.shareText(shareText, callbacks) ?: callbacks?.let {
                PlatformCallback().apply(it)._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(platformType))
            }
        } catch (e: Throwable) {
            "shareText: $platformType > occur error > ${e.message}".loge("MobTech")
            // This PlatformCallback is separate from any the handler built, so the caller's block
            // runs again here and any side effects in it happen again.
            callbacks?.let { PlatformCallback().apply(it)._onFailed?.invoke(null, Platform.ACTION_SHARE, e) }
        }
    }

    override fun shareImage(
        imageUrl: String,
        description: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        "shareImage：$platformType > imageUrl=$imageUrl,description=$description".logd("MobTech")
        try {
            // Uses the same routing and failure reporting as shareText, with imageUrl and
            // description passed on untouched.
            getShare()?.shareImage(imageUrl, description, callbacks)
                ?: callbacks?.let {
                    PlatformCallback().apply(it)._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(platformType))
                }
        } catch (e: Throwable) {
            "shareImage: $platformType > occur error > ${e.message}".loge("MobTech")
            callbacks?.let { PlatformCallback().apply(it)._onFailed?.invoke(null, Platform.ACTION_SHARE, e) }
        }
    }

    override fun shareUrl(
        url: String,
        urlTitle: String,
        description: String,
        coverUrl: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        "shareUrl：$platformType > url=$url, urlTitle=$urlTitle, description=$description, coverUrl=$coverUrl".logd("MobTech")
        try {
            getShare()?.shareUrl(url, urlTitle, description, coverUrl, callbacks)
                ?: callbacks?.let {
                    PlatformCallback().apply(it)._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(platformType))
                }
        } catch (e: Throwable) {
            "shareUrl: $platformType > occur error > ${e.message}".loge("MobTech")
            callbacks?.let { PlatformCallback().apply(it)._onFailed?.invoke(null, Platform.ACTION_SHARE, e) }
        }
    }

    override fun shareVideo(
        videoUrl: String,
        title: String,
        description: String,
        videoCover: String,
        callbacks: (PlatformCallback.() -> Unit)?
    ) {
        "shareVideo：$platformType > videoUrl=$videoUrl, title=$title, description=$description, videoCover=$videoCover".logd("MobTech")
        try {
            // Follows the same pattern as the other methods. No argument is checked for emptiness
            // here; each string goes to the handler as given.
            getShare()?.shareVideo(videoUrl, title, description, videoCover, callbacks)
                ?: callbacks?.let {
                    PlatformCallback().apply(it)._onFailed?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(platformType))
                }
        } catch (e: Throwable) {
            "shareVideo: $platformType > occur error > ${e.message}".loge("MobTech")
            callbacks?.let { PlatformCallback().apply(it)._onFailed?.invoke(null, Platform.ACTION_SHARE, e) }
        }
    }
}
