/*
 * Shows a web page in a routed fragment and links the page to the host activity's title bar, back
 * button, activity results and visibility. onCreate registers a back-press callback. onViewCreated
 * fills the router fields, loads a URL or finishes the activity, sets the title, and installs a
 * title listener, a chrome client and this fragment as web host. The chrome client writes
 * isBackEnable and isCloseEnable, and the back callback reads them. nativePlugin is set through
 * setFocusPlugin and is asked first in onActivityResult, while visibility and view teardown
 * forward lifecycle calls and JS requests to the web layout.
 */
package com.cyvarix.taoliapp.feat.web

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import app.robot.NativePlugin
import app.route.RouterExt
import bridge.PluginHost
import com.cyvarix.taoliapp.feat.web.databinding.IxrotorWebFragmentBinding
import com.cyvarix.taoliapp.fx.common.util.decodeBase64Value
import com.cyvarix.taoliapp.fx.common.util.logd
import com.cyvarix.taoliapp.fx.mvi.internal.activity.N6TitleBarActivity
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment2
import kotlin.jvm.JvmField
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest

@Route(path = "/web/view")
open class IxrotorWebFragment: WrapperFragment2<IxrotorWebFragmentBinding>(), PluginHost {

    private var nativePlugin: NativePlugin? = null

    private val tag = "IxrotorWebFragment"

    /**
     * The default blank result means _url decides; a subclass that returns a non-blank URL
     * overrides the router argument.
     */
    open fun injectUrl(): String {
        return ""
    }

    open fun injectTitle(): String {
        return ""
    }

    /**
     * Starts false, so a back press leaves the page instead of walking web history until the
     * chrome client's onBackEnableAction turns history navigation on.
     */
    var isBackEnable: Boolean = false

    /**
     * Starts true; onCloseEnableAction can set it false so back presses are only logged.
     */
    var isCloseEnable: Boolean = true

    @JvmField
    @Autowired(name = "url")
    var _url = ""

    @JvmField
    @Autowired(name = "title")
    var _title = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    //前台 => 后台 h5回退
                    val webView = binding.ixrotorWebLayout.ixrotorWebView
                    if (webView != null) {
                        if (isBackEnable && webView.canGoBack()) {
                            webView.goBack()
                            return
                        }
                    }

