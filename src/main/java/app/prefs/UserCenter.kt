package app.prefs

import app.common.MmkvWrapper
import app.common.PreferenceDelegate
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.exporter.UserCenterProvider
import org.json.JSONObject
import com.alibaba.android.arouter.launcher.ARouter

object UserCenter {
    const val storeName = "user_center"
    private var _currentUserId: String by PreferenceDelegate("current", "-1", storeName)
    @Volatile private var cachedUserId: String = ""
    private var cachedLogin: LoginEntity? = null
    private var cachedUser: UserEntity? = null
    private var store: SingleUserConfig? = null

    private val currentUserId: String
        get() {
            // A blank cache means it has not been read yet, so the persisted value is loaded once
            // and reused after that.
            if (cachedUserId.isBlank()) {
                cachedUserId = _currentUserId
            }
            return cachedUserId
        }

    // Username saved under the current user id in the shared store
    private val visitorKey: String
        get() {
            return MmkvWrapper.getValue(currentUserId, "#visitor$", storeName)
        }

    val displayKey: String
        get() {
            return if (isLoggedIn()) visitorKey else "visitor"
        }

    val userIdOrEmpty: String
        get() {
            return if (isLoggedIn()) currentUserId else ""
        }

    val userIdOrVisitor: String
        get() {
            return if (isLoggedIn()) currentUserId else "visitor"
        }

    val login: LoginEntity?
        get() {
            return loadLogin()
        }

    @JvmStatic
    val currentUser: UserEntity?
        get() {
            return loadCachedUser()
        }

    val accessToken: String?
        get() {
            return if (isLoggedIn()) login?.wholeAccessToken else null
        }

    val refreshToken: String?
        get() {
            return if (isLoggedIn()) login?.refreshToken else null
        }

    val pushToken: String?
        get() {
            // Null is returned for a blank stored value, never an empty string.
            val value = getStore().loginEntityJson
            return if (value.isBlank()) null else value
        }

    val sessionKey: String?
        get() {
            val value = getStore().userEntityJson
            return if (value.isBlank()) null else value
        }

    fun isLoggedIn(): Boolean {
        // "-1" is the logged-out marker written by reset(); a blank id also counts as logged out.
        return !currentUserId.isBlank() && currentUserId != "-1"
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
            return if (isLoggedIn()) visitorKey else ""
        }

    fun displayNameOr(defaultName: String = ""): String {
        // Order: a non-blank nickname, then the username, then the given default.
        val nickname = this.nickname.takeIf { it.isNotBlank() }
        return nickname ?: visitorKeyOrEmpty.takeIf { it.isNotBlank() } ?: defaultName
    }

    fun accountNameOr(defaultName: String): String {
        val visitorKey = visitorKeyOrEmpty.takeIf { it.isNotBlank() }
        return visitorKey ?: defaultName
    }

    fun resolveDisplayName(fallback: String? = null): String? {
        val nickname = this.nickname.takeIf { it.isNotBlank() }
        return nickname ?: visitorKeyOrEmpty.takeIf { it.isNotBlank() } ?: fallback
    }

    /**
     * Caches and the store are dropped after the id is set to "-1", so later reads return null
     * until a new login is saved.
     */
    fun reset() {
        setUserId("-1")
        store = null
        cachedLogin = null
        cachedUser = null
    }

    // Removes the user's entry from the shared store and wipes that user's own store
    private fun clearUserData(key: String) {
        val visitorKey = MmkvWrapper.getValue(key, "", storeName)
        // The lookup runs before this check, so a blank key still reads the shared store but
        // deletes nothing.
        if (!key.isBlank()) {
            MmkvWrapper.getMmkv(storeName)?.removeValueForKey(key)
            MmkvWrapper.getMmkv(visitorKey)?.clearAll()
        }
    }

    private fun setUserId(userId: String) {
        // A blank id is never persisted, but it still replaces the cache, so the next read falls
        // back to the stored value.
        if (!userId.isBlank()) {
            _currentUserId = userId
        }
        cachedUserId = userId
    }

    fun saveLogin(login: LoginEntity?) {
        if (login != null) {
            activateUser(login.userId, login.username)
            getStore().setLoginEntity(login)
            cachedLogin = login
        }
    }

    fun saveLoginFromJson(json: String?) {
        if (json != null) {
            val account = parseAccount(json)
            if (account != null) {
                activateUser(account.first, account.second)
                getStore().loginEntityJson = json
                // The entity is read back from the store after the raw JSON is written, so the
                // cache matches what was saved.
                cachedLogin = getStore().loginEntity
            }
        }
    }

    @JvmStatic
    fun updateUser(user: UserEntity?) {
        if (user != null) {
            activateUser(user.userId, user.username)
            getStore().setUserEntity(user)
            cachedUser = user
            (ARouter.getInstance().build("/app/exporter/user-notify").navigation() as? UserCenterProvider)?.refreshUser()
        }
    }

    fun saveUserFromJson(json: String?) {
        if (json != null) {
            val account = parseAccount(json)
            if (account != null) {
                activateUser(account.first, account.second)
                getStore().userEntityJson = json
                cachedUser = getStore().getUserEntity()
            }
        }
    }

    private fun loadLogin(): LoginEntity? {
        // The value is loaded lazily and only while logged in; once cached, it is returned even if
        // the user later logs out without reset().
        if (cachedLogin == null && isLoggedIn()) {
            cachedLogin = getStore().loginEntity
        }
        return cachedLogin
    }

    private fun loadCachedUser(): UserEntity? {
        if (cachedUser == null && isLoggedIn()) {
            cachedUser = getStore().getUserEntity()
        }
        return cachedUser
    }

    /**
     * The id is set first because the username is stored under that id in the shared store, and
     * getStore() keys on it.
     */
    private fun activateUser(userId: String, visitorKey: String) {
        setUserId(userId)
        MmkvWrapper.setValue(userId, visitorKey, storeName)
    }

    private fun parseAccount(json: String): Pair<String, String>? {
        return try {
            val `object` = JSONObject(json)
            val userId = `object`.optString("mid")
            val visitorKey = `object`.optString("username")
            // The account is accepted only when both "mid" and "username" are non-blank; any parse
            // failure also yields null, and the caller then saves nothing.
            if (userId == null || userId.isBlank() || visitorKey == null || visitorKey.isBlank()) {
                null
            } else {
                Pair(userId, visitorKey)
            }
        } catch (exception: Exception) {
            null
        }
    }

    private fun getStore(): SingleUserConfig {
        val current = store
        // The store is rebuilt whenever the active user id changes, so a switch of account never
        // reads the previous user's data. It is keyed by the id and that user's username.
        if (current == null || current.id != currentUserId) {
            store = SingleUserConfig(currentUserId, visitorKey)
        }
        return store!!
    }
}
