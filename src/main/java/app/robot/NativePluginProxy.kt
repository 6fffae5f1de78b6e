/*
 * Routes JavaScript calls to native plugins and fans Activity events out to every cached plugin.
 * Each call fetches or creates the plugin by model name, wraps the callback id in a JsCallback
 * bound to the owner, hands the plugin this proxy's host, and runs the action. A missing plugin or
 * a thrown Exception is reported back through callFail.
 */
package app.robot

import android.content.Intent
import bridge.JsExecutor
import bridge.PluginHost
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback

class NativePluginProxy(val owner: JsExecutor) {

    var host: PluginHost? = null

    //region native plugin
    fun execute(model: String, action: String, args: String?, callbackId: String) {
        "execute: model=$model, action=$action, args=${args}, callbackId=$callbackId".logDebug("JXN")
        val plugin = NativePluginManager.getPlugin(model)
        val jsCallback = JsCallback(owner, callbackId)

        if (plugin == null) {
            jsCallback.callFail("$model model is not exist!")
        } else {
            // Instances are shared through the manager, so the host is reassigned on each call and
            // a plugin keeps whichever proxy called it last.
            plugin.host = host
            try {
                plugin.execute(action, args, jsCallback)
            } catch (e: Exception) {
                jsCallback.callFail("execute $model.$action error > ${e.message}")
                e.printStackTrace()
            }
        }
    }
    //endregion

    //region native plugin
    fun notifyJs2(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // any stops at the first plugin that returns true, so later plugins never see that result.
        return NativePluginManager.getPlugins().any {
            it.value.notifyJs(requestCode, resultCode, data)
        }
    }

    fun onActive2() {
        NativePluginManager.getPlugins().forEach {
            it.value.onActive()
        }
    }

    fun onDestroy2() {
        NativePluginManager.getPlugins().forEach {
            it.value.onDestroy()
        }
        // Instances are dropped only after each plugin's onDestroy has run, so the next execute
        // creates new ones.
        NativePluginManager.clearPlugins()
    }

    fun onInactive2() {

        NativePluginManager.getPlugins().forEach {
            it.value.onInactive()
        }
    }
    //endregion
}
