/*
 * Implements the bridge by parsing protocol strings with the inherited execute and handing the
 * work to two proxies. NativePluginProxy handles page-to-native calls, the web host and lifecycle.
 * JsPluginProxy sends native requests to the page and matches its responses. Proxy calls for
 * requests, responses and destroy are posted through ThreadUtils.runOnUiThread, because
 * JavascriptInterface methods are called off the main thread.
 */
package com.cyvarix.taoliapp.fx.jxn

import android.content.Intent
import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.ThreadUtils
import com.cyvarix.taoliapp.fx.jxn.js.JsPluginProxy
import com.cyvarix.taoliapp.fx.jxn.js.NativeCallback
import com.cyvarix.taoliapp.fx.jxn.robot.NativePluginProxy

class JxnDispatcher(owner: WebOwner) : JxnBridge {

    private val nativePluginProxy = NativePluginProxy(owner)

    private val jsPluginProxy = JsPluginProxy(owner)

    @JavascriptInterface
    override fun requestNative(protocolJsonStr: String) {
        // All three string entry points go through execute, which picks the route from the command
        // field, not from which method received the message.
        execute(protocolJsonStr)
    }

    override fun requestNative(model: String, action: String, argsJsonStr: String?, callbackId: String) {
        ThreadUtils.runOnUiThread {
            nativePluginProxy.execute(model, action, argsJsonStr, callbackId)
        }
    }

    override fun notifyJs(requestCode: Int, resultCode: Int, data: Intent?) =
        nativePluginProxy.notifyJs(requestCode, resultCode, data)

    override fun requestJs(protocolJsonStr: String) {
        execute(protocolJsonStr)
    }

    override fun requestJs(
        model: String,
        action: String,
        argsJsonStr: String?,
        nativeCallback: NativeCallback
    ) {
        ThreadUtils.runOnUiThread {
            jsPluginProxy.requestJs(model, action, argsJsonStr, nativeCallback)
        }
    }

    @JavascriptInterface
    override fun onJsResponse(protocolJsonStr: String) {
        execute(protocolJsonStr)
    }

    override fun onJsResponse(idStr: String, respJsonStr: String) {
        ThreadUtils.runOnUiThread {
            jsPluginProxy.onJsResponse(idStr, respJsonStr)
        }
    }

    override fun setWebHost(host: WebHost) {
        nativePluginProxy.host = host
    }

    /**
     * onActive and onInactive reach the proxy on the calling thread, whereas onDestroy is posted
     * to the UI thread.
     */
    override fun onActive() {
        nativePluginProxy.onActive()
    }

    override fun onInactive() {
        nativePluginProxy.onInactive()
    }

    override fun onDestroy() {
        ThreadUtils.runOnUiThread {
            nativePluginProxy.onDestroy()
        }
    }

}
