/*
 * Holds one user's login and profile data as JSON strings in the preference file named by name.
 * The typed properties convert to and from JSON through a SerializationProvider that ARouter looks
 * up on each access.
 */
package com.cyvarix.taoliapp.feat.domain.local

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import app.common.PreferenceDelegate

class SingleUserConfig internal constructor(val id: String, val name: String) {

    var loginEntityJson: String by PreferenceDelegate("login_entity", "", name)

    var userEntityJson: String by PreferenceDelegate("user_entity", "", name)

    var loginEntity: LoginEntity? get() {
        if (loginEntityJson.isBlank()) {
            return null
        }
        // A parse failure logs the user out and returns null; a missing provider also returns
        // null.
        return try {
            serialization?.deserializeAs(loginEntityJson, LoginEntity::class.java)
        } catch (_: Exception) {
            UserCenter.logout()
            null
        }
    } set(value) {
        loginEntityJson = if (value == null) {
            ""
        } else {
            // Without a provider this stores "", which later reads back as null.
            serialization?.serialize(value) ?: ""
        }
    }

    var userEntity: UserEntity? get() {
        if (userEntityJson.isBlank()) {
            return null
        }
        return try {
            serialization?.deserializeAs(userEntityJson, UserEntity::class.java)
        } catch (_: Exception) {
            UserCenter.logout()
            null
        }
    } set(value) {
        userEntityJson = if (value == null) {
            ""
        } else {
            serialization?.serialize(value) ?: ""
        }
    }

    /**
     * This is fetched anew on every access; the safe cast yields null if the route gives no
     * SerializationProvider.
     */
    private val serialization: SerializationProvider?
        get() = ARouter.getInstance().build("/app/exporter/serialization").navigation() as? SerializationProvider

}
