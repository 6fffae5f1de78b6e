package com.cyvarix.taoliapp.manager

import android.content.Context
import app.common2.UserManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.feat.exporter.UserCenterProvider
import com.cyvarix.taoliapp.feat.exporter.UserNotifyProvider

/**
 * The provider at "/app/exporter/user-notify": UserCenterProvider for the app layer, and the
 * UserNotifyProvider (login, logout and update notices) that the domain's UserCenter and
 * repositories look up at the same path.
 */
@Route(path = "/app/exporter/user-notify")
class UserCenterInjector : UserCenterProvider, UserNotifyProvider by UserNotifyExporter() {
    override fun openUserCenter() {
        UserManager.syncSession()
    }

    /**
     * The nickname parameter is a Boolean and is passed straight to UserManager.setDirty with the
     * user id.
     */
    override fun saveLoginState(
        userId: String,
        nickname: Boolean
    ) {
        UserManager.setDirty(userId,nickname)
    }

    override fun logout() {
        UserManager.logout()
    }

    /**
     * Despite the name, this forwards the account to UserManager.handleLogout.
     */
    override fun setNickname(account: String?) {
        UserManager.handleLogout(account)
    }

    override fun refreshUser() {
        UserManager.refreshUserInfo()
    }

    /**
     * Only clears UserManager's dirty flag; it opens no screen here.
     */
    override fun openSettings() {
        UserManager.clearDirtyFlag()
    }

    override fun init(context: Context) {
    }

}
