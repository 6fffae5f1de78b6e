/*
 * Shows a web page full screen, opened through its route with a url and an event type that
 * injectActivity fills in, and finishes at once when no url arrives. Close requests reach it two
 * ways, through the chrome client set on the web layout and through its own listener methods; both
 * either finish the activity or set isCloseEnable, which the back press checks. For two event-type
 * values the layout gets rounded corners and a 316 dp minimum height on its stateful view and its
 * web view. Injection has to run before initWebLayout, which reads both injected fields.
 */
package com.cyvarix.taoliapp.operate.ad

import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.cyvarix.taoliapp.databinding.OperateAdActivityBinding
import com.cyvarix.taoliapp.feat.web.IxrotorWebChromeClient
import com.cyvarix.taoliapp.feat.web.IxrotorWebStackListener
import com.cyvarix.taoliapp.fx.common.util.dpToPx
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.logDebug
import com.cyvarix.taoliapp.fx.common.util.logMessage
import com.cyvarix.taoliapp.fx.common.util.setRoundCorners
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity2
import com.cyvarix.taoliapp.fx.ux.UxResources
import app.route.injectActivity

@Route(path = "/app/operate/ad")
class AdActivity : WrapperActivity2<OperateAdActivityBinding>(), IxrotorWebStackListener {

    /**
     * Keeps its empty default when the route passes no "url" extra, and initWebLayout then
     * finishes the activity.
     */
    @Autowired(name = "url")
    @JvmField
    var url: String = ""

    /**
     * Read only by isSpecialEvent; the default 0 matches neither special value, so the page keeps
     * square corners and no minimum height.
     */
    @Autowired(name = "event_type")
    @JvmField
    var eventType: Int = 0

    /**
     * Starts true so back works until the page says otherwise; both onCloseEnableAction handlers
     * write it and only onNormalBackPressed reads it.
     */
    var isCloseEnable = true

    private val TAG = "AdActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initWebLayout, because url and eventType hold their defaults until
        // injected.
        injectActivity()

        enableFullScreen()

        hideTitleBar()

        initWebLayout()
    }

    private fun initWebLayout() {

        if (url.isEmpty()) {
            logMessage("onCreate: url is empty and finish", tag = TAG)
            finish()
            // finish() does not stop this method, so the return is what keeps the client setup and
            // the load from running.
            return
        }

        binding.ixrotorWebLayout.let { webLayout ->

            webLayout.setChromeClient(object : IxrotorWebChromeClient() {
                override fun onCloseAction() {
                    finish()
                }

                override fun onCloseEnableAction(enable: Boolean) {
                    isCloseEnable = enable
                }
            })

            // A radius of 0 for every other event leaves the corners square.
            webLayout.setRoundCorners(if (isSpecialEvent()) UxResources.roundSizeDialog16.toInt() else 0)

            if (isSpecialEvent()) {
                // The same pixel value goes to the layout and to each child's
                // matchConstraintMinHeight, so neither child can shrink below it; a null child is
                // skipped.
                val minHeight = dpToPx(316)
                webLayout.statefulView?.let { view ->
                    (view.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                        webLayout.setMinHeight(minHeight)
                        params.matchConstraintMinHeight = minHeight
                        view.layoutParams = params
                    }
                }
                webLayout.ixrotorWebView?.let { view ->
                    (view.layoutParams as ConstraintLayout.LayoutParams).let { params ->
                        webLayout.setMinHeight(minHeight)
                        params.matchConstraintMinHeight = minHeight
                        view.layoutParams = params
                    }
                }
            }

            // Loaded last, after the chrome client is set, so close requests from the page already
            // reach this activity.
            webLayout.loadUrl(url)

        }
    }

    override fun onNormalBackPressed() {
        if (isCloseEnable) {
            super.onNormalBackPressed()
        } else {
            // The back press is dropped, not queued, so the page must re-enable closing before
            // back works again.
            logDebug("onNormalBackPressed: close enable is false, ignore", tag = TAG)
        }
    }

    override val bindingInflater: (LayoutInflater) -> OperateAdActivityBinding
        get() = OperateAdActivityBinding::inflate

    /**
     * Left empty, so back-enable requests from the web stack change nothing here, unlike
     * close-enable.
     */
    override fun onBackEnableAction(enable: Boolean) {
    }

    override fun onCloseAction() {
        finish()
    }

    override fun onCloseEnableAction(enable: Boolean) {
        isCloseEnable = enable
    }

    override fun getClazzTagName(): String {
        return "ad"
    }

    // 这些事件类型的页面使用圆角和最小高度
    private fun isSpecialEvent(): Boolean {
        return eventType == 392 || eventType == 393
    }

}
