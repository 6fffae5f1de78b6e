package grant

import com.cyvarix.taoliapp.feat.router.Router

/**
 * The server's grant_type of a third-party login, by the app's platform type (as MobTechAuthorizer numbers them).
 */
object GrantTypeMapper {

    fun toGrantType(platformType: Int): String = when (platformType) {
        Router.PLATFORM_WECHAT -> "wechat"
        Router.PLATFORM_TWITTER -> "twitter"
        Router.PLATFORM_GOOGLE -> "google"
        else -> "facebook"
    }
}
