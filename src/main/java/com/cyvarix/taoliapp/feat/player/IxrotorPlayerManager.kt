/*
 * Applies process-wide Aliyun player settings: an optional local cache, an optional URL hash
 * callback, buffer-to-cache, network balancing, HTTPDNS, HTTP/2 and logging. It also exposes cache
 * clearing.
 */
package com.cyvarix.taoliapp.feat.player

import com.aliyun.player.AliPlayerGlobalSettings
import com.cicada.player.utils.Logger
import com.cyvarix.taoliapp.fx.common.util.getAppContext
import kotlin.jvm.JvmStatic

object IxrotorPlayerManager {

    /**
     * The cache settings apply only when localCacheDir is non-null and not blank, and the other
     * global switches run either way. The capacity passed to enableLocalCache is 1024 ×
     * maxCapacityMB converted to Int. For example, the default 20480 gives 20,971,520. The product
     * stays within Int range only up to 2,097,151 MB.
     */
    @JvmStatic
    fun init(
        /** 本地缓存路径 */
        localCacheDir: String? = null,
        /** 最大缓存空间(M) 默认 20G */
        maxCapacityMB: Long = 1024 * 20,
        /** 预留空间 (M) 默认 100M */
        freeStorageMB: Long = 100,
        /**
         * 是否打印日志
         */
        logEnable: Boolean = false,
        /** URL 与 Key 的转换回调 */
        urlHashCallback: AliPlayerGlobalSettings.OnGetUrlHashCallback? = null
    ) {
        // 设置缓存文件夹 最大空间 空闲空间 default 20G 100M
        localCacheDir?.takeIf { it.isNotBlank() }
            ?.let {
                // 本地cache
                AliPlayerGlobalSettings.enableLocalCache(
                    true,
                    (1024L * maxCapacityMB).toInt(),
                    it
                )
                // 配置过期时间
                AliPlayerGlobalSettings.setCacheFileClearConfig(
                    0,
                    maxCapacityMB,
                    freeStorageMB
                )
            }

        // 设置缓存文件路径hash回调，`SD`卡
        urlHashCallback?.let {
            // Wraps the given callback in a lambda that forwards each URL to it and returns its
            // result as the cache key.
            AliPlayerGlobalSettings.setCacheUrlHashCallback { url ->
                it.getUrlHashCallback(url)
            }
        }

        // 边播边存
        AliPlayerGlobalSettings.enableBufferToLocalCache(true)
        // 自动网络带宽调节
        AliPlayerGlobalSettings.enableNetworkBalance(true)
        // 开启httpdns
        AliPlayerGlobalSettings.enableHttpDns(true)
        // 设置使用http2.0
        AliPlayerGlobalSettings.setUseHttp2(true)

        // logEnable drives both the wrapper's own logging flag and the SDK console log. The SDK
        // log level is set to trace regardless of logEnable.
        IxrotorPlayer.enableLogs = logEnable
        Logger.getInstance(getAppContext()).enableConsoleLog(logEnable)
        Logger.getInstance(getAppContext())
            .setLogLevel(Logger.LogLevel.AF_LOG_LEVEL_TRACE)
    }

    /**
     * Delegates to the SDK's global cache clearing.
     */
    fun clearCaches() {
        AliPlayerGlobalSettings.clearCaches()
    }
}
