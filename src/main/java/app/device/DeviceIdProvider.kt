/*
 * Resolves a stat-meta provider through ARouter on every access and exposes its value as a unique
 * id.
 */
package app.device

import com.cyvarix.taoliapp.feat.exporter.StatMetaProvider
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.alibaba.android.arouter.launcher.ARouter

object DeviceIdProvider {

    /**
     * A null anywhere in the chain logs a warning and yields an empty string instead.
     */
    fun getUniqueId(): String =
        provider?.getMetaValue() ?: ("getUniqueId: provider is null!".let {
            LogHelper.logWarning(it, LOG_TAG)
            ""
        })

    val provider: StatMetaProvider? get() =
        ARouter.getInstance()
            .build("/app/exporter/stat-meta")
            .navigation() as? StatMetaProvider

    const val LOG_TAG = "FeatExporter#StatMeta"
}