                    //关闭当前页面
                    // When the page has turned closing off, the press is logged and dropped; the
                    // callback stays enabled, so the next press comes back here.
                    if (isCloseEnable) {
                        // Disabling first keeps activity?.onBackPressed() from dispatching
                        // straight back into this callback and recursing; re-enabling afterwards
                        // lets later presses reach it again.
                        isEnabled = false //禁用回退触发
                        activity?.onBackPressed()
                        isEnabled = true
                    } else {
                        "OnBackPressedCallback: close enable is false, ignore".logd(tag)
                    }
                }

            }
        )
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The focused plugin gets first claim; when it is null or returns false, the web layout is
        // asked, and only if both decline does the fragment's default handling run.
        val isHandleByComponent = nativePlugin?.notifyJs(requestCode, resultCode, data) ?: false
        val isHandleByJsHandler = if (isHandleByComponent) true else binding.ixrotorWebLayout.notifyJs(requestCode, resultCode, data)

        if (isHandleByJsHandler) {
            return
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> IxrotorWebFragmentBinding {
        return IxrotorWebFragmentBinding::inflate
    }

    override fun onDestroyView() {
        // The stack-close request is sent before onDestroy, while the web layout can still deliver
        // it.
        do {
            //send javascript
            binding.ixrotorWebLayout.requestJs(JsRequest.JsStackClose())
            binding.ixrotorWebLayout.onDestroy()
        } while (false)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        do {
            // 初始化 Title Bar --------------------------------------------------------
            run {
                val activity = wrapperActivity
                if (activity != null) {
                    // Swaps the title bar's left icon to a close icon; skipped when the activity
                    // is not a WrapperActivity.
                    activity.updateTitleLeftIconToClose()
                }
            }
        } while (false)

        do {
            // 定义Web交换数据 --------------------------------------------------------
            run {
                // Must run before _url and _title are read below, or they would still hold their
                // initial values.
                RouterExt.injectFragment(this)

                do {
                    // 设置 Url --------------------------------------------------------
                    do {
                        // Example: injectUrl() returns blank and _url is "  ", so both checks fail
                        // and the activity is finished; the title block below still runs.
                        val url = injectUrl()
                        if (url.isNotBlank()) {
                            binding.ixrotorWebLayout.loadUrl(url)
                            break
                        }

                        val urlParam = _url
                        if (urlParam.isNotBlank()) {
                            binding.ixrotorWebLayout.loadUrl(urlParam)
                            break
                        }

                        //无 Url 参数, 关闭该页面
                        activity?.finish()
                    } while (false)
                } while (false)

                do {
                    // 设置 Title --------------------------------------------------------
                    do {
                        val title = injectTitle()
                        if (title.isNotBlank()) {
                            (wrapperActivity as? N6TitleBarActivity<*>)?.setTitleBarTitle(title.decodeBase64Value())
                            break
                        }

                        val titleParam = _title
                        if (titleParam.isNotBlank()) {
                            (wrapperActivity as? N6TitleBarActivity<*>)?.setTitleBarTitle(titleParam.decodeBase64Value())
                            break
                        }

                        //无 Title 参数
                    } while (false)
                } while (false)
            }
        } while (false)

        do {
            // 定义Web交换数据 --------------------------------------------------------
            run {
                // 标题响应
                binding.ixrotorWebLayout.ixrotorWebTitleListener = object: IxrotorWebTitleListener {

                    // Fires when the page reports a title, replacing whatever the injected title
                    // set.
                    override fun onTitle(title: String) {
                        (wrapperActivity as? N6TitleBarActivity<*>)?.setTitleBarTitle(title)
                    }

                }

                // Web 内部响应
                binding.ixrotorWebLayout.setChromeClient(object : IxrotorWebChromeClient() {

                    override fun onBackEnableAction(isEnable: Boolean) {
                        isBackEnable = isEnable
                    }

                    override fun onCloseEnableAction(isEnable: Boolean) {
                        isCloseEnable = isEnable
                    }

                    override fun onCloseAction() {
                        // Closes the whole host activity, not just this fragment, ignoring
                        // isCloseEnable.
                        activity?.finish()
                    }

                })

                // 当前 Fragment作 Web 宿主，AndroidJs 桥接使用
                binding.ixrotorWebLayout.setWebHost(this@IxrotorWebFragment)
            }
        } while (false)
    }

    /**
     * Replaces any earlier plugin, so only the most recently focused one gets first look at
     * activity results.
     */
    override fun setFocusPlugin(plugin: NativePlugin) {
        this.nativePlugin = plugin
    }

    override fun visibilityIfChanged(visible: Boolean) {
        super.visibilityIfChanged(visible)
        if (visible) {
            // The web layout resumes before the resume request is sent to the page.
            binding.ixrotorWebLayout.onResume()
            //send javascript
            binding.ixrotorWebLayout.requestJs(JsRequest.JsLifecycleResume())
        } else {
            do {
                // Any exception from onPause or the pause request is swallowed; if onPause throws,
                // the JsLifecyclePause request is never sent.
                try {
                    binding.ixrotorWebLayout.onPause()
                    //send javascript
                    binding.ixrotorWebLayout.requestJs(JsRequest.JsLifecyclePause())
                } catch (e: Exception) {

                }
            } while (false)
        }
    }

    /**
     * Null when the host is not a WrapperActivity, in which case every title-bar step is skipped;
     * the title calls also need an N6TitleBarActivity.
     */
    private val wrapperActivity: WrapperActivity<*, *>?
        get() = activity as? WrapperActivity<*, *>

}
