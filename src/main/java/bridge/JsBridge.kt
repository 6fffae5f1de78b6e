/*
 * Defines the bridge between a page's JavaScript and native code. A JSON protocol string from
 * requestNative, onJsResponse or handleProtocol goes to the shared executeProtocol default. Its
 * command field sends it to onRequest for JavaScript-to-native calls or to onResponse for replies.
 * Native-started calls go through handleJsRequest into callNative.
 */
package bridge

import android.content.Intent
import android.webkit.JavascriptInterface
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.jxn.js.NativeCallback
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import org.json.JSONObject

interface JsBridge {

    // ── EXECUTE ──

    // 解析 protocol，按 command 分发为 request 或 response
    fun executeProtocol(protocolJsonStr: String) {
        try {
            // Malformed JSON throws into the catch below and is only logged. So does a missing
            // request field, because optString then returns an empty string, which JSONObject
            // rejects.
            val protocolJsonObj = JSONObject(protocolJsonStr)
            val command = protocolJsonObj.optString("command")
            // optString returns an empty string for absent keys, so callbackId and args are never
            // null on this path.
            val callbackId = protocolJsonObj.optString("callback_id")
            when (command) {
                "request" -> {
                    // The request is read as a string and parsed again, so nested JSON text or an
                    // object both work. For example
                    // {"command":"request","callback_id":"3","request":{"model":"m","action":"a"}}
                    // reaches onRequest("m", "a", "", "3").
                    val requestJsonObj = JSONObject(protocolJsonObj.optString("request"))
                    val model = requestJsonObj.optString("model")
                    val action = requestJsonObj.optString("action")
                    val args = requestJsonObj.optString("args")
                    onRequest(model, action, args, callbackId)
                }
                "response" -> onResponse(
                    callbackId,
                    protocolJsonObj.optString("response")
                )
                else -> LogHelper.logDebug("execute: unknown command > $protocolJsonStr", "JXN")
            }
        } catch (e: Exception) {
            LogHelper.logDebug("execute: illegal protocol > $protocolJsonStr & exception > ${e.message}", "JXN")
        }
    }

    fun onRequest(model: String, action: String, args: String?, callbackId: String)

    fun onResponse(idStr: String, respJsonStr: String)

    // ── ATTACH/DETACH ──

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun attachHost(host: PluginHost)

    // ── INTERNAL ──

    fun callNative(model: String, action: String, args: String?, nativeCallback: NativeCallback)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    // ── APIS ──

    /**
     * 用于从 JavascriptInterface 代理中被代理的实例作为参数调用，以方便在 js 中只需编写 protocol 即可，
     * 若调用该代理方法，则相当于是 js 调用 native，即 js 端根据需求等实时 request，而后调用该代理方法由 native 处理。
     *
     * js 得到交互 response 后，同样可通过该代理方法注入对应 response，以把处理结果执行。
     */
    @JavascriptInterface
    fun requestNative(protocolJsonStr: String)

    /**
     * 用于从 JavascriptInterface 代理中被代理的实例作为参数调用，以方便在 js 中只需编写 protocol 即可，
     * 注入的 protocol 与 requestNative 相同，按 command 分发处理。
     */
    @JavascriptInterface
    fun onJsResponse(protocolJsonStr: String)

    fun handleProtocol(protocolJsonStr: String)

    /**
     * Unpacks a JsRequest so its nativeCallback travels with the call.
     */
    fun handleJsRequest(jsRequest: JsRequest) {
        callNative(jsRequest.model, jsRequest.action, jsRequest.args, jsRequest.nativeCallback)
    }
}
