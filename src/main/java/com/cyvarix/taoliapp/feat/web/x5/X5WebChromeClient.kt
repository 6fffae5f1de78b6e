/*
 * Chrome-side client for the X5 WebView. It opens pop-up windows by steering them back into the
 * calling view, denies geolocation, and intercepts prompt() calls that carry a native command
 * prefix. It forwards progress, title, error and file-chooser events to the optional
 * X5WebListener, which can be swapped through the public var. Prompt commands for the "stack"
 * model go to three hooks that do nothing here and that subclasses of this open class may
 * override. The full protocol text is then also passed to the view's native bridge.
 */
package com.cyvarix.taoliapp.feat.web.x5

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message

import com.cyvarix.taoliapp.feat.web.IxrotorWebStackListener
import com.cyvarix.taoliapp.feat.web.IxrotorWebTitleListener
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.tencent.smtt.export.external.interfaces.GeolocationPermissionsCallback
import com.tencent.smtt.export.external.interfaces.JsPromptResult
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import org.json.JSONObject

open class X5WebChromeClient(var listener: X5WebListener? = null): WebChromeClient(), IxrotorWebStackListener {

    /**
     * A null view returns false, which declines the new window.
     */
    override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        val parent = view ?: return false
        val popup = WebView(parent.context)
        // The popup never shows content itself. Every URL it would navigate to is loaded in the
        // parent view instead, and returning true stops the popup's own load.
        popup.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(v: WebView?, url: String?): Boolean {
                url?.let { parent.loadUrl(it) }
                return true
            }
        }
        // The popup is handed back through the transport carried in resultMsg, and sendToTarget
        // completes the window creation. The cast throws if obj is not a transport.
        val webTransport = resultMsg.obj as WebView.WebViewTransport
        webTransport.webView = popup
        resultMsg.sendToTarget()
        return true
    }

    override fun onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt()
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissionsCallback?
    ) {
        // Denies the origin without retaining the decision, so the page is asked again on a later
        // request, then still lets the base class run.
        callback?.invoke(origin, false, false)
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    /**
     * These three empty hooks are what onJsPrompt calls for stack commands.
     */
    override fun onCloseAction() {
    }

    override fun onCloseEnableAction(enable: Boolean) {
    }

    override fun onBackEnableAction(enable: Boolean) {
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        // For example, "__native_command=>{...}" becomes the protocol text "{...}" after the
        // prefix is cut off.
        if (message?.startsWith("__native_command=>") == true) {
            val protocol = message.substring("__native_command=>".length)
            LogHelper.logDebug("onJsPrompt: protocol > $protocol", "JXN")
            try {
                val json = JSONObject(protocol)
                val command = json.optString("command")
                if (command == "request") {
                    // The nested request is read as text and parsed a second time, so it must
                    // itself be valid JSON.
                    val request = JSONObject(json.optString("request"))
                    val model = request.optString("model")
                    if (model == "stack") {
                        val action = request.optString("action")
                        when(action) {
                            "close" -> {
                                onCloseAction()
                            }
                            "closeable" -> {
                                // A missing "enable" means closeable defaults to true and backable
                                // to false, matching the defaults StackPlugin uses for a null
                                // argument.
                                val enable = request.optBoolean("enable", true)
                                onCloseEnableAction(enable)
                            }
                            "backable" -> {
                                val enable = request.optBoolean("enable", false)
                                onBackEnableAction(enable)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Parse errors are only printed, so the protocol is still forwarded below.
                e.printStackTrace()
            }

            // The bridge runs after any stack hook, so both handle the same command. Views that
            // are not X5WebView skip the bridge.
            val nativeView = view as? X5WebView
            val nativeBridge = nativeView?.jsNativeBridge
            nativeBridge?.executeProtocol(protocol)
            // Confirming and returning true stops the default prompt dialog for native commands.
            result?.confirm()
            return true
        }
        // Prompts without the prefix keep the default behaviour.
        return super.onJsPrompt(view, url, message, defaultValue, result)
    }

    override fun onProgressChanged(view: WebView, newProgress: Int) {
        listener?.onProgress(newProgress)
        super.onProgressChanged(view, newProgress)
    }

    override fun onReceivedIcon(view: WebView?, icon: Bitmap?) {
        super.onReceivedIcon(view, icon)
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        super.onReceivedTitle(view, title)
        // Below API 23, error pages are detected only by title text. A title containing "404",
        // "500", "Error" or one of the Chinese page-not-found phrases counts as an error.
        if (Build.VERSION.SDK_INT < 23 && (title.contains("404") || title.contains("500") || title.contains(
                "Error"
            ) || title.contains("找不到网页") || title.contains("网页无法打开"))
        ) {
            if (view != null) {
                listener?.onError(view)
            }
        }

        // onTitle is called for every title, including those just reported through onError.
        listener?.onTitle(title)
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallbacks: ValueCallback<Array<Uri?>?>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Only a listener that also implements X5WebFileListener receives the chooser request.
        if (listener is X5WebFileListener) {
            (listener as? X5WebFileListener)?.openFileChooser(filePathCallbacks, fileChooserParams)
        }
        // Returns true in every case, including when no file listener took the callback.
        return true
    }
}
