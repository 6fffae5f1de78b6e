/*
 * Passes page-finished and main-frame error events on to an optional listener, which may be
 * swapped at any time, and decides for each navigation whether the WebView loads it or an outside
 * app gets it.
 */
package com.cyvarix.taoliapp.feat.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.cyvarix.taoliapp.fx.common.util.isHttpUrl

/**
 * The WebViewClient of [IxrotorWebView]: reports page end and main-frame errors to [listener],
 * loads http(s) links in place and hands other schemes (tel:, market:, ...) to the system.
 */
class IxrotorWebViewClient(var listener: IxrotorWebListener? = null) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        listener?.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        // Failed images, scripts or frames of a page are not reported, so one failed asset does
        // not mark the whole page as failed.
        if (request.isForMainFrame) listener?.onError(view)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url.toString()
        if (url.isHttpUrl()) return false
        return try {
            val action = if (url.startsWith("tel:")) Intent.ACTION_DIAL else Intent.ACTION_VIEW
            // view.context need not be an Activity, and starting an activity from any other
            // context requires NEW_TASK.
            view.context.startActivity(Intent(action, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } catch (e: Exception) {
            // An ActivityNotFoundException, thrown when no app takes the scheme, lands here, and
            // false then lets the WebView go on with the link itself.
            false
        }
    }
}
