/*
 * Shows a web page inside an activity. On creation it works out the URL and title, loads the page
 * into the binding's web layout, and connects the page's title, back, close and close-request
 * callbacks back to the activity. The chrome client changes `backable` and `closeable`, and
 * onBackPressed reads them to choose between going back in the web history, closing, or ignoring
 * the press. Lifecycle events are passed to the layout and also to the page as JS requests.
 * Activity results go first to the plugin set through setFocusPlugin, then to the layout.
 */
package com.cyvarix.taoliapp.feat.web

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.blankj.utilcode.util.BarUtils
import com.cyvarix.taoliapp.feat.router.injectByRouter
import com.cyvarix.taoliapp.feat.web.databinding.ActivityWebBinding
import com.cyvarix.taoliapp.fx.common.util.LifecycleWrapper
import com.cyvarix.taoliapp.fx.common.util.logd
import bridge.PluginHost
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import app.robot.NativePlugin
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.fx.ux.Ux

private const val TAG = "WebActivity"

open class WebActivity : WrapperActivity2<ActivityWebBinding>(), PluginHost {

    /**
     * Filled from the intent's "url" extra by injectByRouter. It is used only when injectUrl
     * returns blank.
     */
    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    /**
     * Starts true and is changed only by the page through onCloseEnableAction. While it is false,
     * a back press with no web history to go back to is dropped.
     */
    var closeable: Boolean = true
    /**
     * Starts false, so a back press never walks the web history until the page enables it.
     */
    var backable: Boolean = false
    /**
     * Holds the last plugin passed to setFocusPlugin. It gets the first chance to handle activity
     * results.
     */
    private var nativePlugin: NativePlugin? = null

    override val bindingInflater: (LayoutInflater) -> ActivityWebBinding
        get() = ActivityWebBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitleLeftIconToClose()
        // Must run before the reads below, because it fills url and title from the intent. A blank
        // injectUrl then falls back to it.
        injectByRouter()
        (injectUrl().ifBlank { this.url }.ifBlank { null })?.let {
            "loadUrl: $it".logd(TAG)
            // Runs only when a URL exists. If injectUrl and url are both blank or whitespace,
            // ifBlank yields null and the activity finishes instead.
            binding.ixrotorWebLayout.loadUrl(it)
        } ?: finish()
        (injectTitle().ifBlank { this.title }.ifBlank { null })?.let {
            // Skipped when both title sources are blank, leaving the title bar unchanged until the
            // page reports a title.
            setTitleBarTitle(it)
        }
        // Each title the page reports replaces the current title bar text, overriding the injected
        // one.
        binding.ixrotorWebLayout.ixrotorWebTitleListener = (object : IxrotorWebTitleListener{
            override fun onTitle(title: String) {
                this@WebActivity.setTitleBarTitle(title)
            }
        })
        binding.ixrotorWebLayout.setChromeClient(object : IxrotorWebChromeClient(){
            override fun onBackEnableAction(enable: Boolean) {
                this@WebActivity.backable = enable
            }

            override fun onCloseEnableAction(enable: Boolean) {
                this@WebActivity.closeable = enable
            }

            override fun onCloseAction() {
                this@WebActivity.finish()
            }
        })
        binding.ixrotorWebLayout.setWebHost(this)
        // Sends resume and pause to the page as JS requests. The onResume and onPause overrides
        // below only call the layout's own lifecycle methods.
        LifecycleWrapper.addObserver2(this, object : DefaultLifecycleObserver{
            override fun onResume(owner: LifecycleOwner) {
                binding.ixrotorWebLayout.requestJs(JsRequest.JsLifecycleResume())
            }

            override fun onPause(owner: LifecycleOwner) {
                binding.ixrotorWebLayout.requestJs(JsRequest.JsLifecyclePause())
            }
        })
    }

    protected open fun injectUrl(): String {
        return ""
    }

    protected open fun injectTitle(): String {
        return ""
    }

    override fun onResume() {
        binding.ixrotorWebLayout.onResume()
        super.onResume()
    }

    override fun onPause() {
        binding.ixrotorWebLayout.onPause()
        super.onPause()
    }

    override fun switchContentFullscreen(fullscreen: Boolean) {
        super.switchContentFullscreen(fullscreen)
        // 全屏时 web 顶部不再留出标题栏和状态栏的高度
        val layoutParams = binding.ixrotorWebLayout.layoutParams as FrameLayout.LayoutParams
        // Out of fullscreen, the page sits below both bars. For example, a 48 title bar plus a 24
        // status bar gives a top margin of 72.
        layoutParams.topMargin = if (fullscreen) {
            0
        } else {
            Ux.titleBarHeight + BarUtils.getStatusBarHeight()
        }
        binding.ixrotorWebLayout.layoutParams = layoutParams
    }

    override fun showTitleBar() {
        super.showTitleBar()
        // The page's progress indicator is shown or hidden together with the title bar.
        binding.ixrotorWebLayout.isProgressIndicatorVisible = true
    }

    override fun hideTitleBar() {
        super.hideTitleBar()
        binding.ixrotorWebLayout.isProgressIndicatorVisible = false
    }

    override fun setFocusPlugin(plugin: NativePlugin) {
        this.nativePlugin = plugin
    }

    override fun onBackPressed() {
        // Both conditions must hold. If ixrotorWebView is null, `== true` fails and the press is
        // treated as having no history.
        val canGoBack = backable && binding.ixrotorWebLayout.ixrotorWebView?.canGoBack() == true
        if(canGoBack){
            binding.ixrotorWebLayout.ixrotorWebView?.goBack()
        } else {
            if (closeable) {
                super.onBackPressed()
            } else {
                "onBackPressed: closeable is false, ignore".logd(TAG)
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Short-circuits, so the layout is asked only if the plugin did not consume the result.
        // super runs only when neither of them claims it.
        if (nativePlugin?.notifyJs(requestCode, resultCode, data) == true || binding.ixrotorWebLayout.notifyJs(requestCode, resultCode, data)) {
            // no-op
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun finish() {
        // Sent before super.finish, so the page is told even when finishing comes from
        // onCloseAction or a missing URL.
        binding.ixrotorWebLayout.requestJs(JsRequest.JsStackClose())
        super.finish()
    }

    override fun onDestroy() {
        binding.ixrotorWebLayout.onDestroy()
        super.onDestroy()
    }
}
