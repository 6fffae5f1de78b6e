/*
 * Hosts a routed web page inside ixrotorWebLayout. onCreate picks a URL from injectUrl and then
 * the routed _url, finishing if both are blank, sets the title, and wires title, chrome-client,
 * host and lifecycle callbacks into the layout. The chrome client's callbacks set isBackEnable and
 * isCloseEnable, which onNormalBackPressed reads to choose between web history, closing, or
 * ignoring the press. Lifecycle changes and finish are forwarded to the page as JsRequest messages
 * through requestJxnJs. Title-bar show and hide and content-fullscreen switches recompute the web
 * layout's top margin, and _from picks which header views initTitle shows.
 */
package com.cyvarix.taoliapp.user.learcollect

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.cyvarix.taoliapp.feat.web.FeatWebR
import com.cyvarix.taoliapp.feat.web.IxrotorWebChromeClient
import com.cyvarix.taoliapp.feat.web.IxrotorWebTitleListener
import com.cyvarix.taoliapp.feat.web.databinding.LearingCollectIxrotorWebActivityBinding
import com.cyvarix.taoliapp.fx.common.util.LifecycleWrapper
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.decodeBase64Value
import com.cyvarix.taoliapp.fx.common.util.isHttpUrl
import com.cyvarix.taoliapp.fx.common.util.getBooleanTagByKey
import com.cyvarix.taoliapp.fx.common.util.onClickDebounced
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.user.learcollect.eventtrace.LearingCollectEventTrace
import app.robot.NativePlugin
import app.route.AppRoutes
import app.route.injectActivity
import bridge.PluginHost
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest

/**
 * Registers the activity under this route path; _from, _url and _title are filled from the
 * launching intent's extras by the Autowired injector.
 */
