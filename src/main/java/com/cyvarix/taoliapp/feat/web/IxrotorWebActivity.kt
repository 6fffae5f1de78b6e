/*
 * Shows a routed web page: the URL and title come from the subclass hooks or, if those are blank,
 * from the router-injected extras, and the screen finishes at once when no URL results. The web
 * layout reports events through a title listener and a chrome client. That client's stack
 * callbacks switch back and close behaviour on or off, or close the screen. Pause, resume and
 * finish are sent to the page script as JsRequest messages on the main thread. Showing or hiding
 * the title bar, and fullscreen changes, move the web layout's top margin by the status bar and
 * title bar heights.
 */
package com.cyvarix.taoliapp.feat.web

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import bridge.PluginHost
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.cyvarix.taoliapp.feat.web.databinding.IxrotorWebActivityBinding
import com.cyvarix.taoliapp.fx.common.util.LifecycleWrapper
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.decodeBase64Value
import com.cyvarix.taoliapp.fx.common.util.isHttpUrl
import com.cyvarix.taoliapp.fx.common.util.getBooleanTagByKey
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.fx.ux.UxResources
import app.robot.NativePlugin
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import app.route.RouterExt

/**
 * The injected fields start empty. The injectUrl and injectTitle hooks take precedence over them
 * whenever they return non-blank text.
 */
