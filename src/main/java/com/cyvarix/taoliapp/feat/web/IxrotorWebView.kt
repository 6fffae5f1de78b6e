/*
 * Configures a WebView for JavaScript pages with a native bridge. The init block applies settings,
 * storage, window and download handling, then creates the bridge with this view as its JS
 * executor, exposes it to page scripts as jxn and installs the page client. One listener is shared
 * by the page client and the chrome client, and the property setter keeps the two in step. URL
 * loads and script execution go through the overridden loadUrl, which adds a default chrome client
 * on first use, and destroy tears down the bridge, clients and page before the platform release.
 */
package com.cyvarix.taoliapp.feat.web

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.webkit.WebView
import bridge.JsBridge
import bridge.JsBridgeImpl
import bridge.JsExecutor
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.cyvarix.taoliapp.fx.common.util.Base64ImageUtils
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong

@SuppressLint("SetJavaScriptEnabled")
/**
 * The custom WebView, supporting the JSB. Open to external modification and adjustment of the page parameters.
 *
 * 自定义WebView，支持JSB,
 * 可对外使用，可设置并调整页面的各种参数
 * */
class IxrotorWebView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    WebView(context, attr), JsExecutor {
    private val tag = "IxrotorWebView"
    var ixrotorListener: IxrotorWebListener? = null
        set(value) {
            ixrotorClient?.listener = value
            ixrotorChromeClient?.listener = value
            field = value
        }
    private var ixrotorClient: IxrotorWebViewClient? = IxrotorWebViewClient()
    var ixrotorChromeClient: IxrotorWebChromeClient? = null
    val jsNativeBridge: JsBridge

    init {
        updateSettings()
        setWebDataSavable()
        closeWebMultipleWindows()
        setupDownloadListener()
        // Created after the settings so JavaScript is already enabled; this view is passed in as
        // the executor the bridge uses to run scripts.
        jsNativeBridge = JsBridgeImpl(this)
        addJavascriptInterface(jsNativeBridge, "jxn")
        // The client is built at declaration, so the listener setter can already reach it before
        // any page loads.
        setWebViewClient(ixrotorClient!!)
    }

    /***
     * 禁止弹窗
     */
    private fun closeWebMultipleWindows() {
        // 同样windows.open()打开一个新网页是否开启一个新的webview负责加载，这里不支持
        settings.setSupportMultipleWindows(false)
        settings.setJavaScriptCanOpenWindowsAutomatically(true)
    }

    /***
     * 打开数据存储,缓存
     */
    private fun setWebDataSavable() {
        settings.domStorageEnabled = true
        settings.databaseEnabled = true

        // Enable the app cache by reflection below API 33
        try {
            // The app-cache setters were removed from WebSettings in API 33, so they are looked up
            // by reflection only below it; any failure is swallowed, and the DOM storage and
            // database settings above stay in effect.
            if (Build.VERSION.SDK_INT < 33) {
                val webSettingsClass = Class.forName("android.webkit.WebSettings")
                val setAppCacheEnabledMethod =
                    webSettingsClass.getDeclaredMethod("setAppCacheEnabled", Boolean::class.java)
                setAppCacheEnabledMethod.isAccessible = true
                // setAppCacheEnabled
                setAppCacheEnabledMethod.invoke(settings, true)

                val appCacheCachePath = context.applicationContext.cacheDir.absolutePath
                val setAppCachePathMethod = webSettingsClass.getDeclaredMethod("setAppCachePath", String::class.java)
                setAppCachePathMethod.isAccessible = true
                // setAppCachePath
                setAppCachePathMethod.invoke(settings, appCacheCachePath)
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * 处理下载的监听，
     * 主要是处理html的png转换成bitmap的png
     * */
    private fun setupDownloadListener() {
        // Only base64 PNG data URLs are handled: the image is saved, and a toast reports failure
        // when saveImage returns null or empty. Any other download is only logged.
        setDownloadListener { url, _, _, _, _ ->
            if (Base64ImageUtils.isBase64Png(url)) {
                val saveImage = Base64ImageUtils.saveImage(url)
                if (saveImage.isNullOrEmpty()) {
                    R.string.save_fail.getStringResource().showToastMessageLong()
                } else {
                    R.string.save_success.getStringResource().showToastMessageLong()
                }
            } else {
                "onDownloadStart: download $url but not support yet".logd("IxrotorWebView")
            }
        }
    }

    private fun updateSettings() {
        // 是否可以缩放
        settings.setSupportZoom(true)

        // 是否以概览模式加载页面，当页面宽度大于WebView宽度时，缩放至屏幕的大小。
        settings.loadWithOverviewMode = true

        // 是否应启用js脚本中的“viewport”HTML元标记或当前的WebView是否使用概述内容模式。如果为true，html中metal的设置才会有效果，否则以实际尺寸（图片等）显示
        settings.useWideViewPort = true

        settings.defaultTextEncodingName = "utf-8" //Set Character Encoding
        settings.loadsImagesAutomatically = true  //Loading images automatically is set to be true

        // Enable JavaScript
        settings.javaScriptEnabled = true

        //允许本地访问文件
        settings.allowFileAccess = true

        //自动播放音乐（无需用户点击页面）
        settings.mediaPlaybackRequiresUserGesture = false
    }

    override fun destroy() {
        // The bridge is shut down first, then the view leaves its parent and is blanked, and only
        // after that are the listener and clients dropped and the platform WebView released.
        jsNativeBridge.onDestroy()
        if (parent != null) (parent as ViewGroup).removeView(this)

        clearHistory()
        JSHookAop.loadUrl(this, "about:blank")
        loadUrl("about:blank")
        stopLoading()
        ixrotorListener = null
        ixrotorClient?.listener = null
        ixrotorClient = null
        ixrotorChromeClient = null
        ixrotorChromeClient = null
        super.destroy()
    }

    override fun loadUrl(url: String) {
        // A default chrome client bound to the current listener is created lazily on the first
        // load, unless one was set earlier, for example through IxrotorWebLayout.setChromeClient.
        if (ixrotorChromeClient == null) {
            ixrotorChromeClient = IxrotorWebChromeClient(ixrotorListener)
            webChromeClient = ixrotorChromeClient
        }
        super.loadUrl(url)
        "loadUrl: $url".logd(tag)
    }

    override fun executeJs(js: String) {
        JSHookAop.loadUrl(this, js)
        // The script string goes through the overridden loadUrl, so it gets the same lazy chrome
        // client setup and logging as a page load.
        loadUrl(js)
    }

    fun loadHtmlStr(htmlStr: String) {
        // Loaded as UTF-8 HTML with null base and history URLs; the analytics hook receives the
        // same arguments first.
        JSHookAop.loadDataWithBaseURL(this, null, htmlStr, "text/html", "utf-8", null)
        loadDataWithBaseURL(null, htmlStr, "text/html", "utf-8", null)
    }
}
