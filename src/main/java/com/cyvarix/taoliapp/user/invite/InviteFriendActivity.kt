/*
 * Builds the web address for the referral invite page and opens it in the shared web activity.
 * injectUrl takes the configured page address and, when one is set, appends a hidden-navigation
 * flag, the status bar height and the current language. With no address configured, it returns an
 * empty string.
 */
package com.cyvarix.taoliapp.user.invite

import android.app.Activity
import android.content.Intent
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import app.device.I18nExporter
import app.prefs.IxrotorConfig

class InviteFriendActivity : IxrotorWebActivity() {
    override fun injectUrl(): String {
        val configEntity = IxrotorConfig.toConfigEntity()
        // Dividing the pixel height by the screen density gives density-independent units; for
        // example, 72 px at density 3 gives 24.0.
        val statusBarHeight = BarUtils.getStatusBarHeight() / ScreenUtils.getScreenDensity()
        var inviteFriendUrl = configEntity.referralInvitePageUrl ?: ""
        if (inviteFriendUrl.isNotEmpty()) {
            // The separator depends on the URL: if it already has a query it gets '&', otherwise
            // '?', so page?a=1 becomes page?a=1&tl_navhidden=1&...
            inviteFriendUrl += if (inviteFriendUrl.contains("?")) {
                "&tl_navhidden=1&tl_statusheight=$statusBarHeight&language=${I18nExporter.getLanguageOr()}"
            } else {
                "?tl_navhidden=1&tl_statusheight=$statusBarHeight&language=${I18nExporter.getLanguageOr()}"
            }
        }
        return inviteFriendUrl
    }

    companion object {
        fun start(activity: Activity) {
            Intent(activity, InviteFriendActivity::class.java).apply {
                activity.startActivity(this)
            }
        }
    }
}
