/*
 * Schedules the owning preloader's release two seconds after the preloaded page finishes loading
 * or reports an error, through the preloader's main-thread handler and shared release task.
 */
package com.cyvarix.taoliapp.feat.web.preload

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class PreloadWebViewClient(private val preloader: WebViewPreLoader) : WebViewClient() {

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        // Removing the pending task first keeps at most one release queued, and each later finish
        // or error event restarts the two-second countdown.
        preloader.mainHandler.removeCallbacks(preloader.releaseTask)
        preloader.mainHandler.postDelayed(preloader.releaseTask, 2_000L)
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, e: WebResourceError?) {
        super.onReceivedError(view, request, e)
        // Errors start the same countdown as a finished load, so a failed preload is still
        // destroyed.
        preloader.mainHandler.removeCallbacks(preloader.releaseTask)
        preloader.mainHandler.postDelayed(preloader.releaseTask, 2_000L)
    }

}
