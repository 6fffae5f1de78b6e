/*
 * Fetches the latest app version on a shared coroutine scope and, on success, reports it to the
 * Flutter side. When AppUpgradeUtils judges an update needed and the APK url is not blank, it
 * routes to the upgrade screen with upgradePoint, the forced flag and the url.
 */
package com.cyvarix.taoliapp.update

import com.cyvarix.taoliapp.di.RepoModule
import com.cyvarix.taoliapp.feat.domain.remote.IxrotorCoroutineScope
import com.cyvarix.taoliapp.feat.domain.remote.fetchApi
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.hybrid.HybridBridge

class AppUpgradeImpl : IAppUpgrade {

    override fun upgradeChecking() {
        IxrotorCoroutineScope.coroutineScope.fetchApi({
            RepoModule.provideMember().getAppVersion()
        }) {
            onSuccess {
                HybridBridge.getSettingHandler()?.notifyVersionToFlutter(it.version)
                if (AppUpgradeUtils.isNeedUpdate(it.version) && !it.apkUrl.isBlank()) {
                    Router.AppUpgrade.nav(it.upgradePoint, it.isForcedUpgrade, it.apkUrl)
                }
            }
        }
    }
}
