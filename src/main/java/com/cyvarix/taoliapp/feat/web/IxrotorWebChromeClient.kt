/*
 * Chrome client for the web view. It sends popup navigations to the opening view, denies
 * geolocation, and intercepts prompt() calls that carry the native command prefix. Those prompts
 * are parsed as JSON, and "stack" requests go to three overridable hooks that do nothing here.
 * Every prefixed protocol is then passed to the view's bridge and confirmed. Progress, titles,
 * old-platform load errors and file chooser requests go to the optional listener.
 */
package com.cyvarix.taoliapp.feat.web

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Message
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import org.json.JSONObject

open class IxrotorWebChromeClient(
    var listener: IxrotorWebListener? = null
) : WebChromeClient(), IxrotorWebStackListener {

    override fun onCreateWindow(
        view: WebView?,
        isDialog: Boolean,
        isUserGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        // With no opener view the popup is refused. Otherwise a throwaway WebView is made, and
        // every URL it tries to open is loaded into the opener instead.
        val parent = view ?: return false
        val popup = WebView(parent.context)
        popup.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(v: WebView?, url: String?): Boolean {
                url?.let { parent.loadUrl(it) }
                return true
            }
        }
        (resultMsg.obj as WebView.WebViewTransport).webView = popup
        resultMsg.sendToTarget()
        return true
    }

    override fun onGeolocationPermissionsHidePrompt() {
        super.onGeolocationPermissionsHidePrompt()
    }

    override fun onGeolocationPermissionsShowPrompt(
        origin: String?,
        callback: GeolocationPermissions.Callback
    ) {
        // Denies access and does not keep the decision, so the prompt can come again.
        callback.invoke(origin, false, false)
        super.onGeolocationPermissionsShowPrompt(origin, callback)
    }

    override fun onJsPrompt(
        view: WebView?,
        url: String?,
        message: String?,
        defaultValue: String?,
        result: JsPromptResult?
    ): Boolean {
        // A null message or one without the prefix goes to the default handling.
        if (message?.startsWith("__native_command=>") ?: return super.onJsPrompt(
                view, url, message, defaultValue, result
            )
        ) {
            // 18 is the length of the "__native_command=>" prefix; the rest is the JSON protocol.
            val protocol = message.substring(18)
            LogHelper.logDebug("onJsPrompt: protocol > $protocol", "JXN")
            try {
                val result = JSONObject(protocol)
                val command = result.optString("command")
                if (command == "request") {
                    // 栈模块
                    val request = JSONObject(result.optString("request"))
                    val model = request.optString("model")
                    if (model == "stack") {
                        val action = request.optString("action")
                        when (action) {
                            "backable" -> {
                                // A missing "enable" means false for backable and true for
                                // closeable, matching the activity's field defaults.
                                onBackEnableAction(request.optBoolean("enable", false))
                            }
                            "close" -> {
                                onCloseAction()
                            }
                            "closeable" -> {
                                onCloseEnableAction(request.optBoolean("enable", true))
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Parse errors are only printed; the bridge still gets the protocol and the prompt
                // is still confirmed.
                e.printStackTrace()
            }
            (view as? IxrotorWebView)?.jsNativeBridge?.executeProtocol(protocol)
            // Confirming ends the script's prompt() call, and returning true prevents the default
            // dialog.
            result?.confirm()
            return true
        }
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
        // Android 6.0 以下根据标题判断网页是否加载出错
        if (Build.VERSION.SDK_INT < 23) {
            when {
                title.contains("404") ||
                        title.contains("500") ||
                        title.contains("Error") ||
                        title.contains("找不到网页") ||
                        title.contains("网页无法打开") -> {
                    view?.let { listener?.onError(it) }
                }
            }
        }
        listener?.onTitle(title)
    }

    override fun onShowFileChooser(
        view: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        // Returning true takes on the request; the listener must answer filePathCallback.
        listener?.openFileChooser(filePathCallback, fileChooserParams)
        return true
    }

    /**
     * These do nothing by default; subclasses such as the activity's client override them.
     */
    override fun onBackEnableAction(enable: Boolean) {

    }

    override fun onCloseAction() {

    }

    override fun onCloseEnableAction(enable: Boolean) {

    }

}
