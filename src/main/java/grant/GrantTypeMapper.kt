package grant

/**
 * The server's grant_type of a third-party login, by the app's platform type (as MobTechAuthorizer numbers them).
 */
object GrantTypeMapper {

    fun toGrantType(platformType: Int): String = when (platformType) {
        2 -> "wechat"
        4 -> "twitter"
        9 -> "google"
        else -> "facebook"
    }
}
