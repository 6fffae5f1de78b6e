/*
 * Applies global player SDK settings: a local file cache when a usable directory is given, an
 * optional URL hash callback, fixed network options and logging. Default arguments come from
 * PlayerSettings, so they reflect its values at call time.
 */
package app.player

import com.aliyun.player.AliPlayerGlobalSettings
import com.cicada.player.utils.Logger
import com.cyvarix.taoliapp.fx.common.util.applicationContext2

object PlayerCacheManager {
    fun configureCache(
        cacheDir: String? = null,
        maxCacheSizeMb: Long = PlayerSettings.maxCacheSize,
        clearThresholdMb: Long = PlayerSettings.cacheClearThreshold,
        consoleLogEnabled: Boolean = false,
        urlHashCallback: AliPlayerGlobalSettings.OnGetUrlHashCallback? = null,
    ) {
        cacheDir
            ?.takeUnless { it.isBlank() }
            ?.let {
                // Local caching is skipped for a null or blank directory; the size is passed
                // multiplied by 1024, so the default 20480 becomes 20971520.
                AliPlayerGlobalSettings.enableLocalCache(
                    true,
                    (maxCacheSizeMb * 1024).toInt(),
                    it
                )
                AliPlayerGlobalSettings.setCacheFileClearConfig(
                    0,
                    maxCacheSizeMb,
                    clearThresholdMb
                )
            }

        // The caller's callback is wrapped in a lambda that forwards each url and returns its hash
        // unchanged.
        urlHashCallback?.let { callback ->
            AliPlayerGlobalSettings.setCacheUrlHashCallback { url: String ->
                return@setCacheUrlHashCallback callback.getUrlHashCallback(url)
            }
        }

        AliPlayerGlobalSettings.enableBufferToLocalCache(true)
        AliPlayerGlobalSettings.enableNetworkBalance(true)
        AliPlayerGlobalSettings.enableHttpDns(true)
        AliPlayerGlobalSettings.setUseHttp2(true)
        PlayerSettings.autoPlayEnabled = consoleLogEnabled

        // Console logging follows consoleLogEnabled, while the log level is set to trace in every
        // case.
        Logger.getInstance(applicationContext2).enableConsoleLog(consoleLogEnabled)
        Logger.getInstance(applicationContext2).setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_TRACE)
    }

    fun clearCaches() {
        AliPlayerGlobalSettings.clearCaches()
    }
}
