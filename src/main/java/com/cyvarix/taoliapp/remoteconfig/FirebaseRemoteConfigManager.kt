/*
 * Wraps one Firebase Remote Config instance. On first use of the object, debug builds drop the
 * minimum fetch interval to zero. fetchConfig fetches values, activates them only after a
 * successful fetch, and then reports the outcome through an optional callback.
 */
package com.cyvarix.taoliapp.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.cyvarix.taoliapp.fx.common.EnvConfig
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.logi

/**
 * 远程配置管理器
 */
object FirebaseRemoteConfigManager : IRemoteConfig {

    private const val TAG = "RemoteConfigManager"

    /**
     * Created lazily on first access; init reads it, so the instance exists once the object is
     * initialised.
     */
    val remoteConfig by lazy { FirebaseRemoteConfig.getInstance() }

    init {
        // Release builds keep the library's default minimum fetch interval.
        if (EnvConfig.isDebug()) {//如果是debug版本
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(/*开发者模式下每次获取远程配置不设缓冲时间*/0)
                .build()
            // The returned task is not awaited, so a fetch started right away may run before these
            // settings apply.
            remoteConfig.setConfigSettingsAsync(configSettings)
        }
    }

    override fun fetchConfig(onSuccess: ((Boolean) -> Unit)?) {
        "fetchConfig: 拉取远程配置信息".logi(TAG)
        remoteConfig.fetch()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    "Firebase remote config fetch success:${task.result}".logd(TAG)
                    // Fetched values take effect only after activation; the callback fires once
                    // activation has finished.
                    remoteConfig.activate().addOnCompleteListener {//激活配置
                        // Reports true without checking whether activation succeeded.
                        onSuccess?.invoke(true)
                    }
                } else {
                    "Firebase remote config fetch failed".logd(TAG)
                    // Activation is skipped here, so values activated earlier stay in effect.
                    onSuccess?.invoke(false)
                }
            }
    }

}
