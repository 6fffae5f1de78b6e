/*
 * Contract between page JavaScript and native plugins. Messages are JSON objects carrying a
 * command and a callback_id. execute parses them and routes requests to requestNative with model,
 * action and args, and responses to onJsResponse with id and body. The @JavascriptInterface string
 * methods are the page's entry points, and the remaining methods set the host and forward
 * lifecycle.
 */
package com.cyvarix.taoliapp.fx.jxn

import android.content.Intent
import android.webkit.JavascriptInterface

import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import com.cyvarix.taoliapp.fx.jxn.js.NativeCallback

import org.json.JSONObject

interface JxnBridge {
    /**
     * Missing keys become empty strings through optString. Malformed JSON is logged and not
     * thrown, so a bad message from the page never crashes native code.
     */
    fun execute(protocolJsonStr: String) {
        try {
            val jsonObject = JSONObject(protocolJsonStr)
            val command = jsonObject.optString(JxnProtocol.COMMAND)
            val callbackId = jsonObject.optString(JxnProtocol.CALLBACK_ID)
            when (command) {
                JxnProtocol.COMMAND_REQUEST -> {
                    val requestJson = jsonObject.optString(JxnProtocol.REQUEST)
                    // The request field is read as a string and parsed a second time, so it may be
                    // an embedded object or a JSON-encoded string.
                    val requestObject = JSONObject(requestJson)
                    val model = requestObject.optString(JxnProtocol.REQ_MODEL)
                    val action = requestObject.optString(JxnProtocol.REQ_ACTION)
                    val args = requestObject.optString(JxnProtocol.REQ_ARGS)
                    requestNative(model, action, args, callbackId)
                }
                JxnProtocol.COMMAND_RESPONSE -> {
                    val response = jsonObject.optString(JxnProtocol.RESPONSE)
                    onJsResponse(callbackId, response)
                }
                else -> {
                    "execute: unknown command > $protocolJsonStr".logd(JXN)
                }
            }
        } catch (e: Exception) {
            "execute: illegal protocol > $protocolJsonStr & exception > ${e.message}".logd(JXN)
        }
    }

    @JavascriptInterface
    fun requestNative(protocolJsonStr: String)

    fun requestNative(model: String, action: String, argsJsonStr: String?, callbackId: String)

    fun notifyJs(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    fun requestJs(protocolJsonStr: String)

    /**
     * Unpacks a JsRequest into the four-argument overload.
     */
    fun requestJs(jsRequest: JsRequest) = jsRequest.let {
        requestJs(it.model, it.action, it.args, it.nativeCallback)
    }

    fun requestJs(
        model: String,
        action: String,
        argsJsonStr: String?,
        nativeCallback: NativeCallback
    )

    @JavascriptInterface
    fun onJsResponse(protocolJsonStr: String)

    fun onJsResponse(idStr: String, respJsonStr: String)

    fun setWebHost(host: WebHost)

    fun onActive()

    fun onInactive()

    fun onDestroy()
}
