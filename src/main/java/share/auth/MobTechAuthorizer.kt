/*
 * Starts sign-in through ShareSDK for four platform ids defined in Router. Both entry points first
 * build a PlatformCallbacks from the caller's lambda and resolve the platform. They then attach a
 * PlatformActionDispatcher that wraps those callbacks, drop any still-valid stored authorization,
 * and only then start the request. When an id is not mapped, no request is made: onError gets a
 * null platform and a PlatformNotExistException, and then onFinish runs.
 */
package share.auth

import cn.sharesdk.facebook.Facebook
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.google.GooglePlus
import cn.sharesdk.twitter.Twitter
import cn.sharesdk.wechat.friends.Wechat
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.platform.PlatformNotExistException
import mobtech.PlatformActionDispatcher
import mobtech.PlatformCallbacks

object MobTechAuthorizer {

    /**
     * Picks the ShareSDK platform by its name constant; unsupported ids are logged and give null.
     */
    fun findPlatform(platformType: Int): Platform? {
        return when (platformType) {
            Router.PLATFORM_FACEBOOK -> {
                ShareSDK.getPlatform(Facebook.NAME)
            }
            Router.PLATFORM_TWITTER -> {
                ShareSDK.getPlatform(Twitter.NAME)
            }
            Router.PLATFORM_GOOGLE -> {
                ShareSDK.getPlatform(GooglePlus.NAME)
            }
            Router.PLATFORM_WECHAT -> {
                ShareSDK.getPlatform(Wechat.NAME)
            }
            else -> {
                LogHelper.logDebug("未支持的平台, platformType=$platformType", "MobTech")
                null
            }
        }
    }

    /**
     * Requests user info through showUser with the optional sessionId; a missing platform is
     * reported under ACTION_USER_INFOR.
     */
    fun authorize(
        platformType: Int,
        sessionId: String? = null,
        callbacks: (PlatformCallbacks.() -> Unit)
    ) {
        // The lambda configures a fresh PlatformCallbacks, so any handler it leaves unset stays
        // null and the null-safe invokes below skip it.
        val cbs = PlatformCallbacks()
        cbs.callbacks()

        val platform: Platform? = findPlatform(platformType)
        if (platform != null) {
            // The dispatcher is attached before showUser runs, so the request's results reach this
            // call's callbacks.
            resetAuthorization("authorize", platform, PlatformActionDispatcher(cbs))
            platform.showUser(sessionId)

        } else {
            LogHelper.logMessage("authorize: platform of $platformType is not exists", "MobTech")
            cbs.onError?.invoke(null, Platform.ACTION_USER_INFOR, PlatformNotExistException(platformType))
            cbs.onFinish?.invoke()
        }
    }

    /**
     * Follows the same flow as authorize but only calls authorize() and takes no session id; a
     * missing platform is reported under ACTION_AUTHORIZING.
     */
    fun justAuthorize(
        platformType: Int,
        callbacks: (PlatformCallbacks.() -> Unit)
    ) {
        val cbs = PlatformCallbacks()
        cbs.callbacks()

        val platform: Platform? = findPlatform(platformType)
        if (platform != null) {
            resetAuthorization("justAuthorize", platform, PlatformActionDispatcher(cbs))
            platform.authorize()

        } else {
            LogHelper.logMessage("justAuthorize: platform of $platformType is not exists", "MobTech")
            cbs.onError?.invoke(null, Platform.ACTION_AUTHORIZING, PlatformNotExistException(platformType))
            cbs.onFinish?.invoke()
        }
    }

    /**
     * Replaces any listener set on this platform object earlier, then clears a valid session with
     * removeAccount(true). The request that follows therefore does not reuse stored credentials.
     */
    private fun resetAuthorization(tag: String, platform: Platform, dispatcher: PlatformActionDispatcher) {
        LogHelper.logDebug("$tag: platform=${platform.name}, isAuthValid=${platform.isAuthValid}", "MobTech")
        platform.platformActionListener = dispatcher
        if (platform.isAuthValid) {
            platform.removeAccount(true)
        }
    }
}
