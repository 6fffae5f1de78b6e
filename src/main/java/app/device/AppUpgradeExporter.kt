/*
 * Finds the upgrade provider by route path and asks it to check for an upgrade; with no provider
 * it only logs a warning.
 */
package app.device

import com.alibaba.android.arouter.launcher.ARouter
import com.cyvarix.taoliapp.feat.exporter.AppUpgradeProvider
import com.cyvarix.taoliapp.fx.common.util.LogHelper

object AppUpgradeExporter {

    const val TAG = "FeatExporter#AppUpgrade"

    fun getProvider(): AppUpgradeProvider? {
        // An unregistered path or a wrong type both give null here.
        return ARouter.getInstance().build("/app/exporter/app-upgrade").navigation() as? AppUpgradeProvider
    }

    fun openUpgrade() {
        val provider = getProvider()
        if (provider == null) {
            LogHelper.logWarning("check: provider is null!", TAG)
            return
        }
        provider.checkUpgrade()
    }
}
