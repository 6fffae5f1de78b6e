/*
 * Configures an X5 web view for H5 pages that talk to native code. The init block applies zoom,
 * JS, storage and file-access settings, turns off multiple windows, installs a download listener,
 * registers a JsBridgeImpl under the name "jxn" and sets the web view client. The view is also the
 * bridge's JsExecutor, so script sent from native runs through loadUrl. One listener is shared by
 * the web view client and the chrome client through the ixrotorListener setter, and destroy tears
 * everything down in a fixed order.
 */
package com.cyvarix.taoliapp.feat.web.x5

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.cyvarix.taoliapp.feat.web.R
import com.cyvarix.taoliapp.fx.common.util.Base64ImageUtils
import com.cyvarix.taoliapp.fx.common.util.getStringResource
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.showToastMessageLong
import com.tencent.smtt.sdk.DownloadListener
import com.tencent.smtt.sdk.WebView
import bridge.JsBridge
import bridge.JsBridgeImpl
import bridge.JsExecutor

/**
 * 支持 H5 到 Native 通信的 WebView
 */
@SuppressLint("SetJavaScriptEnabled")
class X5WebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
  WebView(context, attrs),
  JsExecutor {

  private val tag = "X5WebView"

  /**
   * Created eagerly, installed in init and set to null in destroy.
   */
  private var ixrotorClient : X5WebViewClient? = X5WebViewClient()
  var ixrotorChromeClient : X5WebChromeClient? = null
  var ixrotorListener: X5WebListener? = null
    set(value) {
      ixrotorClient?.listener = value
      ixrotorChromeClient?.listener = value
      field = value
    }

  val jsNativeBridge: JsBridge

  init {
    updateSettings()

    setWebDataSavable()
    closeWebMultipleWindows()
    setupDownloadListener()

    // The bridge gets this view as its executor and is exposed to page script as "jxn".
    jsNativeBridge = JsBridgeImpl(this)
    addJavascriptInterface(jsNativeBridge, "jxn")

    setWebViewClient(ixrotorClient!!)
  }

  private fun closeWebMultipleWindows() {
    settings.setSupportMultipleWindows(false)
    settings.javaScriptCanOpenWindowsAutomatically = true
  }

  private fun setWebDataSavable() {
    settings.domStorageEnabled = true
    settings.databaseEnabled = true
    try {
      // The app-cache setters are invoked by reflection only below API 33 (TIRAMISU). Any
      // Throwable, such as a missing method, is swallowed, and the settings stay as they were.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        val cls = com.tencent.smtt.sdk.WebSettings::class.java
        val setAppCache = cls.getDeclaredMethod("setAppCacheEnabled", Boolean::class.java)
        setAppCache.isAccessible = true
        setAppCache.invoke(settings, true)
        val path = context.applicationContext.cacheDir.absolutePath
        val setAppCachePath = cls.getDeclaredMethod("setAppCachePath", String::class.java)
        setAppCachePath.isAccessible = true
        setAppCachePath.invoke(settings, path)
      }
    } catch (e: Throwable) {
    }
  }

  private fun setupDownloadListener() {
    this.setDownloadListener(object : DownloadListener {
      override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        when {
          // Only base64 PNG URLs are handled: they are passed to saveImage, with a success toast
          // when a non-empty path comes back and a failure toast otherwise. Every other download
          // is only logged.
          Base64ImageUtils.isBase64Png(url) -> {
            val savedPath = Base64ImageUtils.saveImage(url)
            if (savedPath.isNullOrEmpty()) {
              R.string.save_fail.getStringResource().showToastMessageLong()
            } else {
              R.string.save_success.getStringResource().showToastMessageLong()
            }
          }
          else -> {
            logDebug("onDownloadStart: download $url but not support yet", tag)
          }
        }
      }
    })
  }

  private fun updateSettings() {
    settings.apply {
      setSupportZoom(true)
      loadWithOverviewMode = true
      useWideViewPort = true
      defaultTextEncodingName = "utf-8"
      loadsImagesAutomatically = true
      javaScriptEnabled = true
      allowFileAccess = true
      mediaPlaybackRequiresUserGesture = false
    }
  }

  override fun loadUrl(url: String) {
    // The chrome client is made lazily on the first load, carrying the current listener, unless
    // setChromeClient already supplied one.
    if (ixrotorChromeClient == null) {
      ixrotorChromeClient = X5WebChromeClient(listener = ixrotorListener)
      setWebChromeClient(ixrotorChromeClient)
    }
    super.loadUrl(url)
  }

  override fun destroy() {
    // The bridge is torn down first. The view is then detached from its parent, so it leaves the
    // hierarchy before its history and page are cleared.
    jsNativeBridge.onDestroy()

    (parent as ViewGroup?)?.removeView(this)
    clearHistory()

    // 页面不再被应用使用，释放掉资源
    JSHookAop.loadUrl(this, "about:blank")
    loadUrl("about:blank")
    stopLoading()

    // The setter clears the listener on both clients before their references are dropped.
    ixrotorListener = null
    ixrotorClient?.listener = null
    ixrotorClient = null

    ixrotorChromeClient = null
    ixrotorChromeClient = null

    super.destroy()
  }

  override fun executeJs(js: String) {
    JSHookAop.loadUrl(this, js)
    // The script is passed to loadUrl unchanged, so it goes through the same override and hook as
    // a page URL.
    loadUrl(js)
  }
}