@Route(path = "/web2/learing_collect_index")
open class LearingCollectIxrotorWebActivity : WrapperActivity2<LearingCollectIxrotorWebActivityBinding>(),
    PluginHost {
    /**
     * Holds the plugin most recently passed to setFocusPlugin; it stays null until then and, when
     * set, is offered activity results before the web layout.
     */
    private var nativePlugin: NativePlugin? = null
    private val tag = "IxrotorWebActivity"

    /**
     * Each field keeps its empty-string default when the intent has no such extra; _from selects
     * the header layout in initTitle.
     */
    @Autowired(name = "from") @JvmField var _from = ""
    @Autowired(name = "url") @JvmField var _url = ""
    @Autowired(name = "title") @JvmField var _title = ""

    /**
     * Set by the chrome client: back walks web history only while isBackEnable is true, and a back
     * press that cannot go back is ignored while isCloseEnable is false.
     */
    var isBackEnable = false
    var isCloseEnable = true

    /**
     * Called last in onCreate, after switchFullscreen(true, true). For "user-info" the custom
     * header with its reset text replaces titleBar; for "LearingCollectAnalyzeActivity" the header
     * is shown without the reset text; any other value keeps titleBar and hides the header.
     */
    private fun initTitle() {
        switchFullscreen(true, true)
        if (_from =="user-info"){
            titleBar?.visibility = View.GONE
            binding.constraintLayout.visibility = View.VISIBLE
            binding.rightTv.visibility = View.VISIBLE
        }else if (_from =="LearingCollectAnalyzeActivity"){
            titleBar?.visibility = View.GONE
            binding.constraintLayout.visibility = View.VISIBLE
            binding.rightTv.visibility = View.GONE
        }else{
            titleBar?.visibility = View.VISIBLE
            binding.constraintLayout.visibility = View.GONE
        }
        binding.backIv.onClickDebounced {
            finish()
        }
        binding.rightTv.onClickDebounced {
            // A reset tap logs a trace event, then navigates with this activity's class name as
            // the argument.
            LearingCollectEventTrace.INSTANCE.pageurl_learing_collect_reset_click()
            AppRoutes.UserRoutes.LearningCollectRoutes.navigate("LearingCollectIxrotorWebActivity")
        }
    }

    /**
     * Sends the page a stack-close request before finishing; this runs for the back icon, the
     * chrome client's close action, and onCreate when no URL is found.
     */
    override fun finish() {
        requestJxnJs(JsRequest.JsStackClose())
        super.finish()
    }

    override val bindingInflater: (LayoutInflater) -> LearingCollectIxrotorWebActivityBinding = LearingCollectIxrotorWebActivityBinding::inflate

    /**
     * Prefers the web view's live URL when it passes isHttpUrl; a null web view, a null URL or a
     * non-HTTP URL falls back to webUrl, and the chosen value goes through decodeBase64Value.
     */
    val currentUrl: String
        get() {
            val webView = binding.ixrotorWebLayout.ixrotorWebView
            val url = if (webView != null) {
                webView.url?.takeIf { it.isHttpUrl() } ?: webUrl
            } else webUrl
            return url.decodeBase64Value()
        }

    /**
     * Uses the visible title text, or the routed _title when titleBar is null or its text is
     * blank.
     */
    val titleBarText: String
        get() = titleBar?.titleView?.text?.toString()?.takeIf { !it.isBlank() } ?: _title

    /**
     * Uses the same order as onCreate's loading: injectUrl, then _url, and an empty string when
     * both are blank.
     */
    val webUrl: String
        get() = injectUrl().takeIf { !it.isBlank() } ?: _url.takeIf { !it.isBlank() } ?: ""
    /**
     * Subclasses override injectUrl and injectTitle to supply a value ahead of the routed one; the
     * blank default defers to the route.
     */
    open fun injectUrl(): String {
        return ""
    }

    open fun injectTitle(): String {
        return ""
    }

    /**
     * Hides the layout's progress indicator along with the title bar and drops the title-bar
     * height from the top margin.
     */
    override fun hideTitleBar() {
        super.hideTitleBar()
        binding.ixrotorWebLayout.run {
            isProgressIndicatorVisible = false
            // The margin is 0 in content fullscreen; otherwise it is BarUtils.getStatusBarHeight(),
            // without the title bar height, since the bar is hidden.
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(
                0, BarUtils.getStatusBarHeight().takeIf { !isContentFullscreen } ?: 0, 0, 0
            )
            layoutParams = params
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The focused plugin, then the web layout, get the first chance to consume the result.
        if (nativePlugin?.notifyJs(requestCode, resultCode, data) != true &&
            binding.ixrotorWebLayout.notifyJs(requestCode, resultCode, data) != true
        ) {
            // Reached only when neither notifyJs call returns true; a null plugin counts as not
            // consuming the result.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateTitleLeftIconToClose()
        injectActivity()

        (injectUrl().takeIf { !it.isBlank() } ?: _url.takeIf { !it.isBlank() })?.let { url ->
            binding.ixrotorWebLayout.loadUrl(url)
        } ?: run {
            // Even after finish is requested here, onCreate goes on to wire the layout's listeners
            // and header.
            LogHelper.logMessage("loadUrl: url is blank and finish!", tag = tag)
            finish()
        }

        (injectTitle().takeIf { !it.isBlank() } ?: _title).takeIf { !it.isBlank() }?.let { title ->
            setTitleBarTitle(title.decodeBase64Value())
        }
        binding.ixrotorWebLayout.ixrotorWebTitleListener = (object : IxrotorWebTitleListener {
            override fun onTitle(title: String) {
                // A title fixed through the title view's tag is not replaced by the page title.
                if (titleBar?.titleView?.getBooleanTagByKey(FeatWebR.INSTANCE.tagTitle) != true) {
                    setTitleBarTitle(title)
                }
            }
        })

        // The page drives these callbacks: a close action finishes the activity, and the two flags
        // feed onNormalBackPressed.
        binding.ixrotorWebLayout.setChromeClient(object : IxrotorWebChromeClient() {
            override fun onCloseAction() {
                finish()
            }

            override fun onBackEnableAction(enable: Boolean) {
                isBackEnable = enable
            }

            override fun onCloseEnableAction(enable: Boolean) {
                isCloseEnable = enable
            }
        })

        // Passes this activity to the layout as its host; PluginHost's setFocusPlugin is what sets
        // nativePlugin.
        binding.ixrotorWebLayout.setWebHost(this)

        // Pause and resume reach the page as JsRequest messages, on top of the layout's own
        // onPause and onResume calls below.
        LifecycleWrapper.addObserver2(this, object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                requestJxnJs(JsRequest.JsLifecyclePause())
            }

            override fun onResume(owner: LifecycleOwner) {
                requestJxnJs(JsRequest.JsLifecycleResume())
            }
        })

        initTitle()
    }

    override fun onDestroy() {
        binding.ixrotorWebLayout.onDestroy()
        super.onDestroy()
    }

    override fun onNormalBackPressed() {
        val webView = binding.ixrotorWebLayout.ixrotorWebView
        // Example: with isBackEnable true and history present, back loads the previous page; with
        // isBackEnable false, back goes to the close check even when history exists.
        if (webView != null && isBackEnable && webView.canGoBack()) {
            webView.goBack()
        } else if (isCloseEnable) {
            super.onNormalBackPressed()
        } else {
            LogHelper.logDebug("onNormalBackPressed: close enable is false, ignore", tag = tag)
        }
    }

    override fun onPause() {
        binding.ixrotorWebLayout.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.ixrotorWebLayout.onResume()
        super.onResume()
    }

    /**
     * Every JS request is wrapped in MainThreadUtils.post rather than calling requestJs directly;
     * finish and the lifecycle observer both send through here.
     */
    fun requestJxnJs(request: JsRequest) {
        MainThreadUtils.post {
            binding.ixrotorWebLayout.requestJs(request)
        }
    }

    /**
     * Replaces any earlier plugin, so only the latest one is asked about activity results.
     */
    override fun setFocusPlugin(plugin: NativePlugin) {
        nativePlugin = plugin
    }

    /**
     * Restores the progress indicator and sets the top margin to titleBarHeight, plus the status
     * bar height unless content fullscreen is on. Example: a status bar of 24 and a title bar of
     * 48 give 72, or 48 in content fullscreen.
     */
    override fun showTitleBar() {
        super.showTitleBar()
        binding.ixrotorWebLayout.run {
            isProgressIndicatorVisible = true
            val params = layoutParams as FrameLayout.LayoutParams
            params.setMargins(
                0,
                if (isContentFullscreen) UxResources.titleBarHeight else BarUtils.getStatusBarHeight() + UxResources.titleBarHeight,
                0,
                0
            )
            layoutParams = params
        }
    }

    /**
     * Read by hideTitleBar and showTitleBar when they set the margin; only switchContentFullscreen
     * updates it.
     */
    private var isContentFullscreen = false
    override fun switchContentFullscreen(isContentFullscreen: Boolean) {
        super.switchContentFullscreen(isContentFullscreen)
        this.isContentFullscreen = isContentFullscreen
        val params = binding.ixrotorWebLayout.layoutParams as FrameLayout.LayoutParams
        // The margin is 0 in content fullscreen; otherwise it is titleBarHeight +
        // BarUtils.getStatusBarHeight().
        params.topMargin = if (isContentFullscreen) 0 else UxResources.titleBarHeight + BarUtils.getStatusBarHeight()
        // The params are reassigned so the changed margin is applied to the layout.
        binding.ixrotorWebLayout.layoutParams = params
    }
}
