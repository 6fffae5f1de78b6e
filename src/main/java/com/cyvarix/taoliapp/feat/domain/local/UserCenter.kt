/*
 * Keeps track of the signed-in user and caches that user's login and profile data. The current id
 * is stored under "current" in the FILE_NAME store and mirrored in memory. Each user's name is
 * stored in the same store, keyed by their id. getUserConfig builds a SingleUserConfig from the id
 * and its stored name, and that config holds both entities and their JSON. Every setter first
 * calls switchUser so that the writes that follow land in the new user's config, while getters
 * read lazily and only while logged in. logout puts the "-1" id back and drops every cache.
 */
package com.cyvarix.taoliapp.feat.domain.local

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.RcmdNicknameEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserLevelEntity
import com.cyvarix.taoliapp.feat.exporter.UserNotifyProvider
import app.common.PreferenceDelegate
import app.common.MmkvWrapper
import com.cyvarix.taoliapp.fx.common.util.logd
import org.json.JSONObject
import kotlin.reflect.KProperty1

object UserCenter {

    private const val FILE_NAME = "user_center"

    // In-memory copy of the persisted id; blank means it has not been loaded yet
    @Volatile
    private var currentUserId: String = ""

    // Persisted id of the current user, "-1" when logged out
    private var _currentUserId: String by PreferenceDelegate("current", "-1", FILE_NAME)

    /**
     * A blank value is kept in memory but not persisted, and because getCurrentUserId reloads
     * whenever the memory copy is blank, the next read falls back to the stored id.
     */
    private fun setCurrentUserId(value: String) {
        if (value.isNotBlank()) {
            _currentUserId = value
        }
        currentUserId = value
    }

    private fun getCurrentUserId(): String {
        // On the first read after the process starts, the memory copy is still blank, so the id is
        // loaded from preferences once.
        if (currentUserId.isBlank()) currentUserId = _currentUserId
        return currentUserId
    }

    private fun getCurrentUsername(): String {
        // The name is stored with the user id as its key, and the given fallback is returned when
        // no name was stored.
        return MmkvWrapper.getValue(getCurrentUserId(), "#visitor\$", FILE_NAME)
    }

    private var userConfigCache: SingleUserConfig? = null
    private fun getUserConfig(): SingleUserConfig {
        // The config is rebuilt whenever the id changes, for example after switchUser or logout. A
        // null cache has a null id, which never equals a String id, so the branch runs and
        // userConfigCache is assigned before the return.
        if (userConfigCache?.id != getCurrentUserId()) {
            userConfigCache = SingleUserConfig(getCurrentUserId(), getCurrentUsername())
        }
        return userConfigCache!!
    }

    private var loginEntityCache: LoginEntity? = null
    private fun getLoginEntityCache(): LoginEntity? {
        // While logged out this returns null without touching the config. If the stored entity is
        // null, the config is read again on every call.
        if (loginEntityCache == null && isLogin) {
            loginEntityCache = getUserConfig().loginEntity
        }
        return loginEntityCache
    }

    @get:JvmName("loginEntityValue")
    @set:JvmName("loginEntityValue")
    var loginEntity: LoginEntity?
        get() = getLoginEntityCache()
        set(value) {
            // A null value is ignored, so clearing the user goes through logout instead.
            if (value != null) {
                // switchUser must run first so the getUserConfig call on the next line returns the
                // new user's config.
                switchUser(value.userId, value.username)
                getUserConfig().loginEntity = value
                loginEntityCache = value
            }
        }

    @get:JvmName("loginEntityJsonValue")
    @set:JvmName("loginEntityJsonValue")
    var loginEntityJson: String?
        get() {
            val json = getUserConfig().loginEntityJson
            // A blank stored JSON string is reported as null.
            return if (json.isBlank()) null else json
        }
        set(value) {
            if (value != null) {
                // JSON without both a non-blank "mid" and a non-blank "username" is dropped
                // without any effect.
                getUserIdAndName(value)?.let { (userId, username) ->
                    switchUser(userId, username)
                    getUserConfig().loginEntityJson = value
                    // The cache is refilled from the config so it matches the entity derived from
                    // the stored JSON.
                    loginEntityCache = getUserConfig().loginEntity
                }
            }
        }

    private var userEntityCache: UserEntity? = null
    private fun getUserEntityCache(): UserEntity? {
        if (userEntityCache == null && isLogin) {
            userEntityCache = getUserConfig().userEntity
        }
        return userEntityCache
    }

