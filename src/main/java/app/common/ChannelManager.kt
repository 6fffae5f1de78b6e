package app.common

import com.meituan.android.walle.WalleChannelReader
import com.blankj.utilcode.util.MetaDataUtils
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.getApplicationContext2

/**
 * 渠道管理工具类
 *
 * 用于获取当前应用的渠道信息。
 * 支持从清单 meta-data 和 MMKV（动态配置）两种方式获取渠道。
 */
object ChannelManager {

    /**
     * 清单 meta-data 中渠道配置的键名
     */
    const val CHANNEL_KEY = "UMENG_CHANNEL"

    /**
     * 动态渠道配置（从 MMKV 读取）
     *
     * 优先级高于 meta-data 中的渠道配置。
     * 为空白字符串时，会回退到 meta-data 中的渠道。
     */
    var dynamicChannel by PreferenceDelegate("dynamic_channel", "", "ixrotor_egg")

    /**
     * 获取当前渠道标识
     *
     * 获取优先级：
     * 1. 动态配置渠道（dynamicChannel）
     * 2. 清单 meta-data 中的渠道（CHANNEL_KEY）
     * 3. 上一步为 mainland 时，通过 ChannelReader 读取的渠道
     *
     * @return 渠道标识字符串，如 "googleplay"、"huawei" 等
     */
    fun getChannel(): String {
            // The dynamic value is trimmed and lowercased first, so " GooglePlay " still matches
            // "googleplay"; a blank value falls through to meta-data.
            var channel = dynamicChannel.trim().lowercase()
            if (channel.isBlank()) {
                channel = MetaDataUtils.getMetaDataInApp(CHANNEL_KEY).lowercase()
                // Only the exact lowercased meta-data value "mainland" triggers the ChannelReader
                // lookup; a blank result from it keeps "mainland".
                if (channel == "mainland") {
                    // The read runs through computeOnMainThread with "" as its fallback, which the
                    // blank check below turns into "mainland".
                    channel = MainThreadUtils.computeOnMainThread("") {
                        readStoredChannel()
                    }.takeIf { it.isNotBlank() } ?: "mainland"
                }
            }

            return channel
        }

    /**
     * 通过 ChannelReader 读取渠道信息
     *
     * @return 读取到的渠道标识，如果没有则返回空字符串
     */
    private fun readStoredChannel(): String {
        return WalleChannelReader.getChannel(getApplicationContext2()).orEmpty()
    }

    /**
     * 检查当前是否为 XY Adaline 渠道
     *
     * @return 如果是 XY Adaline 渠道返回 true，否则返回 false
     */
    val isXyAdaline: Boolean
        get() = getChannel() == "xy_adaline"

    /**
     * 检查当前是否为 Google Play 渠道
     *
     * @return 如果是 Google Play 渠道返回 true，否则返回 false
     */
    fun isGooglePlay(): Boolean = getChannel() == "googleplay"

    /**
     * 检查当前是否为华为渠道
     *
     * @return 如果是华为渠道返回 true，否则返回 false
     */
    val isHuawei: Boolean
        get() = getChannel() == "huawei"
}
