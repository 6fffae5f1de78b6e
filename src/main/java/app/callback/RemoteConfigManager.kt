/*
 * Wraps the shared Firebase Remote Config instance as an EnabledObservable: observeEnabled fetches
 * values, activates them on success, and reports the outcome through an optional callback. The
 * instance is obtained lazily on first access.
 */
package app.callback

import app.common.BuildTypeManager
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.cyvarix.taoliapp.fx.common.util.LogHelper

object RemoteConfigManager : EnabledObservable {

    const val TAG = "RemoteConfigManager"
    /**
     * Deferred so getInstance runs only when remoteConfig is first read, which the init block does
     * at once in debug builds.
     */
    private val configLazy = lazy { createRemoteConfig() }
    val remoteConfig get() = configLazy.value
    init {
        // Debug builds fetch without a minimum interval
        if (BuildTypeManager.isDebug()) {
            val configSettings =
                FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build()
            remoteConfig.setConfigSettingsAsync(configSettings)
        }
    }

    override fun observeEnabled(callback: ((success: Boolean) -> Unit)?) {
        LogHelper.logInfo("fetchConfig: 拉取远程配置信息")
        remoteConfig.fetch().addOnCompleteListener {
            onFetchComplete(callback, it)
        }
    }


    private fun onFetchComplete(callback: ((success: Boolean) -> Unit)?, it: Task<Void>) {
        if (it.isSuccessful) {
            LogHelper.logDebug("Firebase remote config fetch success:${it.result}")
            // Fetched values take effect only after activate; the callback gets true once
            // activation completes.
            remoteConfig.activate().addOnCompleteListener {
                callback?.invoke(true)
            }
        } else {
            LogHelper.logDebug("Firebase remote config fetch failed")
            // A failed fetch skips activation, so the currently active values stay in use.
            callback?.invoke(false)
        }
    }

    private fun createRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }
}