    @get:JvmName("userEntityValue")
    @set:JvmName("userEntityValue")
    var userEntity: UserEntity?
        get() = getUserEntityCache()
        set(value) {
            if (value != null) {
                switchUser(value.userId, value.username)
                getUserConfig().userEntity = value
                userEntityCache = value

                (ARouter.getInstance().build("/app/exporter/user-notify").navigation() as? UserNotifyProvider)?.notifyUpdate()
            }
        }

    @get:JvmName("userEntityJsonValue")
    @set:JvmName("userEntityJsonValue")
    var userEntityJson: String?
        get() {
            val json = getUserConfig().userEntityJson
            return if (json.isBlank()) null else json
        }
        set(value) {
            if (value != null) {
                getUserIdAndName(value)?.let { (userId, username) ->
                    switchUser(userId, username)
                    getUserConfig().userEntityJson = value
                    // The cache is refilled from the config after the raw JSON is saved.
                    userEntityCache = getUserConfig().userEntity
                }
            }
        }

    @get:JvmName("isLoginValue")
    val isLogin: Boolean
        get() = getCurrentUserId().isNotBlank() && getCurrentUserId() != "-1"

    @get:JvmName("isLogoutValue")
    val isLogout: Boolean
        get() = !isLogin

    @JvmStatic
    fun logout() {
        // "-1" is not blank, so it is persisted as well. Stored names and per-user configs are
        // left in place.
        setCurrentUserId("-1")
        userConfigCache = null
        loginEntityCache = null
        userEntityCache = null
    }

    @get:JvmName("userIdValue")
    val userId: String
        get() = if (isLogin) getCurrentUserId() else ""

    @get:JvmName("userIdOrVisitorValue")
    val userIdOrVisitor: String
        get() = if (isLogin) getCurrentUserId() else "visitor"

    @get:JvmStatic
    val username: String
        get() = if (isLogin) getCurrentUsername() else ""

    @get:JvmName("usernameOrVisitorValue")
    val usernameOrVisitor: String
        get() = if (isLogin) getCurrentUsername() else "visitor"

    @JvmStatic
    fun getUsername(defaultName: String): String {
        return username.takeIf { it.isNotBlank() } ?: defaultName
    }

    @get:JvmStatic
    val nickname: String
        get() = if (isLogin) userEntity?.nickname ?: "" else ""

    @JvmStatic
    @JvmOverloads
    fun getNickOrUsername(defaultName: String = ""): String {
        // The order is nickname, then username, then the default. For example, with nickname ""
        // and username "bob" the result is "bob".
        return nickname.ifBlank { username.ifBlank { defaultName } }
    }

    @JvmStatic
    @JvmOverloads
    fun getNickOrUsernameOrNull(defaultName: String? = null): String? {
        // Same order as above, but it returns null when both names are blank and no default is
        // given.
        return nickname.ifBlank { username.ifBlank { defaultName } }
    }

    @get:JvmName("accessTokenValue")
    val accessToken: String?
        get() = if (isLogin) loginEntity?.wholeAccessToken else null

    @get:JvmName("refreshTokenValue")
    val refreshToken: String?
        get() = if (isLogin) loginEntity?.refreshToken else null

    // The same members in the accessor form that Kotlin and Java callers use.
    @JvmStatic fun getLoginEntity(): LoginEntity? = loginEntity
    @JvmStatic fun setLoginEntity(value: LoginEntity?) { loginEntity = value }
    @JvmStatic fun getLoginEntityJson(): String? = loginEntityJson
    @JvmStatic fun setLoginEntityJson(value: String?) { loginEntityJson = value }
    @JvmStatic fun getUserEntity(): UserEntity? = userEntity
    @JvmStatic fun setUserEntity(value: UserEntity?) { userEntity = value }
    @JvmStatic fun getUserEntityJson(): String? = userEntityJson
    @JvmStatic fun isLogin(): Boolean = isLogin
    @JvmStatic fun isLogout(): Boolean = isLogout
    @JvmStatic fun getUserId(): String = userId
    @JvmStatic fun getUserIdOrVisitor(): String = userIdOrVisitor
    @JvmStatic fun getUsernameOrVisitor(): String = usernameOrVisitor
    @JvmStatic fun getAccessToken(): String? = accessToken
    @JvmStatic fun getRefreshToken(): String? = refreshToken

