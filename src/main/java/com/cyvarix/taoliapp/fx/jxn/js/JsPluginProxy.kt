/*
 * Sends a model/action request into the page's script and routes the reply back. requestJs records
 * the callback, puts the returned id into the message as callback_id and runs the message through
 * the owner as a javascript: URL. onJsResponse later receives that id with the reply, parses the
 * reply and hands it to the matching callback, removing the callback.
 */
package com.cyvarix.taoliapp.fx.jxn.js

import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.jxn.WebOwner
import org.json.JSONException
import org.json.JSONObject

/**
 * 运行 Js 逻辑代理者
 *
 * javascript:__ixrotor_jxn.requestJs($jsonParam);
 *
 */
class JsPluginProxy(private val owner: WebOwner) {

    private val jsPlugin = JsPlugin()

    /**
     * 请求Js 逻辑代理者
     */
    fun requestJs(
        model: String, action: String,
        argsJsonStr: String? = null,
        nativeCallback: NativeCallback
    ) {
        // An empty model or action is logged and dropped, so no id is generated and the callback
        // is never called.
        if (model.isEmpty() || action.isEmpty()) {
            logDebug(
                "requestJs: illegal args > model=${model}, action=${action}, nativeCallback=$nativeCallback",
                "JXN"
            )
            return
        }
        logDebug(
            "requestJs: model=${model}, action=${action}, args=${argsJsonStr}, nativeCallback=$nativeCallback",
            "JXN"
        )
        val requestObj = JSONObject()
        requestObj.put("model", model)
        requestObj.put("action", action)
        // Null or blank args become an empty object, so args "" sends "args":{}. Args that are not
        // valid JSON throw JSONException here, before any id is recorded.
        val argsJsonObj = JSONObject(if (argsJsonStr.isNullOrBlank()) "{}" else argsJsonStr)
        requestObj.put("args", argsJsonObj)
        val jsonObj = JSONObject()
        jsonObj.put("callback_id", jsPlugin.recordNode(nativeCallback))
        jsonObj.put("command", "request")
        jsonObj.put("request", requestObj)
        val func = "javascript:__ixrotor_jxn.requestJs($jsonObj);"
        owner.executeJs(func)
    }

    /**
     * Js 响应处理回调
     */
    fun onJsResponse(idStr: String, respJsonStr: String) {
        logDebug(
            "onJsResponse: id=$idStr, respJsonStr=$respJsonStr",
            "JXN"
        )
        // An unknown or already-used id finds no callback and is ignored; a blank response, or one
        // that is not a JSON object, reaches the callback as null.
        val respJsonObj = if (respJsonStr.isBlank()) null else try {
            JSONObject(respJsonStr)
        } catch (e: JSONException) {
            logDebug("onJsResponse: not a JSON object > id=$idStr", "JXN")
            null
        }
        jsPlugin.removeNode(idStr)?.onResponse(respJsonObj)
    }
}
