/*
 * Forwards user-center actions to a provider resolved through ARouter at every call. Each method
 * invokes one provider method and, when the lookup gives null, logs a warning under LOG_TAG
 * instead.
 */
package app.device

import com.cyvarix.taoliapp.feat.exporter.UserCenterProvider
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.alibaba.android.arouter.launcher.ARouter

object UserCenterExporter {

    fun logout() =
        provider?.logout() ?: LogHelper.logWarning("logout: provider is null!", LOG_TAG)

    fun notifyLogin() =
        provider?.openUserCenter() ?: LogHelper.logWarning("notifyLogin: provider is null!", LOG_TAG)

    fun notifyUpdate() =
        provider?.refreshUser() ?: LogHelper.logWarning("notifyUpdate: provider is null!", LOG_TAG)

    /**
     * oldUserId is passed through unchanged, null included, and appears in the warning text.
     */
    fun notifyLogout(oldUserId: String?) =
        provider?.setNickname(oldUserId)
            ?: LogHelper.logWarning("notifyLogout: oldUserId=$oldUserId, provider is null!", LOG_TAG)

    fun logoutIfDirty() =
        provider?.openSettings()
            ?: LogHelper.logWarning("logoutIfDirty: provider is null!", LOG_TAG)

    fun logoutUser(userId: String, dirty: Boolean) =
        provider?.saveLoginState(userId, dirty)
            ?: LogHelper.logWarning("logoutIfDirty: provider is null!", LOG_TAG)

    /**
     * Each read repeats the route lookup, and the safe cast yields null when the target is absent
     * or is not a UserCenterProvider.
     */
    val provider: UserCenterProvider? get() =
        ARouter.getInstance()
            .build("/app/exporter/user-notify")
            .navigation() as? UserCenterProvider

    const val LOG_TAG = "FeatExporter#UserCenter"
}
