/*
 * Shows a web page inside a dimmed bottom dialog, using a URL and a height passed as arguments.
 * The dialog closes on an EventBus close event, a tap on topView or the back key. onViewCreated
 * registers with EventBus, sizes and loads the web layout, and wires up the back, title and chrome
 * callbacks. The page sets isBackEnable and isCloseEnable through the chrome client, and the back
 * callback reads them to choose between going back in web history and dismissing. onDestroyView
 * unregisters, sends a stack-close request to the page and then destroys the web layout.
 */
package com.cyvarix.taoliapp.zego.dialog

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.ComponentDialog
import androidx.activity.OnBackPressedCallback
import com.cyvarix.taoliapp.databinding.DialogStudyingAbroadInputBinding
import com.cyvarix.taoliapp.feat.web.IxrotorWebChromeClient
import com.cyvarix.taoliapp.feat.web.IxrotorWebListenerAdapter
import com.cyvarix.taoliapp.feat.web.IxrotorWebTitleListener
import com.cyvarix.taoliapp.fx.common.util.DensityUtil
import com.cyvarix.taoliapp.fx.common.util.LogHelper
import com.cyvarix.taoliapp.fx.common.util.ToastUtil
import com.cyvarix.taoliapp.fx.common.util.setSingleClick
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity
import com.cyvarix.taoliapp.fx.widget.binding.ViewBindingBottomDialogFragment
import app.robot.NativePlugin
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import plugin.event.StackPluginCloseEvent
import com.cyvarix.taoliapp.fx.jxn.js.JsRequest
import bridge.PluginHost

class StudyingAbroadInputDialogFragment: ViewBindingBottomDialogFragment<DialogStudyingAbroadInputBinding>(TAG), PluginHost {

    /**
     * Null when the host is not a WrapperActivity, in which case title updates and the close icon
     * are skipped.
     */
    private val wrapperActivity: WrapperActivity<*, *>? by lazy {
        (activity as? WrapperActivity<*, *>)
    }

    override fun getBindingInflater(): (LayoutInflater) -> DialogStudyingAbroadInputBinding =
        DialogStudyingAbroadInputBinding::inflate

    override fun bindingView() {
    }

    override fun onDestroyView() {
        if (EventBus.getDefault().isRegistered(this@StudyingAbroadInputDialogFragment)) {
            EventBus.getDefault().unregister(this)
        }
        // Sent before onDestroy so the request reaches the page while the web layout is still
        // alive.
        binding.ixrotorWebLayout.requestJs(JsRequest.JsStackClose())
        binding.ixrotorWebLayout.onDestroy()
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLiveStateChanged(event: StackPluginCloseEvent) {
        // Acts only while isBindNotEmpty() holds; status 1 also shows a completion toast, and any
        // other status dismisses without one.
        if (isBindNotEmpty()) {
            if (event.status == 1) {
                ToastUtil.show("提交完成")
            }
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // A transparent background lets the layout draw its own shape, while a dim of 0.7 with
            // FLAG_DIM_BEHIND darkens the screen behind the dialog.
            setBackgroundDrawableResource(android.R.color.transparent)
            val attrs = attributes
            attrs.dimAmount = 0.7f
            // Reassigning attributes pushes the edited parameters back to the window so the dim
            // change takes effect.
            attributes = attrs
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    /**
     * Empty until onViewCreated reads ARG_URL.
     */
    private var url = ""

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        if (!EventBus.getDefault().isRegistered(this@StudyingAbroadInputDialogFragment)) {
            EventBus.getDefault().register(this@StudyingAbroadInputDialogFragment)
        }
        url = arguments?.getString(ARG_URL) ?: ""
        val height = arguments?.getString(ARG_HEIGHT) ?: ""
        val layoutParams = binding.ixrotorWebLayout.layoutParams
        // An empty or non-integer height such as "" or "auto" falls back to 660dp; "500" gives 500
        // pixels.
        layoutParams.height = height.toIntOrNull() ?: DensityUtil.dp(660)
        binding.ixrotorWebLayout.loadUrl(url)

        (dialog as? ComponentDialog)?.onBackPressedDispatcher?.addCallback(this, object: OnBackPressedCallback(
            true
        ) {
            // Goes back in web history only when the page has allowed it and history exists;
            // otherwise the dialog closes unless the page has disabled closing.
            override fun handleOnBackPressed() {
                val ixrotorWebView = binding.ixrotorWebLayout.ixrotorWebView
                if (ixrotorWebView != null && isBackEnable && ixrotorWebView.canGoBack()) {
                    ixrotorWebView.goBack()
                } else {
                    // Disabled before deciding, so when closing is blocked the next back press
                    // goes to the dialog's default handling instead.
                    isEnabled = false
                    if (isCloseEnable) {
                        dismissAllowingStateLoss()
                    } else {
                        LogHelper.logDebug("OnBackPressedCallback: close enable is false, ignore", TAG)
                    }
                }
            }
        })

        wrapperActivity?.apply {
            updateTitleLeftIconToClose()
        }

        // Page titles go to the host activity's title bar, not to the dialog.
        binding.ixrotorWebLayout.ixrotorWebTitleListener = (object : IxrotorWebTitleListener {
            override fun onTitle(title: String) {
                wrapperActivity?.setTitleBarTitle(title)
            }
        })


        binding.ixrotorWebLayout.ixrotorWebView?.ixrotorListener = (object : IxrotorWebListenerAdapter() {

            override fun onTitle(title: String) {
            }

            override fun openFileChooser(filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams) {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onError(view: WebView) {
            }

            override fun onPageFinished(view: WebView, url: String?) {
            }
        })

        binding.ixrotorWebLayout.setChromeClient(object : IxrotorWebChromeClient() {
            override fun onCloseAction() {
                // Finishes the whole host activity, not just this dialog.
                activity?.finish()
            }

            override fun onCloseEnableAction(enable: Boolean) {
                // Read by the back callback on the next back press.
                isCloseEnable = enable
            }

            override fun onBackEnableAction(enable: Boolean) {
                isBackEnable = enable
            }
        })

        // Lets the page hand over a NativePlugin through setFocusPlugin.
        binding.ixrotorWebLayout.setWebHost(this)

        // Dismisses regardless of isCloseEnable, unlike the back key.
        binding.topView.setSingleClick {
            dismissAllowingStateLoss()
        }
    }

    /**
     * Holds the last plugin passed to setFocusPlugin; each call replaces the previous one.
     */
    private var nativePlugin: NativePlugin? = null

    override fun setFocusPlugin(plugin: NativePlugin) {
        nativePlugin = plugin
    }

    /**
     * By default, back does not navigate web history until the page enables it.
     */
    private var isBackEnable: Boolean = false
    /**
     * Closing stays allowed until the page disables it.
     */
    private var isCloseEnable: Boolean = true

    companion object {
        const val TAG = "StudyingAbroadInputDialogFragment"

        private const val ARG_URL = "ARG_URL"
        private const val ARG_HEIGHT = "ARG_HEIGHT"

        /**
         * The height string is parsed in onViewCreated, and a value that is not an integer falls
         * back to 660dp.
         */
        fun newInstance(url: String, height: String): StudyingAbroadInputDialogFragment {
            return StudyingAbroadInputDialogFragment().also {
                it.arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putString(ARG_HEIGHT, height)
                }
            }
        }
    }
}