    /**
     * A missing key makes optString give "", which leads to null, and malformed JSON throws and
     * also ends in null.
     */
    private fun getUserIdAndName(json: String): Pair<String, String>? {
        return try {
            val jsonObject = JSONObject(json)
            val userId = jsonObject.optString("mid")
            val username = jsonObject.optString("username")
            if (userId.isNotBlank() && username.isNotBlank()) {
                Pair(userId, username)
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun switchUser(userId: String, username: String) {
        // Caches are dropped only when the id actually changes, so setting the same user again
        // keeps them. The name is rewritten in either case.
        if (userId != getCurrentUserId()) {
            loginEntityCache = null
            userEntityCache = null
        }
        setCurrentUserId(userId)
        MmkvWrapper.setValue(userId, username, FILE_NAME)
    }

    private fun removeUser(userId: String) {
        // The name is read before its key is removed, because it also names the store that gets
        // cleared below.
        val username = MmkvWrapper.getValue(userId, "", FILE_NAME)
        if (userId.isNotBlank()) {
            MmkvWrapper.getMmkv(FILE_NAME)?.removeValueForKey(userId)
            MmkvWrapper.getMmkv(username)?.clearAll()
        }
    }
}

/**
 * Copies the current profile with the single field named by prop1 changed, then stores the copy
 * back through the userEntity setter.
 */
fun UserCenter.updateUserEntity(prop1: KProperty1<out Any, *>, value: Any){
    // With no profile, every branch yields null and nothing is written. Int fields go through
    // toString().toInt(), so a value like "abc" throws NumberFormatException. Boolean fields
    // become true only for "true" in any letter case. The entity casts throw ClassCastException on
    // a wrong type. For example, gender with "2" gives a copy whose gender is 2.
    val newEntity = when(prop1.name){
        "nickname" -> UserCenter.userEntity?.copy(nickname = value.toString())
        "phone" -> UserCenter.userEntity?.copy(phone = value.toString())
        "email" -> UserCenter.userEntity?.copy(email = value.toString())
        "avatarUrl" -> UserCenter.userEntity?.copy(avatarUrl = value.toString())
        "birthday" -> UserCenter.userEntity?.copy(birthday = value.toString())
        "country" -> UserCenter.userEntity?.copy(country = value.toString())
        "oemNo" -> UserCenter.userEntity?.copy(oemNo = value.toString())
        "gender" -> UserCenter.userEntity?.copy(gender = value.toString().toInt())
        "isNewUser" -> UserCenter.userEntity?.copy(isNewUser = value.toString().toBoolean())
        "hasNewPushMessage" -> UserCenter.userEntity?.copy(hasNewPushMessage = value.toString().toBoolean())
        "hasNewOralMessage" -> UserCenter.userEntity?.copy(hasNewOralMessage = value.toString().toBoolean())
        "rcmdNickname" -> UserCenter.userEntity?.copy(rcmdNickname = value as RcmdNicknameEntity)
        "memberVipState" -> UserCenter.userEntity?.copy(memberVipState = value.toString().toInt())
        "memberVipDateStr" -> UserCenter.userEntity?.copy(memberVipDateStr = value.toString())
        "memberVipTag" -> UserCenter.userEntity?.copy(memberVipTag = value.toString())
        "userCoin" -> UserCenter.userEntity?.copy(userCoin = value.toString().toInt())
        "hasNewCoin" -> UserCenter.userEntity?.copy(hasNewCoin = value.toString().toBoolean())
        "userLevel" -> UserCenter.userEntity?.copy(userLevel = value as UserLevelEntity)
        "ixrotorGradeId" -> UserCenter.userEntity?.copy(ixrotorGradeId = value.toString())
        "ixrotorGradeCode" -> UserCenter.userEntity?.copy(ixrotorGradeCode = value.toString().toInt())
        "ixrotorGradeDescribe" -> UserCenter.userEntity?.copy(ixrotorGradeDescribe = value.toString())
        "memberVipDays" -> UserCenter.userEntity?.copy(memberVipDays = value.toString().toInt())

        else -> {
            "updateUserEntity: ${prop1.name} is not implements!!!".logd("UserCenter", true)
            // An unsupported property name is only logged, and the profile stays unchanged.
            null
        }
    }
    if (newEntity != null) {
        // Going through the setter persists the copy, refreshes the cache and notifies the
        // user-notify provider.
        UserCenter.userEntity = newEntity
    }
}
