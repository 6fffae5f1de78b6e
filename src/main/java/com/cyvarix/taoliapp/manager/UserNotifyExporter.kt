/*
 * Forwards UserNotifyProvider callbacks to UserManager: notifyLogin re-sends whichever state
 * UserCenter holds, notifyLogout unbinds the old id, and notifyUpdate re-sends the stored user.
 */
package com.cyvarix.taoliapp.manager

import android.content.Context
import com.google.auto.service.AutoService
import com.cyvarix.taoliapp.feat.exporter.UserNotifyProvider

@AutoService(UserNotifyProvider::class)
class UserNotifyExporter : UserNotifyProvider {

    override fun notifyLogin() {
        UserManager.notifyIgnoreState()
    }

    override fun notifyLogout(oldUserId: String) {
        UserManager.notifyIfLogout(oldUserId)
    }

    override fun notifyUpdate() {
        UserManager.notifyUserEntity()
    }

    override fun init(context: Context) {
    }
}
