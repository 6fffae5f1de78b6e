/*
 * Creates one hidden web view that loads a fixed URL ahead of time, then destroys it on request.
 * The preload and release steps are both posted to the main looper, so they run there in the order
 * they were called. The web view client calls `release` through the shared handler and
 * `releaseTask` after the page finishes or fails.
 */
package com.cyvarix.taoliapp.feat.web.preload

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.cyvarix.taoliapp.feat.web.IxrotorWebView

class WebViewPreLoader(private val context: Context, internal val url: String) {

    companion object {
        const val TAG: String = "WebViewPreLoader"
        private const val DEFAULT_RELEASE_DELAY_MS = 2_000L
    }

    private var preloadedWebView: IxrotorWebView? = null
    internal val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single instance is kept so that `removeCallbacks` in the client can cancel the task it
     * posted earlier.
     */
    internal val releaseTask = ReleaseTask()

    fun preload() {
        mainHandler.post {
            // A repeated `preload` call is ignored while a web view is still held, so there is
            // never more than one.
            if (preloadedWebView != null) {
                return@post
            }
            val webView = IxrotorWebView(context)
            webView.webViewClient = PreloadWebViewClient(this)
            preloadedWebView = webView
            JSHookAop.loadUrl(webView, url)
            webView.loadUrl(url)
        }
    }

    fun release() {
        // Because this is posted after any pending `preload`, a release right after a preload
        // still destroys the new view; with nothing held, it does nothing.
        mainHandler.post {
            preloadedWebView?.also {
                it.destroy()
                preloadedWebView = null
            }
        }
    }

    /**
     * Being an inner class lets the task reach this preloader's `release`.
     */
    inner class ReleaseTask : Runnable {
        override fun run() {
            release()
        }
    }
}
