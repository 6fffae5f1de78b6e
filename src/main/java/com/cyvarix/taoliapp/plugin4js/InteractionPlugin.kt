/*
 * Lets JavaScript show a toast and change the top screen's fullscreen mode and title visibility.
 * Each action reads its arguments from the optional JSON object and reports success or failure on
 * the callback. The two screen actions work only when the top activity is a WrapperActivity.
 * Otherwise they report failure without changing anything.
 */
package com.cyvarix.taoliapp.plugin4js

import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.fx.common.util.ToastTextUtils
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.jxn.robot.NativePlugin
import com.cyvarix.taoliapp.fx.mvi.internal.activity.WrapperActivity
import org.json.JSONObject

/**
 * @desc JS交互插件
 */
class InteractionPlugin : NativePlugin() {
    companion object {
        const val NAME = "interaction"

        const val ARG_MESSAGE = "message"
        const val ARG_FULLSCREEN = "fullscreen"
        const val ARG_DARK_ICON = "dark_icon"
        const val ARG_VISIBLE = "visible"

        const val ACTION_TIPS = "tips"
        const val ACTION_SWITCH_FULLSCREEN = "switchFullscreen"
        const val ACTION_SWITCH_TITLE_VISIBLE = "switchTitleVisible"
    }

    override fun execute(action: String, argsJsonObj: JSONObject?, callback: JsCallback) {
        when (action) {
            ACTION_TIPS -> {
                // A null argument object and a missing key both yield an empty string here, since
                // optString defaults to "". Either case, or a whitespace-only message, goes to the
                // failure branch.
                if (argsJsonObj?.optString(ARG_MESSAGE).orEmpty().isNotBlank()) {
                    ToastTextUtils.showShort(
                        argsJsonObj?.optString(ARG_MESSAGE).orEmpty()
                    )
                    callback.callSuccess("tips ${argsJsonObj?.optString(ARG_MESSAGE)} success")
                } else {
                    callback.callFail("tips fail case message is empty")
                }
            }

            ACTION_SWITCH_FULLSCREEN -> {
                (ActivityUtils.getTopActivity() as? WrapperActivity<*, *>)?.let {
                    // The defaults depend on whether arguments exist. With no argument object,
                    // fullscreen is false and dark icon is true. With an object lacking dark_icon,
                    // optBoolean returns false, so {"fullscreen":true} gives fullscreen true and
                    // dark icon false.
                    it.switchFullscreen(
                        argsJsonObj?.optBoolean(ARG_FULLSCREEN) ?: false,
                        argsJsonObj?.optBoolean(ARG_DARK_ICON) ?: true,
                    )

                    callback.callSuccess("switchFullscreen success")
                } ?: run {
                    callback.callFail("switchFullscreen fail")
                }
            }

            ACTION_SWITCH_TITLE_VISIBLE -> {
                (ActivityUtils.getTopActivity() as? WrapperActivity<*, *>)?.let {
                    // The same split applies here. With no argument object the title is shown, but
                    // an object without visible gives false and hides it.
                    it.switchTitleBarTitleVisible(argsJsonObj?.optBoolean(ARG_VISIBLE) ?: true)
                    callback.callSuccess("switchTitle visible value success")
                } ?: run {
                    callback.callFail("switchTitle visible value fail")
                }
            }
        }
    }
}
