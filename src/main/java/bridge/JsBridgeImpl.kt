/*
 * Implements the bridge with two helpers. JavaScript requests, with their callback id, go to
 * NativePluginProxy. Native-to-JavaScript calls and the page's replies to them go through
 * JsPluginProxy.
 */
package bridge

import android.content.Intent
import android.webkit.JavascriptInterface
import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.fx.jxn.WebOwner
import com.cyvarix.taoliapp.fx.jxn.js.JsPluginProxy
import com.cyvarix.taoliapp.fx.jxn.js.NativeCallback
import app.robot.NativePluginProxy

/**
 * The NativePluginProxy and JsPluginProxy below are created once per bridge and share the same
 * owner.
 */
class JsBridgeImpl(owner: JsExecutor) : JsBridge {

    private val commandHandler = NativePluginProxy(owner)
    /**
     * This anonymous WebOwner forwards executeJs to the same JsExecutor, so both proxies reach
     * script through one owner.
     */
    private val nativeRouter = JsPluginProxy(object : WebOwner {
        override fun executeJs(js: String) = owner.executeJs(js)
    })

    /**
     * handleProtocol, requestNative and onJsResponse all feed executeProtocol. Only the protocol's
     * command field, not the entry point, picks request or response handling.
     */
    override fun handleProtocol(protocolJsonStr: String) = executeProtocol(protocolJsonStr)

    // ── APIS ──

    override fun onRequest(model: String, action: String, args: String?, callbackId: String) {
        // Requests, responses, destroy and routing are wrapped in ThreadUtils.runOnUiThread.
        // Resume, pause, host attachment and activity results call straight through.
        ThreadUtils.runOnUiThread { commandHandler.execute(model, action, args, callbackId) }
    }

    override fun onResponse(idStr: String, respJsonStr: String) {
        // idStr is the protocol's callback_id, or an empty string when that key is absent.
        ThreadUtils.runOnUiThread { nativeRouter.onJsResponse(idStr, respJsonStr) }
    }

    override fun onResume() {
        commandHandler.onInactive2()
    }

    override fun onPause() {
        commandHandler.onActive2()
    }

    override fun onDestroy() {
        ThreadUtils.runOnUiThread { commandHandler.onDestroy2() }
    }

    override fun attachHost(host: PluginHost) {
        // The host is handed only to commandHandler; nativeRouter is never given it.
        commandHandler.host = host
    }

    override fun callNative(model: String, action: String, args: String?, nativeCallback: NativeCallback) {
        ThreadUtils.runOnUiThread { nativeRouter.requestJs(model, action, args, nativeCallback) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        // Passes notifyJs2's Boolean back unchanged to the caller.
        return commandHandler.notifyJs2(requestCode, resultCode, data)
    }

    // ── PROXY FUNCTIONS ──

    @JavascriptInterface
    override fun requestNative(protocolJsonStr: String) = executeProtocol(protocolJsonStr)

    /**
     * Also exposed to the page, this entry runs the same parsing path as requestNative.
     */
    @JavascriptInterface
    override fun onJsResponse(protocolJsonStr: String) = executeProtocol(protocolJsonStr)
}
