/*
 * Hosts a custom WebView with a stateful container and a linear progress bar inflated from a
 * layout, and turns the WebView's page events into UI changes. The init block inflates the layout
 * and reads the content-fill attribute. It then installs one listener on the WebView that updates
 * or hides the progress bar, shows the error state, and forwards titles and file-chooser requests
 * to the two public listeners. The other methods forward loading, lifecycle and JS bridge calls to
 * the WebView, and each becomes a no-op when the WebView was not found.
 */
package com.cyvarix.taoliapp.feat.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import bridge.PluginHost
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import com.cyvarix.taoliapp.fx.common.util.decodeBase64Value
import com.cyvarix.taoliapp.fx.common.util.logi
import com.cyvarix.taoliapp.fx.widget.stateful.StatefulView
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class IxrotorWebLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    // Constants
    private val tag = "IxrotorWebLayout"

    // Views
    val statefulView: StatefulView? by lazy { findViewById(R.id.ixrotorWebStateful) }
    val ixrotorWebView: IxrotorWebView? by lazy { findViewById(R.id.ixrotorWebView) }
    /**
     * Non-null asserted, unlike the other two views, so reading it after inflation failed, or in
     * edit mode, throws instead of doing nothing.
     */
    private val progressIndicator: LinearProgressIndicator by lazy { findViewById<LinearProgressIndicator>(R.id.ixrotorWebProgressInd)!! }

    // Other
    /** Listener for file upload */
    var ixrotorWebFileListener: IxrotorWebFileListener? = null

    /** Listener for web page title*/
    var ixrotorWebTitleListener: IxrotorWebTitleListener? = null

    /**
     * The switch to display the web progress indicator
     * */
    var isProgressIndicatorVisible = true

    /**
     * 当webview的内容是html5的h的高度时，就不能是wrap_content了，需要设置一个弹簧，撑起来
     * */
    private var isContentFill = true

    init {
        try {
            // Skipped in layout previews, which leaves the layout empty there; any exception
            // during setup is caught below and only logged, so construction still completes.
            if (!isInEditMode) {
                IxrotorWebWorkaround.fixFirstCreate(this.context)
                LayoutInflater.from(context).inflate(R.layout.ixrotor_web_layout, this)
                // Without attributes the typed array is null and isContentFill falls back to true,
                // which keeps the WebView height from the XML.
                val typedArray = attrs?.let {
                    context.theme.obtainStyledAttributes(
                        it, R.styleable.IxrotorWebLayout, defStyleAttr, 0
                    )
                }
                isContentFill = typedArray?.getBoolean(
                    R.styleable.IxrotorWebLayout_ftw_isContentFill, true
                ) ?: true
                typedArray?.recycle()
                ixrotorWebView?.apply {
                    // When not filling, the WebView height becomes wrap_content so it sizes to the
                    // page; the params are reassigned so the change triggers a new layout.
                    if (!isContentFill) {
                        val layoutParams = this.layoutParams
                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                        this.layoutParams = layoutParams
                    }
                    ixrotorListener = (object : IxrotorWebListener {
                        override fun onError(view: WebView) {
                            // The failed page is swapped for about:blank, with the analytics hook
                            // called on the same URL first, and then the error state is shown over
                            // it.
                            JSHookAop.loadUrl(view, "about:blank")
                            view.loadUrl("about:blank")
                            statefulView?.errorStateful?.show()
                            progressIndicator.isInvisible = true
                        }

                        override fun onPageFinished(view: WebView, url: String?) {
                            progressIndicator.isInvisible = true
                            if (!isContentFill) {
                                // Posted so it runs after the current layout pass; measure(0, 0)
                                // passes UNSPECIFIED specs, which lets a wrap_content WebView
                                // re-measure to the loaded content, and the heights are logged
                                // before and after.
                                view.post {
                                    "onPageFinished#before: height=${view.height} vs measuredHeight=${view.measuredHeight}"
                                        .logi(this@IxrotorWebLayout.tag)
                                    view.measure(0, 0)
                                    "onPageFinished#after: height=${view.height} vs measuredHeight=${view.measuredHeight}"
                                        .logi(this@IxrotorWebLayout.tag)
                                }
                            }
                        }

                        override fun onProgress(progress: Int) {
                            // Runs on the view tree's lifecycle scope, so nothing happens when no
                            // lifecycle owner is attached. For example, progress 40 sets the bar
                            // to 40 and shows it at once if isProgressIndicatorVisible. Progress
                            // 100 with the bar at 60 sets it to 100, waits 300 ms so the full bar
                            // is seen, then hides it. A further 100 with the bar already at 100
                            // hides it immediately.
                            this@IxrotorWebLayout.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                                if (progressIndicator.progress >= 100 && progress >= 100) {
                                    progressIndicator.isInvisible = true
                                } else {
                                    progressIndicator.progress = progress
                                    delay(if (progress < 100) 0L else 300L)
                                    val canVisible = isProgressIndicatorVisible && progress < 100
                                    progressIndicator.isInvisible = !canVisible
                                }
                            }
                        }

                        override fun onTitle(title: String) {
                            ixrotorWebTitleListener?.onTitle(title)
                        }

                        override fun openFileChooser(
                            filePathCallback: ValueCallback<Array<Uri>>,
                            fileChooserParams: WebChromeClient.FileChooserParams,
                        ) {
                            ixrotorWebFileListener?.openFileChooser(filePathCallback, fileChooserParams)
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.message?.contains("webview")
            "init error: ${e.stackTraceToString()}".logi(tag)
        }
    }

    // Functions
    fun loadHtmlStr(htmlStr: String) {
        ixrotorWebView?.loadHtmlStr(htmlStr)
    }

    fun loadUrl(url: String) {
        // Hides the bar up front; onProgress shows it again once loading reports progress below
        // 100.
        progressIndicator.isInvisible = true
        ixrotorWebView?.apply {
            // The argument goes through decodeBase64Value, and only the result is loaded, first by
            // the analytics hook and then by the WebView.
            val decodeMessage = url.decodeBase64Value()
            JSHookAop.loadUrl(this, decodeMessage)
            this.loadUrl(decodeMessage)
        }
    }

    fun setChromeClient(chromeClient: IxrotorWebChromeClient) {
        ixrotorWebView?.apply {
            // The listener is copied onto the new client before it is installed, so page events
            // keep reaching this layout; once a client is set, IxrotorWebView.loadUrl no longer
            // creates its own default chrome client.
            chromeClient.listener = ixrotorListener
            ixrotorChromeClient = chromeClient
            webChromeClient = chromeClient
        }
    }

    fun onDestroy() {
        // Call once when the host is finished; the WebView detaches itself from this layout and
        // releases its bridge and clients.
        ixrotorWebView?.destroy()
    }

    fun onPause() {
        ixrotorWebView?.onPause()
        // The JS bridge follows the host's pause and resume together with the WebView.
        ixrotorWebView?.jsNativeBridge?.onPause()
    }

    fun onResume() {
        ixrotorWebView?.onResume()
        ixrotorWebView?.jsNativeBridge?.onResume()
    }

    fun setWebHost(host: PluginHost) {
        ixrotorWebView?.jsNativeBridge?.attachHost(host)
    }

    fun requestJs(jsRequest: JsRequest) {
        ixrotorWebView?.jsNativeBridge?.handleJsRequest(jsRequest)
    }

    @SuppressLint("JavascriptInterface")
    fun addJavascriptInterface(obj: Any, name: String) {
        ixrotorWebView?.addJavascriptInterface(obj, name)
    }

    fun setTransparent() {
        ixrotorWebView?.setBackgroundColor(Color.TRANSPARENT)
    }

    fun  notifyJs(requestCode: Int, resultCode: Int, data: Intent?) : Boolean{
        // Returns false when the WebView or bridge is missing, and also when the bridge does not
        // report the result as handled.
        return ixrotorWebView?.jsNativeBridge?.onActivityResult(requestCode, resultCode, data) == true
    }

    fun mockJsRequest(model: String, action: String, payload: String? = null) {
        // The request id uses the current time in milliseconds, so two mocks in the same
        // millisecond share an id.
        ixrotorWebView?.jsNativeBridge?.onRequest(model, action, payload, "native-mock-${System.currentTimeMillis()}")
    }
}