@Route(path = "/web/index")
open class IxrotorWebActivity : WrapperActivity2<IxrotorWebActivityBinding>(),
    PluginHost {

    private val tag = "IxrotorWebActivity"

    @Autowired(name = "from")
    @JvmField
    var _from = ""

    @Autowired(name = "url")
    @JvmField
    var _url: String = ""

    @Autowired(name = "title")
    @JvmField
    var _title: String = ""

    open fun injectUrl(): String {
        return ""
    }

    open fun injectTitle(): String {
        return ""
    }

    override val bindingInflater: (LayoutInflater) -> IxrotorWebActivityBinding
        get() = IxrotorWebActivityBinding::inflate

    val currentUrl: String
        get() {
            // Uses the live page URL only when it is an http URL, otherwise webUrl. Either value
            // passes through decodeBase64Value.
            val url = binding.ixrotorWebLayout.ixrotorWebView
                ?.url?.takeIf { it.isHttpUrl() }
                ?: webUrl
            return url.decodeBase64Value()
        }

    val webUrl: String
        get() {
            // Same precedence as onCreate; when both are blank the result is "".
            val url = injectUrl().ifBlank { _url }.ifBlank { null }
            return url ?: ""
        }

    val titleBarText: String
        get() {
            // Uses the routed _title, undecoded, when the title bar text is missing or blank.
            return titleBar?.titleView?.text?.toString()?.ifBlank { null } ?: _title
        }

    /**
     * Changed by the page's "backable" stack command. While false, a back press never steps
     * through web history.
     */
    var isBackEnable = false
    /**
     * True by default so that back closes the screen; the page's "closeable" command can turn it
     * off.
     */
    var isCloseEnable = true
    /**
     * Kept so that hideTitleBar and showTitleBar take the status bar into account only outside
     * content fullscreen.
     */
    private var isContentFullscreen = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 更新标题栏左侧为关闭图标
        updateTitleLeftIconToClose()

        // 注入参数
        RouterExt.injectActivity(this)

        // If both are blank, finish() is called but the rest of onCreate still runs. Listeners and
        // the lifecycle observer are still attached.
        val url = injectUrl().ifBlank { _url }.ifBlank { null }
        if (url != null) {
            binding.ixrotorWebLayout.loadUrl(url)
        } else {
            LogHelper.logMessage("loadUrl: url is blank and finish!", tag)
            finish()
        }

        val title = injectTitle().ifBlank { _title }.ifBlank { null }
        if (title != null) {
            // Only the routed or injected title is base64-decoded; page titles arriving through
            // the listener are shown as they are.
            setTitleBarTitle(title.decodeBase64Value())
        }

        binding.ixrotorWebLayout.ixrotorWebTitleListener = (object : IxrotorWebTitleListener {
            override fun onTitle(title: String) {
                // When the title view's tagTitle boolean tag is true, page titles never replace
                // its text.
                if (titleBar?.titleView?.getBooleanTagByKey(FeatWebR.INSTANCE.tagTitle) != true) {
                    setTitleBarTitle(title)
                }
            }
        })
        // These overrides receive the stack commands that the chrome client parses in onJsPrompt.
        binding.ixrotorWebLayout.setChromeClient(object : IxrotorWebChromeClient() {
            override fun onBackEnableAction(enable: Boolean) {
                isBackEnable = enable
            }

            override fun onCloseAction() {
                finish()
            }

            override fun onCloseEnableAction(enable: Boolean) {
                isCloseEnable = enable
            }
        })
        binding.ixrotorWebLayout.setWebHost(this)

        LifecycleWrapper.addObserver2(this, object : DefaultLifecycleObserver {
            override fun onPause(owner: LifecycleOwner) {
                requestJxnJs(JsRequest.JsLifecyclePause())
            }

            override fun onResume(owner: LifecycleOwner) {
                requestJxnJs(JsRequest.JsLifecycleResume())
            }
        })
    }

    /**
     * Every JS request goes through the main-thread runner before it reaches the layout.
     */
    fun requestJxnJs(request: JsRequest) {
        MainThreadUtils.runOnMainThread {
            binding.ixrotorWebLayout.requestJs(request)
        }
    }

    override fun onNormalBackPressed() {
        val ixrotorWebView = binding.ixrotorWebLayout.ixrotorWebView
        // Web history is used only when the page enabled back and the view has history; in every
        // other case the close rule applies.
        if (null != ixrotorWebView && isBackEnable && ixrotorWebView.canGoBack()) {
            ixrotorWebView.goBack()
        } else {
            if (isCloseEnable) {
                super.onNormalBackPressed()
            } else {
                // The back press is dropped completely, so the screen stays open.
                LogHelper.logDebug("onNormalBackPressed: close enable is false, ignore", tag)
            }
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

    override fun onDestroy() {
        binding.ixrotorWebLayout.onDestroy()
        super.onDestroy()
    }

    override fun finish() {
        // Tells the page before finishing. This runs on every finish, including the one in
        // onCreate and the one from the page's "close" command.
        requestJxnJs(JsRequest.JsStackClose())
        super.finish()
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    ///// 插件、兼容
    ////////////////////////////////////////////////////////////////////////////////////////////////

    private var nativePlugin: NativePlugin? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The focused plugin gets the result first. The web layout sees it only when there is no
        // plugin or the plugin returns false, and an unhandled result goes to super.
        val handle = (nativePlugin?.notifyJs(requestCode, resultCode, data) ?: false)
            .run { this || binding.ixrotorWebLayout.notifyJs(requestCode, resultCode, data) }
        if (!handle) super.onActivityResult(requestCode, resultCode, data)
    }

    override fun setFocusPlugin(plugin: NativePlugin) {
        // Only one plugin is kept; each call replaces the previous one.
        this.nativePlugin = plugin
    }

    override fun hideTitleBar() {
        super.hideTitleBar()
        with(binding.ixrotorWebLayout) {
            isProgressIndicatorVisible = false
            (layoutParams as FrameLayout.LayoutParams).run {
                // The top margin is the status bar height, or 0 in content fullscreen. The
                // progress indicator is hidden together with the title bar.
                setMargins(
                    0,
                    (if (isContentFullscreen) 0 else BarUtils.getStatusBarHeight()),
                    0,
                    0
                )
                // Assigning layoutParams again makes the view request a new layout with the
                // changed margin.
                layoutParams = this
            }
        }
    }

    override fun showTitleBar() {
        super.showTitleBar()
        with(binding.ixrotorWebLayout) {
            isProgressIndicatorVisible = true
            (layoutParams as FrameLayout.LayoutParams).run {
                setMargins(
                    0,
                    (if (isContentFullscreen) 0 else BarUtils.getStatusBarHeight()) + UxResources.titleBarHeight,
                    0,
                    0
                )
                layoutParams = this
            }
        }
    }

    public override fun switchContentFullscreen(isContentFullscreen: Boolean) {
        super.switchContentFullscreen(isContentFullscreen)
        // Stored after super so that later hideTitleBar and showTitleBar calls use the new mode.
        this.isContentFullscreen = isContentFullscreen
        with(binding.ixrotorWebLayout) {
            (layoutParams as FrameLayout.LayoutParams).run {
                // Here fullscreen gives 0 with no title bar height. Outside fullscreen the margin
                // always includes the title bar height, whether or not the bar is shown.
                topMargin = if (isContentFullscreen) {
                    0
                } else UxResources.titleBarHeight + BarUtils.getStatusBarHeight()
                layoutParams = this
            }
        }
    }

}
