/*
 * Forwards user-scoped statistics parameters to a provider that is looked up through ARouter again
 * on every access.
 */
package app.device

import com.cyvarix.taoliapp.feat.exporter.StatCommonParamsProvider
import com.alibaba.android.arouter.launcher.ARouter

object StatCommonParamsExporter {

    /**
     * Silently does nothing when the lookup yields null, as does removeUserParams.
     */
    fun putUserParams(userId: String, params: Map<String, Any>) {
        provider?.mergeCommonParams(userId, params)
    }

    fun removeUserParams(userId: String, params: Map<String, Any>) {
        provider?.replaceCommonParams(userId, params)
    }

    fun getCommonParams(): Map<String, Any> =
        provider?.getCommonParams() ?: emptyMap()

    /**
     * The safe cast turns a missing or differently typed route target into null.
     */
    val provider: StatCommonParamsProvider? get() =
        ARouter.getInstance()
            .build("/app/exporter/stat-common-params")
            .navigation() as? StatCommonParamsProvider
}
