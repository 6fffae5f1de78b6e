/*
 * Shows a web page inside a fragment, with the title updates sent to the host activity when it is
 * a WrapperActivity. Back presses go through a callback on the activity's dispatcher, which reads
 * the `backable` and `closeable` flags set by the chrome client. Page setup waits for
 * onViewCreated because it needs the binding. Visibility changes pause and resume the layout and
 * notify the page, and onDestroyView tells the page the stack is closing before the layout is
 * destroyed.
 */
package com.cyvarix.taoliapp.feat.web

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.cyvarix.taoliapp.feat.router.injectByRouter
import com.cyvarix.taoliapp.feat.web.databinding.FragmentWebBinding
import com.cyvarix.taoliapp.fx.common.util.logd
import bridge.PluginHost
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import app.robot.NativePlugin
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity
import com.cyvarix.taoliapp.fx.mvi.internal.fragment.WrapperFragment2

private const val TAG = "WebFragment"

open class WebFragment: WrapperFragment2<FragmentWebBinding>(), PluginHost {

    @JvmField
    var url: String = ""

    @JvmField
    var title: String = ""

    var closeable: Boolean = true
    var backable: Boolean = false
    private var nativePlugin: NativePlugin? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentWebBinding =
        FragmentWebBinding::inflate

    /**
     * Returns null when the fragment is detached or the host is some other activity, so title
     * calls become no-ops.
     */
    private fun getWrapperActivity(): WrapperActivity<*, *>? {
        val act = activity
        return if (act is WrapperActivity<*, *>) {
            act
        } else {
            null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as the lifecycle owner, so the callback stays tied to it.
        // The binding is read only when a back press arrives.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val canGoBack = backable && binding.ixrotorWebLayout.ixrotorWebView?.canGoBack() == true
                if (canGoBack) {
                    binding.ixrotorWebLayout.ixrotorWebView?.goBack()
                } else {
                    // Disables itself so that the activity's onBackPressed below goes to the next
                    // handler instead of coming back here. It is enabled again afterwards, so later
                    // back presses still use the web history.
                    if (closeable) {
                        isEnabled = false
                        activity?.onBackPressed()
                        isEnabled = true
                    } else {
                        "OnBackPressedCallback: closeable is false, ignore".logd(TAG)
                    }
                }
            }
        })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getWrapperActivity()?.updateTitleLeftIconToClose()
        // Fills url and title from the fragment arguments before the fallbacks below read them.
        injectByRouter()
        (injectUrl().ifBlank { this.url }.ifBlank { null })?.let {
            binding.ixrotorWebLayout.loadUrl(it)
        } ?: run {
            // With no URL, the whole host activity finishes, not just this fragment.
            activity?.finish()
        }
        (injectTitle().ifBlank { this.title }.ifBlank { null })?.let {
            // The title goes to the host activity's title bar. Nothing happens when the host is
            // not a WrapperActivity.
            getWrapperActivity()?.setTitleBarTitle(it)
        }
        binding.ixrotorWebLayout.ixrotorWebTitleListener = (object : IxrotorWebTitleListener{
            override fun onTitle(title: String) {
                getWrapperActivity()?.setTitleBarTitle(title)
            }
        })
        binding.ixrotorWebLayout.setChromeClient(object : IxrotorWebChromeClient(){
            override fun onBackEnableAction(canGoBack: Boolean) {
                // Enables web-history back navigation in the callback registered in onCreate.
                backable = canGoBack
            }

            override fun onCloseEnableAction(canClose: Boolean) {
                closeable = canClose
            }

            override fun onCloseAction() {
                // A close request from the page finishes the host activity.
                activity?.finish()
            }
        })
        binding.ixrotorWebLayout.setWebHost(this)
    }

    protected open fun injectUrl(): String {
        return ""
    }

    protected open fun injectTitle(): String {
        return ""
    }

    /**
     * Pause and resume follow fragment visibility rather than the activity lifecycle. Only the
     * hiding path is wrapped, so exceptions while pausing are swallowed but exceptions while
     * resuming propagate.
     */
    override fun visibilityIfNeed(isVisibleToUser: Boolean) {
        super.visibilityIfNeed(isVisibleToUser)
        if (isVisibleToUser) {
            binding.ixrotorWebLayout.onResume()
            binding.ixrotorWebLayout.requestJs(JsRequest.JsLifecycleResume())
        } else {
            try {
                binding.ixrotorWebLayout.onPause()
                binding.ixrotorWebLayout.requestJs(JsRequest.JsLifecyclePause())
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroyView() {
        // Sent before onDestroy, so the layout is still alive when the request is made.
        binding.ixrotorWebLayout.requestJs(JsRequest.JsStackClose())
        binding.ixrotorWebLayout.onDestroy()
        super.onDestroyView()
    }

    override fun setFocusPlugin(plugin: NativePlugin) {
        this.nativePlugin = plugin
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The plugin goes first, and the layout is asked only if the plugin declines. super runs
        // when neither handles the result.
        if (nativePlugin?.notifyJs(requestCode, resultCode, data) == true || binding.ixrotorWebLayout.notifyJs(requestCode, resultCode, data)) {
        } else {
        super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
