package app.prefs

import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.exporter.UserCenterProvider
import com.cyvarix.taoliapp.feat.domain.local.UserCenter as DomainUserCenter
import com.alibaba.android.arouter.launcher.ARouter

object UserCenter {
    const val storeName = "user_center"

    // The signed-in user lives in one store: the domain's UserCenter (the same MMKV files and keys),
    // so a sign-in made through either object is seen by both, and by the request headers, at once.
    private val store get() = DomainUserCenter

    val displayKey: String
        get() {
            return store.usernameOrVisitor
        }

    val userIdOrEmpty: String
        get() {
            return store.userId
        }

    val userIdOrVisitor: String
        get() {
            return store.userIdOrVisitor
        }

    val login: LoginEntity?
        get() {
            return store.loginEntity
        }

    @JvmStatic
    val currentUser: UserEntity?
        get() {
            return store.userEntity
        }

    /** The signed-in user, as the screens ask for it (`UserCenter.currentUser()`); null when signed out. */
    @JvmStatic
    fun currentUser(): UserEntity? = currentUser

    val accessToken: String?
        get() {
            return store.accessToken
        }

    val refreshToken: String?
        get() {
            return store.refreshToken
        }

    val pushToken: String?
        get() {
            // Null is returned for a blank stored value, never an empty string.
            return store.loginEntityJson
        }

    val sessionKey: String?
        get() {
            return store.userEntityJson
        }

    fun isLoggedIn(): Boolean {
        return store.isLogin
    }

    fun isLoggedOut(): Boolean {
        return !isLoggedIn()
    }

    val nickname: String
        get() {
            return if (isLoggedIn()) currentUser?.nickname ?: "" else ""
        }

    val visitorKeyOrEmpty: String
        get() {
            return store.username
        }

    fun displayNameOr(defaultName: String = ""): String {
        // Order: a non-blank nickname, then the username, then the given default.
        return store.getNickOrUsername(defaultName)
    }

    fun accountNameOr(defaultName: String): String {
        return store.getUsername(defaultName)
    }

    fun resolveDisplayName(fallback: String? = null): String? {
        return store.getNickOrUsernameOrNull(fallback)
    }

    /**
     * Later reads return null until a new login is saved.
     */
    fun reset() {
        store.logout()
    }

    fun saveLogin(login: LoginEntity?) {
        store.loginEntity = login
    }

    fun saveLoginFromJson(json: String?) {
        store.loginEntityJson = json
    }

    @JvmStatic
    fun updateUser(user: UserEntity?) {
        if (user != null) {
            store.userEntity = user
            (ARouter.getInstance().build("/app/exporter/user-notify").navigation() as? UserCenterProvider)?.refreshUser()
        }
    }

    fun saveUserFromJson(json: String?) {
        store.userEntityJson = json
    }
}
