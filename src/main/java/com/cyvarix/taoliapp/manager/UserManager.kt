/*
 * Stores login and user entities in UserCenter and passes each change on three ways: to Flutter
 * through the UserHandler, to push binding through PushManager, and as EventBus events. Logout
 * does the reverse, unbinding the old user id and sending USER_LOGOUT and an invalid-token
 * message. A per-user dirty flag in the "user_manager" MMKV file lets logoutIfDirty force a logout
 * on a later call.
 */
package com.cyvarix.taoliapp.manager

import com.cyvarix.taoliapp.feat.domain.entity.LoginEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import com.cyvarix.taoliapp.feat.domain.local.UserCenter
import com.cyvarix.taoliapp.feat.push.PushManager
import app.common.MmkvWrapper
import com.cyvarix.taoliapp.hybrid.HybridBridge
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus

object UserManager {

    private const val FILE_NAME = "user_manager"

    /**
     * A blank id, a missing MMKV instance and a missing "<id>_dirty" key all read as false.
     */
    private fun isDirty(userId: String): Boolean {
        val userNamed = userId.takeIf { it.isNotBlank() }

        return if (userNamed != null) {
            MmkvWrapper.getMmkv(FILE_NAME)
                ?.getBoolean("${userNamed}_dirty", false)
        } else {
            false
        } ?: false
    }

    fun setDirty(userId: String, dirty: Boolean) {
        if (userId.isNotBlank()) {
            MmkvWrapper.getMmkv(FILE_NAME)
                ?.putBoolean("${userId}_dirty", dirty)
        }
    }

    fun logoutIfDirty() {
        val userId = UserCenter.getUserId().takeIf { it.isNotBlank() }

        // The id is read before logout(), so the flag that gets cleared belongs to the account
        // just logged out.
        if (userId != null && isDirty(userId)) {
            logout()
            setDirty(userId, false)
        }
    }

    @JvmStatic
    fun login(userEntity: UserEntity) {
        login(null, userEntity)
    }

    @JvmStatic
    @JvmOverloads
    fun login(loginEntity: LoginEntity? = null, userEntity: UserEntity? = null) {
        // The login entity is stored and sent before the user entity; either step is skipped when
        // its argument is null.
        loginEntity?.let {
            UserCenter.setLoginEntity(loginEntity)
            notifyLoginEntity(loginEntity)
        }

        userEntity?.let {
            UserCenter.setUserEntity(userEntity)
            notifyUserEntity(userEntity)
        }
    }

    @JvmStatic
    fun notifyIfLogin() {
        UserCenter.getLoginEntity()?.let {
            notifyLoginEntity(it)
        }
        UserCenter.getUserEntity()?.let {
            notifyUserEntity(it)
        }
    }

    private fun notifyLoginEntity(entity: LoginEntity) {
        HybridBridge.getUserHandler()?.apply {
            notifyLoginEntityToFlutter(entity)
        }
    }

    @JvmStatic
    fun notifyUserEntity() {
        UserCenter
            .getUserEntity()
            ?.let { notifyUserEntity(it) }
    }

    private fun notifyUserEntity(entity: UserEntity) {
        HybridBridge.getUserHandler()?.apply {
            notifyUserEntityToFlutter(entity)
        }

        // Push binding and USER_INFO_CHANGED happen even when no UserHandler is found.
        PushManager.bindUser(entity.userId)

        EventBus.getDefault().post(EventCenter.USER_INFO_CHANGED())
    }


    @JvmStatic
    fun logout() {
        // Read before UserCenter.logout(), so the old id is still there to unbind from push.
        val oldUserId = UserCenter.getUserId()
        UserCenter.logout()
        notifyIfLogout(oldUserId)
    }

    fun notifyIfLogout(userId: String? = null) {
        if (!userId.isNullOrBlank()) {
            PushManager.unbindUser(userId)
        }

        EventBus.getDefault().post(EventCenter.USER_LOGOUT())

        HybridBridge.getUserHandler()?.apply {
            notifyInvalidTokenToFlutter()
        }
    }

    /**
     * 根据真实登录状态，确定通知
     */
    @JvmStatic
    fun notifyIgnoreState() {
        if (UserCenter.isLogin()) {
            notifyIfLogin()
        } else {
            // Called with no id, so push unbinding is skipped and only the events are sent.
            notifyIfLogout()
        }
    }
}
