/*
 * Sends a native reply back to a web page that is waiting on a JS callback. Each call overload
 * ends in the string-based call. That method wraps code, message and content in an envelope tagged
 * with callbackId and the command "response", then has the owner run it as a javascript: URL.
 * callSuccess sends code 1 and callFail sends code 0.
 */
package com.cyvarix.taoliapp.fx.jxn.robot

import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.common.util.logDebug

import bridge.JsExecutor

import org.json.JSONObject

/**
 * 来自动web前端的回调
 */
data class JsCallback(
    /**运行JS脚本的环境*/
    val owner: JsExecutor,
    /**
     * JS端回调的id
     */
    val callbackId: String
) : IProguard {

    /**
     * Calls the page-side __ixrotor_jxn.onNativeResponse handler with the whole envelope as a JS
     * object literal.
     */
    private fun invokeJs(it: JSONObject, log: Boolean) {
        owner.executeJs("javascript:__ixrotor_jxn.onNativeResponse($it)")
        // The script runs before logging, and the envelope is pretty-printed with a 4-space indent
        // only when log is true.
        if (log) {
            "notify JS -> ${it.toString(4)}".logDebug(tag = "JXN")
        }
    }

    fun call(code: Int, message: String, contentMap: Map<String, Any> = emptyMap(), log: Boolean = true) {
        // The map becomes JSON text here and is parsed again by the string overload.
        call(code, message, JSONObject(contentMap).toString(), log)
    }

    fun callFail(message: String = "", contentMap: Map<String, Any> = emptyMap(), log: Boolean = true) {
        call(0, message, JSONObject(contentMap).toString(), log)
    }

    fun callSuccess(message: String = "", contentMap: Map<String, Any> = emptyMap(), log: Boolean = true) {
        call(1, message, JSONObject(contentMap).toString(), log)
    }

    fun call(code: Int, message: String, contentJsonStr: String, log: Boolean) {
        val response = JSONObject().apply {
            put("code", code)
            put("message", message)
            // contentJsonStr must hold a JSON object; otherwise the JSONObject constructor throws
            // JSONException before anything reaches the page.
            put("content", JSONObject(contentJsonStr))
        }
        JSONObject().apply {
            // Resulting shape: {callback_id, command: "response", response: {code, message,
            // content}}.
            put("callback_id", callbackId)
            put("command", "response")
            put("response", response)
        }.run {
            invokeJs(this, log)
        }
    }
}
