/*
 * Starts ShareSDK login for one of four Router platform types and reports the outcome through a
 * PlatformCallback built from the caller's DSL block. Both public entry points resolve the
 * platform with getPlatform. pretreatment then attaches a PlatformCallbackProxy as the action
 * listener and drops any stored authorization before the SDK call is made. When no platform is
 * found, the failed and finally handlers run at once on the calling thread instead.
 */
package com.cyvarix.taoliapp.platform.authorize

import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.google.GooglePlus
import cn.sharesdk.twitter.Twitter
import cn.sharesdk.wechat.friends.Wechat

import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.loge
import com.cyvarix.taoliapp.platform.PlatformCallback
import com.cyvarix.taoliapp.platform.PlatformCallbackProxy
import com.cyvarix.taoliapp.platform.PlatformNotExistException

/**
 * mob社区授权服务
 */
object MobTechAuthorizer {

    private const val TAG = "MobTech"

    /**
     * Maps a Router platform constant to its ShareSDK platform; any other value is logged and
     * gives null, which callers treat as a missing platform.
     */
    private fun getPlatform(platformType: Int): Platform? {
        return when (platformType) {
            Router.PLATFORM_WECHAT -> {
                ShareSDK.getPlatform(Wechat.NAME)
            }
            Router.PLATFORM_FACEBOOK -> {
                ShareSDK.getPlatform(Facebook.NAME)
            }
            Router.PLATFORM_TWITTER -> {
                ShareSDK.getPlatform(Twitter.NAME)
            }
            Router.PLATFORM_GOOGLE -> {
                ShareSDK.getPlatform(GooglePlus.NAME)
            }
            else -> {
                "未支持的平台, platformType=$platformType".logd(TAG)
                null
            }
        }
    }

    /**
     * 直接授权
     *
     * @param callbacks Function1<PlatformCallback, Unit>
     */
    fun justAuthorize(platformType: Int, callbacks: PlatformCallback.() -> Unit) {
        val callback = PlatformCallback()
        // Runs the caller's block first so its handlers are set on the callback before any path
        // can call them.
        callbacks.invoke(callback)
        val platform = getPlatform(platformType)
        if (platform != null) {
            pretreatment(
                "justAuthorize",
                platform,
                PlatformCallbackProxy(callback)
            )
            platform.authorize()
        } else {
            "justAuthorize: platform of $platformType is not exists".loge(TAG)
            // Reported with ACTION_AUTHORIZING, matching the authorize() call this branch
            // replaces, and with a null platform since none was found.
            callback._onFailed?.invoke(
                null,
                Platform.ACTION_AUTHORIZING,
                PlatformNotExistException(platformType)
            )
            callback._onFinally?.invoke()
        }
    }

    /**
     * 进入授权页面
     *
     * @param account String?
     * @param callbacks Function1<PlatformCallback, Unit>
     *
     */
    fun authorize(
        platformType: Int,
        account: String? = null,
        callbacks: PlatformCallback.() -> Unit
    ) {
        val callback = PlatformCallback()
        callbacks.invoke(callback)
        val platform = getPlatform(platformType)
        if (platform != null) {
            pretreatment(
                "authorize",
                platform,
                PlatformCallbackProxy(callback)
            )
            // showUser asks for the user info of account (null by default) instead of only
            // authorizing, hence ACTION_USER_INFOR in the failure branch below.
            platform.showUser(account)
        } else {
            "authorize: platform of $platformType is not exists".loge(TAG)
            callback._onFailed?.invoke(
                null,
                Platform.ACTION_USER_INFOR,
                PlatformNotExistException(platformType)
            )
            callback._onFinally?.invoke()
        }
    }

    /**
     * Shared setup for both entry points; it must run before the SDK call so that the proxy is
     * already the listener when results arrive.
     */
    private fun pretreatment(
        typeName: String,
        platform: Platform,
        callbackProxy: PlatformCallbackProxy
    ) {
        ("$typeName: platform=${platform.name}, isClientValid=${platform.isClientValid}, " +
                    "isAuthValid=${platform.isAuthValid}").logd(TAG)
        platform.platformActionListener = callbackProxy
        // Clearing a still-valid authorization means the SDK call that follows does not start from
        // a saved session.
        if (platform.isAuthValid) {
            //解除授权
            platform.removeAccount(true)
        }
    }
}
