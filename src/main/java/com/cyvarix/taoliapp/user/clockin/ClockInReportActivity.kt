/*
 * Opens the clock-in share page in the shared web activity. The days argument arrives through the
 * ARouter route. The page URL is built from configuration, the current language and that day
 * count. The screen runs full screen, with a title bar that has a back arrow and no divider.
 */
package com.cyvarix.taoliapp.user.clockin

import android.os.Bundle
import androidx.core.view.isVisible
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.bar.TitleBar
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.feat.web.databinding.IxrotorWebActivityBinding
import com.cyvarix.taoliapp.fx.common.util.enableFullScreen
import com.cyvarix.taoliapp.fx.common.util.logInfo
import com.cyvarix.taoliapp.fx.common.util.showView
import com.cyvarix.taoliapp.fx.ux.UxResources
import app.device.I18nExporter
import app.prefs.IxrotorConfig

/**
 * 打卡活动
 */
@Route(path = "/app/clock-in/report")
class ClockInReportActivity : IxrotorWebActivity() {

    /**
     * Filled from the route's "days" argument. It stays 0 if no value is injected.
     */
    @Autowired(name = "days")
    @JvmField
    var days: Int = 0

    private fun buildUrl(days: Int): String {
        val url = IxrotorConfig.learnSignShareUrl
        val l = I18nExporter.getLanguageOr()
        // For days = 5, this gives the configured URL followed by
        // "?language=<lang>&platform=1&days=5".
        return "$url?language=$l&platform=1&days=$days"
    }

    override fun injectUrl(): String {
        // The final URL is logged before it is returned.
        return buildUrl(days).also { logInfo(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableFullScreen()
        val titleBar = titleBar
        if (titleBar != null) {
            // The title bar and the web layout are shown explicitly, after full-screen mode is
            // turned on.
            titleBar.showView()
            titleBar.setLeftIcon(UxResources.backArrowDrawable)

            titleBar.lineView?.isVisible = false
        }
        (binding as IxrotorWebActivityBinding).ixrotorWebLayout.showView()
    }

    /**
     * The back arrow simply closes this screen.
     */
    override fun onLeftClick(titleBar: TitleBar) {
        finish()
    }
}
