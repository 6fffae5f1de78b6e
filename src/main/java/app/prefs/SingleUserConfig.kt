/*
 * Holds one user's login and profile as JSON strings in a store named by name, converting them to
 * and from LoginEntity and UserEntity through a serialization provider looked up by route on each
 * access. A stored string that fails to parse resets UserCenter and reads as null.
 */
package app.prefs

import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import app.common.PreferenceDelegate
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 单个用户的配置存储单元
 *
 * 按 name 独立存储登录信息与用户信息
 */
class SingleUserConfig(val id: String, val name: String) {

    /**
     * 登录信息
     */
    private val _loginEntityJson = PreferenceDelegate("login_entity", "", name)

    var loginEntityJson by _loginEntityJson

    /**
     * 用户信息
     */
    private val _userEntityJson = PreferenceDelegate("user_entity", "", name)

    var userEntityJson by _userEntityJson

    /**
     * Blank JSON or a missing provider gives null; only a parse exception triggers
     * UserCenter.reset().
     */
    val loginEntity: LoginEntity?
        get() = if (!loginEntityJson.isBlank()) {
            try {
                serializationProvider?.deserializeAs(loginEntityJson, LoginEntity::class.java)
            } catch (e: Exception) {
                UserCenter.reset()
                null
            }
        } else {
            null
        }

    fun setLoginEntity(value: LoginEntity?) {
        // If the provider is unavailable, "" is stored, erasing the previous login, and it then
        // reads back as null.
        loginEntityJson = if (value != null) {
            serializationProvider?.serialize(value) ?: ""
        } else {
            ""
        }
    }

    /**
     * Resolved anew on every access; a route result of another type casts to null.
     */
    private val serializationProvider: SerializationProvider?
        get() = ARouter.getInstance()
            .build("/app/exporter/serialization")
            .navigation() as? SerializationProvider

    fun getUserEntity(): UserEntity? =
        if (!userEntityJson.isBlank()) {
            try {
                serializationProvider?.deserializeAs(userEntityJson, UserEntity::class.java)
            } catch (e: Exception) {
                UserCenter.reset()
                null
            }
        } else {
            null
        }

    fun setUserEntity(value: UserEntity?) {
        userEntityJson = if (value != null) {
            serializationProvider?.serialize(value) ?: ""
        } else {
            ""
        }
    }

}
