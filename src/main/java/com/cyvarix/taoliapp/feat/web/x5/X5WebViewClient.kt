/*
 * Web view client that keeps http URLs inside the same view and hands every other scheme to the
 * system as an Intent, while its error callbacks only call super.
 */
package com.cyvarix.taoliapp.feat.web.x5

import android.content.Intent
import android.net.Uri
import com.cyvarix.taoliapp.fx.common.util.isHttpUrl
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * @param listener 事件监听
 */
class X5WebViewClient(var listener: X5WebListener? = null) : WebViewClient() {

  @Deprecated("Deprecated in Java")
  override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
    super.onReceivedError(view, errorCode, description, failingUrl)
  }

  override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
    super.onReceivedHttpError(view, request, errorResponse)
  }

  @Deprecated("Deprecated in Java")
  override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
    // Returning true tells the engine that the view has already loaded the URL itself.
    return if (url.isHttpUrl()) {
      view.loadUrl(url)
      true
    } else {
      try {
        // tel: opens the dialer rather than placing a call. Any other scheme, for example mailto:,
        // goes out as ACTION_VIEW.
        val intent = if (url.startsWith("tel:")) {
          Intent(Intent.ACTION_DIAL, Uri.parse(url))
        } else {
          Intent(Intent.ACTION_VIEW, Uri.parse(url))
        }
        // NEW_TASK lets the start work from the view's context even when that context is not an
        // Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        view.context.startActivity(intent)
        true
      } catch (e: Exception) {
        e.printStackTrace()
        false
      }
    }
  }

  override fun onReceivedError(
    view: WebView?,
    request: WebResourceRequest?,
    error: WebResourceError?
  ) {
    super.onReceivedError(view, request, error)
  }
}
