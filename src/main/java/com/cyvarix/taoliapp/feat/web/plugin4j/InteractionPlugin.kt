/*
 * Lets web pages change the chrome of the hosting screen and show toasts. The three switch actions
 * work only when the top activity is a WrapperActivity. Each applies its change and replies
 * success, or replies failure when the top activity is missing or of another type. The tips action
 * needs no activity.
 */
package com.cyvarix.taoliapp.feat.web.plugin4j

import com.cyvarix.taoliapp.feat.web.FeatWebR
import com.cyvarix.taoliapp.fx.common.util.ToastUtil
import com.cyvarix.taoliapp.fx.common.util.getTopActivity
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity
import app.robot.NativePlugin
import org.json.JSONObject

class InteractionPlugin : NativePlugin() {

    companion object {
        const val NAME = "interaction"

        const val ARG_TITLE = "title"
        const val ARG_MESSAGE = "message"
        const val ARG_VISIBLE = "visible"
        const val ARG_FULLSCREEN = "fullscreen"
        const val ARG_DARK_ICON = "dark_icon"

        const val ACTION_TIPS = "tips"
        const val ACTION_SWITCH_TITLE_VISIBLE = "switchTitleVisible"
        const val ACTION_SWITCH_TITLE_BAR_VISIBLE = "switchTitleBarVisible"
        const val ACTION_SWITCH_FULLSCREEN = "switchFullscreen"

    }

    override fun execute(
        action: String,
        params: JSONObject?,
        callback: JsCallback
    ) {
        // An action that matches no branch gets no reply.
        when (action) {
            // With null params, fullscreen defaults to false and dark icon to true. If params
            // exist but lack dark_icon, optBoolean returns false, so the dark icon default depends
            // on whether params is null.
            ACTION_SWITCH_FULLSCREEN -> {
                (getTopActivity() as? WrapperActivity<*, *>)?.let { activity ->
                    activity.switchFullscreen(
                        params?.optBoolean(ARG_FULLSCREEN, false) ?: false,
                        params?.optBoolean(ARG_DARK_ICON) ?: true
                    )
                    callback.callSuccess("switchFullscreen success")
                } ?: run {
                    callback.callFail("switchFullscreen fail")
                }
            }

            ACTION_SWITCH_TITLE_BAR_VISIBLE -> {
                (getTopActivity() as? WrapperActivity<*, *>)?.let { activity ->
                    val visible = params?.optBoolean(ARG_VISIBLE) ?: true
                    // visible defaults to true only when params is null; a params object without
                    // visible gives false from optBoolean and hides the bar.
                    if (visible) {
                        activity.showTitleBar()
                    } else {
                        activity.hideTitleBar()
                    }
                    callback.callSuccess("switchTitleBar visible value success")
                } ?: run {
                    callback.callFail("switchTitleBar visible value fail")
                }
            }

            // Title visibility follows the same defaults as the title bar switch above.
            ACTION_SWITCH_TITLE_VISIBLE -> {
                (getTopActivity() as? WrapperActivity<*, *>)?.let { activity ->
                    activity.switchTitleBarTitleVisible(params?.optBoolean(ARG_VISIBLE) ?: true)
                    // optString returns "" for a missing key, so the title is replaced only when a
                    // non-empty one is sent, and that title view is then tagged with tagTitle set
                    // to true.
                    val title = params?.optString(ARG_TITLE) ?: ""
                    if (title.isNotEmpty()) {
                        activity.setTitleBarTitle(title)?.setTag(FeatWebR.INSTANCE.tagTitle, true)
                    }
                    callback.callSuccess("switchTitle visible value success")
                } ?: run {
                    callback.callFail("switchTitle visible value fail")
                }
            }

            ACTION_TIPS -> {
                val message = params?.optString(ARG_MESSAGE) ?: ""
                if (message.isNotBlank()) {
                    ToastUtil.show("${message}")
                    callback.callSuccess("tips $message success")
                } else {
                    callback.callFail("tips fail case message is empty")
                }
            }
        }
    }
}
