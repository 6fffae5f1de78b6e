/*
 * Wraps an X5 web view in a FrameLayout inflated from a layout, together with a stateful container
 * and a linear progress bar. The constructor reads the content-fill attribute. It then installs
 * one X5WebListener on the web view. That listener drives the progress bar, forwards titles and
 * file-chooser requests to the optional listeners, re-measures wrap-content pages and shows the
 * error state on failure. Public methods delegate to the web view and its JS bridge, and host
 * screens forward onPause, onResume and onDestroy to it.
 */
package com.cyvarix.taoliapp.feat.web.x5

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.cyvarix.taoliapp.feat.web.R
import com.cyvarix.taoliapp.feat.web.IxrotorWebTitleListener
import com.cyvarix.taoliapp.feat.web.IxrotorWebWorkaround
import com.cyvarix.taoliapp.fx.common.util.decodeBase64Value
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import bridge.PluginHost
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest

class X5WebLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
  FrameLayout(context, attrs, defStyle) {
  private val tag = "X5WebLayout"

  /**
   * These lazy lookups only work after the inflate in init. In edit mode nothing is inflated, so
   * touching them there would throw on the !!.
   */
  private val statefulView: StatefulView by lazy { findViewById<StatefulView>(R.id.ixrotorWebStateful)!! }
  val x5WebView: X5WebView by lazy { findViewById<X5WebView>(R.id.x5WebView)!! }

  /**
   * 是否展示页面加载进度可视化
   * 默认为 true: 展示
   */
  var isProgressIndicatorVisible: Boolean = true

  private val progressIndicator: LinearProgressIndicator by lazy {
    findViewById<LinearProgressIndicator>(R.id.ixrotorWebProgressInd)!!
  }

  var ixrotorWebTitleListener: IxrotorWebTitleListener? = null
  var x5WebFileListener: X5WebFileListener? = null

  /**
   * Read from the ftw_isContentFill attribute, default true. False makes the web view wrap its
   * content height instead of filling.
   */
  private var isContentFill: Boolean = true

  init {
    if (!isInEditMode) {
      // Runs before inflating, so the workaround happens before the X5WebView in the layout is
      // constructed.
      IxrotorWebWorkaround.fixFirstCreate(this.context)

      LayoutInflater.from(context).inflate(R.layout.ixrotor_web_x5_layout, this)

      if (attrs != null) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.X5WebLayout, defStyle, 0)

        if (typedArray != null) {
          isContentFill = typedArray.getBoolean(R.styleable.X5WebLayout_ftw_isContentFill, true)
          typedArray.recycle()
        }
      }

      // Reassigning layoutParams, rather than only mutating them, makes the view request a new
      // layout.
      if (!isContentFill) {
        x5WebView.layoutParams = x5WebView.layoutParams.apply {
          height = LayoutParams.WRAP_CONTENT
        }
      }

      // This is set before any chrome client exists, so the X5WebView setter hands it only to the
      // web view client. setChromeClient and X5WebView.loadUrl pass it on to chrome clients later.
      x5WebView.ixrotorListener = object : X5WebListener {
        override fun onProgress(newProgress: Int) {
          // Runs on the view tree owner's lifecycle scope. If no owner is attached yet, the update
          // is dropped.
          findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            // Skips repeats once the bar is at 100; for example, another 100 arriving then does
            // nothing. With 60 then 100, the bar is set to 100, waits 300 ms and is hidden. A
            // value below 100 shows at once unless isProgressIndicatorVisible is false.
            if (progressIndicator.progress < 100 || newProgress < 100) {
              progressIndicator.setProgress(newProgress)
              // 进度完成时稍作停留再隐藏
              delay(if (newProgress < 100) 0L else 300L)
              progressIndicator.visibility = if (isProgressIndicatorVisible && newProgress < 100) VISIBLE else INVISIBLE
            }
          }
        }

        override fun onTitle(title: String) {
          ixrotorWebTitleListener?.onTitle(title)
        }

        override fun onPageFinished(view: WebView, url: String?) {
          if (!isContentFill) {
            view.post {
              logInfo("onPageFinished#before: height=${view.height} vs measuredHeight=${view.measuredHeight}", tag)
              // Posted so it runs after the current layout pass. measure(0, 0) passes UNSPECIFIED
              // specs so the view reports its full content height, which is logged before and
              // after.
              view.measure(0, 0)
              logInfo("onPageFinished#after: height=${view.height} vs measuredHeight=${view.measuredHeight}", tag)
            }
          }
        }

        override fun onError(view: WebView) {
          // Replaces the failed page with a blank one before showing the error state.
          JSHookAop.loadUrl(view, "about:blank")
          view.loadUrl("about:blank")
          statefulView.errorStateful?.show()
        }

        override fun openFileChooser(
          filePathCallback: ValueCallback<Array<Uri?>>,
          fileChooserParams: WebChromeClient.FileChooserParams
        ) {
          x5WebFileListener?.openFileChooser(filePathCallback, fileChooserParams)
        }
      }
    }
  }

  fun loadUrl(url: String) {
    // The given string goes through decodeBase64Value first, and that result is what gets loaded.
    val realUrl = url.decodeBase64Value()
    JSHookAop.loadUrl(x5WebView, realUrl)
    x5WebView.loadUrl(realUrl)
  }

  fun setChromeClient(chromeClient: X5WebChromeClient) {
    // The listener set in init only reached clients present at that time, so it is copied into the
    // new client before the client is installed.
    chromeClient.listener = x5WebView.ixrotorListener
    x5WebView.ixrotorChromeClient = chromeClient
    x5WebView.setWebChromeClient(chromeClient)
  }

  @SuppressLint("JavascriptInterface")
  fun addJavascriptInterface(obj: Any, name: String) {
    x5WebView.addJavascriptInterface(obj, name)
  }

  fun setWebHost(host: PluginHost) {
    x5WebView.jsNativeBridge.attachHost(host)
  }

  fun requestJs(jsRequest: JsRequest) {
    x5WebView.jsNativeBridge.handleJsRequest(jsRequest)
  }

  fun notifyJs(requestCode: Int, resultCode: Int, intent: Intent?): Boolean {
    return x5WebView.jsNativeBridge.onActivityResult(requestCode, resultCode, intent)
  }

  ////////////////////////////
  //           调试         //
  ////////////////////////////

  fun mockJsRequest(model: String, action: String, data: String? = null) {
    // The request id gets a timestamp suffix so each mock call has its own id.
    x5WebView.jsNativeBridge.onRequest(model, action, data, "native-mock-${System.currentTimeMillis()}")
  }

  ////////////////////////////
  //          扩展           //
  ////////////////////////////
  //
  fun setTransparent() {
    x5WebView.setBackgroundColor(Color.TRANSPARENT)
  }

  /**
   * Delegates to X5WebView.destroy, which also detaches the view from this layout.
   */
  fun onDestroy() {
    x5WebView.destroy()
  }

  /**
   * The web view pauses before the bridge does, and onResume keeps the same order.
   */
  fun onPause() {
    x5WebView.onPause()
    x5WebView.jsNativeBridge.onPause()
  }

  fun onResume() {
    x5WebView.onResume()
    x5WebView.jsNativeBridge.onResume()
  }
}
