/*
 * Runs a call from the script against the native plugin registered for its model and answers
 * through a JsCallback bound to the script's callback id. It also passes activity results and
 * lifecycle events to every plugin instance currently cached.
 */
package com.cyvarix.taoliapp.fx.jxn.robot

import android.content.Intent
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.jxn.WebHost
import com.cyvarix.taoliapp.fx.jxn.WebOwner

class NativePluginProxy(private val owner: WebOwner) {

    var host: WebHost? = null

    fun execute(model: String, action: String, argsJsonStr: String?, callbackId: String) {
        logDebug(
            "execute: model=$model, action=$action, args=$argsJsonStr, callbackId=$callbackId",
            "JXN"
        )
        val plugin: NativePlugin? = NativePluginManager.getPlugin(model)
        val callback = JsCallback(owner, callbackId)
        if (plugin == null) {
            callback.callFail("$model model is not exist!")
            return
        } else {
            // The host is handed over on each call, so the plugin sees this proxy's current host
            // when it sets the focus.
            plugin.host = host
        }
        try {
            plugin.execute(action, argsJsonStr, callback)
        } catch (e: Exception) {
            callback.callFail("execute $model.$action error > ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * 通知 Js
     */
    fun notifyJs(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        for ((_, plugin) in NativePluginManager.pluginMap) {
            // The first plugin that returns true claims the result, and later plugins are not
            // asked.
            if (plugin.notifyJs(requestCode, resultCode, data)) {
                return true
            }
        }
        return false
    }


    /**
     * 对应 activity 的 onResume
     */
    fun onActive() {
        for ((_, plugin) in NativePluginManager.pluginMap) {
            plugin.onActive()
        }
    }

    /**
     * 对应 activity onPause
     */
    fun onInactive() {
        for ((_, plugin) in NativePluginManager.pluginMap) {
            plugin.onInactive()
        }
    }

    /**
     * 对应 activity onDestroy
     */
    fun onDestroy() {
        for ((_, plugin) in NativePluginManager.pluginMap) {
            plugin.onDestroy()
        }
        NativePluginManager.clear()
    }
}
