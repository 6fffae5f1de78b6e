/*
 * Answers the get action with a snapshot of device, app, channel, server environment and app
 * configuration for JavaScript. The configuration is serialized once, lazily, through a
 * serialization provider found by its route path. The cached string is then parsed into a fresh
 * JSONObject on each request. Every other value in the map is read again on each call.
 */
package com.cyvarix.taoliapp.plugin4js

import android.util.ArrayMap
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.feat.domain.local.IxrotorConfig
import com.cyvarix.taoliapp.feat.domain.remote.ServerConfig
import com.cyvarix.taoliapp.feat.exporter.SerializationProvider
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.jxn.robot.NativePlugin
import com.cyvarix.taoliapp.fx.stat.ChannelManager
import com.cyvarix.taoliapp.manager.I18nManager
import org.json.JSONObject

/**
 * @desc JS环境信息插件
 */
class EnvPlugin : NativePlugin() {
    companion object {
        const val NAME = "env"

        const val ACTION_GET = "get"
    }

    /**
     * If the route yields no SerializationProvider, or the provider returns null, the config falls
     * back to "{}" so the later JSONObject parse still succeeds. Because this is lazy, a config
     * change after the first request is not seen by this plugin instance.
     */
    private val configJson: String by lazy {
        val serializationProvider = ARouter
            .getInstance()
            .build("/app/exporter/serialization")
            .navigation() as? SerializationProvider

        serializationProvider?.serialize(IxrotorConfig.configEntity) ?: "{}"
    }

    override fun execute(action: String, argsJsonObj: JSONObject?, callback: JsCallback) {
        if (action == ACTION_GET) {
            val map = ArrayMap<String, Any?>().apply {
                this["device_id"] = IxrotorConfig.deviceId
                this["app_uuid"] = IxrotorConfig.appUuid
                this["app_version_code"] = AppUtils.getAppVersionCode()
                this["app_version_name"] = AppUtils.getAppVersionName()
                this["app_language"] = I18nManager.getLanguage()
                this["app_channel"] = ChannelManager.getChannel()
                this["app_server_env"] = ServerConfig.env
                // Parsing on every call gives each response its own JSONObject, built from the
                // cached string.
                this["app_config"] = JSONObject(configJson)
                this["device_width"] = ScreenUtils.getScreenWidth()
                this["device_height"] = ScreenUtils.getScreenHeight()
                this["device_status_bar_height"] = BarUtils.getStatusBarHeight()
                this["device_nav_bar_height"] = BarUtils.getNavBarHeight()
            }
            // The map is built with nullable values. The cast only changes the static type, so any
            // null value is passed through unchanged.
            @Suppress("UNCHECKED_CAST")
            callback.callSuccess("get env info success", map as Map<String, Any>)
        }
    }
}
