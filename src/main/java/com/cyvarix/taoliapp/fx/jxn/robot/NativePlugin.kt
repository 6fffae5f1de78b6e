/*
 * Base class for native handlers that the script reaches by model name. The string entry point
 * parses the arguments, sets this plugin as the host's focus and calls the subclass handler. The
 * open hooks cover activity results and lifecycle events.
 */
package com.cyvarix.taoliapp.fx.jxn.robot

import android.content.Intent
import com.cyvarix.taoliapp.fx.jxn.WebHost
import org.json.JSONException
import org.json.JSONObject

/**
 * Native 逻辑处理插件
 */
abstract class NativePlugin {

    var host: WebHost? = null

    /**
     * 执行 Native 插件逻辑
     */
    @Throws(JSONException::class)
    abstract fun execute(action: String, argsJsonObj: JSONObject?, callback: JsCallback)

    @Throws(JSONException::class)
    fun execute(action: String, argsJsonStr: String?, callback: JsCallback) {
        // Null or empty args reach the subclass as null, and malformed JSON throws before the
        // focus is set.
        val jsonStr = if (argsJsonStr.isNullOrEmpty()) null else JSONObject(argsJsonStr)
        host?.setFocusPlugin(this)
        execute(action, jsonStr, callback)
    }

    /**
     * 通知 Js
     */
    open fun notifyJs(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return false
    }

    /**
     * 对应 activity 的 onResume
     */
    open fun onActive() {}

    /**
     * 对应 activity onPause
     */
    open fun onInactive() {}


    /**
     * 对应 activity onDestroy
     */
    open fun onDestroy() {}
}
