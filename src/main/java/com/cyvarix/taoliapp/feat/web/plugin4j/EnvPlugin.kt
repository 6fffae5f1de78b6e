/*
 * Reports app and device environment to web pages. Its single get action gathers build, identity,
 * language, channel, server, configuration and screen metrics into one map and returns it through
 * the callback.
 */
package com.cyvarix.taoliapp.feat.web.plugin4j

import android.util.ArrayMap
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import app.common.ChannelManager
import app.device.I18nExporter
import app.net.ServerEnv
import app.prefs.AppConfig
import app.prefs.IxrotorConfig
import app.prefs.IxrotorUuid
import com.alibaba.android.arouter.launcher.ARouter
import app.robot.NativePlugin
import org.json.JSONObject

class EnvPlugin : NativePlugin() {
    companion object {
        const val NAME = "env"

        const val ACTION_GET = "get"
    }

    /**
     * Serialized once, on first use, by the provider looked up through its ARouter path; if the
     * lookup, the cast or the serialization gives null, the value is "{}". Because lazy keeps the
     * string, later changes to IxrotorConfig are not seen.
     */
    private val configJson: String by lazy {
        (ARouter.getInstance().build("/app/exporter/serialization")
            .navigation() as? SerializationProvider)
            ?.serialize(IxrotorConfig.toConfigEntity())
            ?: "{}"
    }

    override fun execute(
        action: String,
        params: JSONObject?,
        callback: JsCallback
    ) {
        // Any action other than get gets no reply.
        when (action) {
            ACTION_GET -> {
                val attr = ArrayMap<String, Any>()
                attr["is_gray_env_ind_on"] = AppConfig.isGrayEnvIndOn
                attr["app_start_count"] = IxrotorConfig.appStartCount
                attr["device_id"] = IxrotorUuid.ensureAndGetDeviceId()
                attr["app_uuid"] = IxrotorUuid.getOrCreateAppUuid()
                attr["app_version_code"] = AppUtils.getAppVersionCode()
                attr["app_version_name"] = AppUtils.getAppVersionName()
                attr["app_language"] = I18nExporter.getCurrentLanguage()
                attr["app_channel"] = ChannelManager.getChannel()
                attr["app_server_env"] = ServerEnv.getEnv()
                // Parsed into a JSONObject so the page receives nested JSON rather than a string;
                // the "{}" fallback becomes an empty object.
                attr["app_config"] = JSONObject(configJson)

                attr["device_width"] = ScreenUtils.getScreenWidth()
                attr["device_height"] = ScreenUtils.getScreenHeight()
                attr["device_status_bar_height"] = BarUtils.getStatusBarHeight()
                attr["device_nav_bar_height"] = BarUtils.getNavBarHeight()
                callback.callSuccess("get env info success", attr)
            }
        }
    }
}
