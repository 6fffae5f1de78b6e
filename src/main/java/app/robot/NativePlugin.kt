/*
 * Base for native handlers called from JavaScript: the string entry point parses the argument text
 * as JSON, marks this plugin as the host's focus, then calls the subclass's JSON overload;
 * lifecycle hooks default to no-ops.
 */
package app.robot

import android.content.Intent
import bridge.PluginHost
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import org.json.JSONObject

abstract class NativePlugin {

    var host: PluginHost? = null

    fun execute(action: String, args: String?, callback: JsCallback) {
        // Null or empty text yields a null argument; malformed JSON throws here.
        val arg = args?.takeIf { it.isNotEmpty() }?.let { JSONObject(it) }
        host?.setFocusPlugin(this)
        execute(action, arg, callback)
    }

    /**
     * js call native
     * @param action 标记是用哪种服务
     * @param args 对应于服务的具体参数
     * @param callback 调用该服务做完事情后的回调对象，它可以将失败或成功的信息告诉js那边
     */
    abstract fun execute(action: String, args: JSONObject?, callback: JsCallback)


    open fun notifyJs(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false

    open fun onActive() = Unit

    open fun onInactive() = Unit

    open fun onDestroy() = Unit
}
