/*
 * Routes each share request for an integer platform type to a newly created platform-specific
 * ShareTarget, logging the request first. createDelegate maps the type to an implementation. Every
 * share method forwards the call to that implementation with the same configure block. When no
 * implementation exists, the method reports PlatformNotExistException through a PlatformCallbacks
 * that the configure block fills. Any Throwable thrown while creating or calling the delegate is
 * logged and sent to onError in the same way. shareUrl also passes the link through resolveUrl, so
 * that known share hosts are replaced by the configured share domain before forwarding.
 */
package app.share

import android.graphics.Bitmap
import android.net.Uri
import cn.sharesdk.framework.Platform
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import app.prefs.IxrotorConfig
import mobtech.PlatformCallbacks
import java.io.File

/**
 * platformType is matched against Router constants in createDelegate, and a value with no match
 * makes every share call take the not-exist path.
 */
class ShareProxy(val platformType: Int) : ShareTarget {

    override fun shareVideo(videoUrl: String, title: String, description: String, videoCover: String, configure: PlatformCallbackConfigure?) {
        LogHelper.logInfo("shareVideo：$platformType > videoUrl=$videoUrl, title=$title, description=$description, videoCover=$videoCover", "MobTech")

        try {
            val delegate: ShareTarget? = createDelegate()
            if (delegate != null) {
                delegate.shareVideo(videoUrl, title, description, videoCover, configure)
            } else if (configure != null) {
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(platformType))
            }
        } catch (t: Throwable) {
            LogHelper.logMessage("shareVideo: $platformType > occur error > ${t.message}", "MobTech")
            if (configure != null) {
                // A new PlatformCallbacks is built and configured here because the proxy cannot
                // reach the one the delegate created.
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, t)
            }
        }
    }

    override fun shareImageFile(imageUrl: String, imageFile: File, description: String, configure: PlatformCallbackConfigure?) {
        LogHelper.logDebug("shareImage：$platformType > imageUrl=$imageUrl,description=$description", "MobTech")
        try {
            val delegate: ShareTarget? = createDelegate()
            // Only MoreShare receives the File itself. Every other delegate gets shareImage with
            // imageUrl, and imageFile is not passed on.
            if (delegate is MoreShare) {
                delegate.shareImageFile(imageUrl, imageFile, description, configure)
            } else if (delegate != null) {
                delegate.shareImage(imageUrl, description, configure)
            } else if (configure != null) {
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(platformType))
            }
        } catch (t: Throwable) {
            LogHelper.logMessage("shareImage: $platformType > occur error > ${t.message}", "MobTech")
            if (configure != null) {
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, t)
            }
        }
    }

    override fun shareBitmap(bitmap: Bitmap, configure: PlatformCallbackConfigure?) {
        try {
            // Unlike the other share methods, this one logs nothing before the share is attempted,
            // only on failure.
            val delegate: ShareTarget? = createDelegate()
            if (delegate != null) {
                delegate.shareBitmap(bitmap, configure)
            } else if (configure != null) {
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(platformType))
            }
        } catch (t: Throwable) {
            LogHelper.logMessage("shareImage: $platformType > occur error > ${t.message}", "MobTech")
            if (configure != null) {
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, t)
            }
        }
    }

    override fun shareText(shareText: String, configure: PlatformCallbackConfigure?) {
        LogHelper.logDebug("shareText：$platformType > shareText=$shareText", "MobTech")
        try {
            val delegate: ShareTarget? = createDelegate()
            if (delegate != null) {
                delegate.shareText(shareText, configure)
            } else if (configure != null) {
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(platformType))
            }
        } catch (t: Throwable) {
            LogHelper.logMessage("shareText: $platformType > occur error > ${t.message}", "MobTech")
            if (configure != null) {
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, t)
            }
        }
    }

    override fun shareUrl(url: String, urlTitle: String, description: String, coverUrl: String, configure: PlatformCallbackConfigure?) {
        // The link is resolved before the try block, so the rewritten link is what gets both
        // logged and forwarded.
        val finalUrl: String = resolveUrl(url)

        LogHelper.logInfo("shareUrl：$platformType > url=$finalUrl, urlTitle=$urlTitle, description=$description, coverUrl=$coverUrl", "MobTech")
        try {
            val delegate: ShareTarget? = createDelegate()
            if (delegate != null) {
                delegate.shareUrl(finalUrl, urlTitle, description, coverUrl, configure)
            } else if (configure != null) {
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(platformType))
            }
        } catch (t: Throwable) {
            LogHelper.logMessage("shareUrl: $platformType > occur error > ${t.message}", "MobTech")
            if (configure != null) {
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, t)
            }
        }
    }

    override fun shareImage(imageUrl: String, description: String, configure: PlatformCallbackConfigure?) {
        LogHelper.logDebug("shareImage：$platformType > imageUrl=$imageUrl,description=$description", "MobTech")
        try {
            val delegate: ShareTarget? = createDelegate()
            if (delegate != null) {
                delegate.shareImage(imageUrl, description, configure)
            } else if (configure != null) {
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, PlatformNotExistException(platformType))
            }
        } catch (t: Throwable) {
            LogHelper.logMessage("shareImage: $platformType > occur error > ${t.message}", "MobTech")
            if (configure != null) {
                val callbacks = PlatformCallbacks()
                configure.invoke(callbacks)
                callbacks.onError?.invoke(null, Platform.ACTION_SHARE, t)
            }
        }
    }

    /**
     * A new delegate instance is created on every call, so no instance is reused between shares.
     * Any type not listed is logged and yields null.
     */
    fun createDelegate(): ShareTarget? {
        return when (platformType) {
            Router.PLATFORM_MORE -> MoreShare()
            Router.PLATFORM_WECHAT -> WechatShare()
            Router.PLATFORM_FACEBOOK -> FacebookShare()
            Router.PLATFORM_TWITTER -> TwitterShare()
            Router.PLATFORM_WHATSAPP -> WhatsappShare()
            Router.PLATFORM_SNAPCHAT -> SnapchatShare()
            Router.PLATFORM_WECHAT_MOMENTS -> WechatMomentsShare()
            Router.PLATFORM_INSTAGRAM -> InstagramShare()
            Router.PLATFORM_TIKTOK -> TiktokShare()
            Router.PLATFORM_YOUTUBE -> YoutubeShare()
            13 -> ZaloShare()
            else -> {
                LogHelper.logInfo("未支持的平台类型 > $platformType", "MobTech")
                null
            }
        }
    }

    fun resolveUrl(url: String): String {
        // url is passed as the default result and rewriteHost as the block that computes the
        // rewritten link.
        return MainThreadUtils.runOrDefault(url) {
            rewriteHost(url)
        }
    }

    companion object {
        // Points the known share page hosts at the configured share domain, if one is set
        private fun rewriteHost(url: String): String {
            val targetHost: String? = Uri.parse(IxrotorConfig.domainShareH5).host?.takeUnless { it.isBlank() }
            return targetHost?.let {
                // Every pattern starts with //, so the pattern for share.studyapp-test.example
                // cannot match inside //ushare.studyapp-test.example.
                url
                    .replace("//share.studyapp.example", "//$targetHost")
                    .replace("//share.studyapp-test.example", "//$targetHost")
                    .replace("//ushare.studyapp-test.example", "//$targetHost")
                    .replace("//test-h5.studyapp-test.example", "//$targetHost")
            } ?: url
        }
    }

}
