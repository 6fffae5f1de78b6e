/*
 * Logs seckillShareSubmit only when from is "live-room". The platform's name is sent as
 * share_type, merged with any shareStatus entries.
 */
package app.share2

import app.route.AppRoutes
import stat.logInfo
import androidx.collection.arrayMapOf

object SeckillShareReporter {

    fun reportSeckillShare(from: String, platform: Int, shareStatus: Map<String, Any>?) {
        val platformName = AppRoutes.platformName(platform)
        if (from == "live-room") {
            val params = arrayMapOf<String, Any>("share_type" to platformName)
            if (!shareStatus.isNullOrEmpty()) {
                // A shareStatus key named "share_type" overwrites the platform name.
                params.putAll(shareStatus)
            }
            logInfo("seckillShareSubmit", params)
        }
    }
}
