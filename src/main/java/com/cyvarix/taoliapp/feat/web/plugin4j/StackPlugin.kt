/*
 * Handles the "stack" commands a web page sends through the native plugin layer: closing the
 * hosting activity, and turning its back or close action on or off. Each action reads its flag
 * from the optional JSON argument and passes callback.dispatch either one block with success and
 * fail texts, or two blocks. For backable and closeable, the first block works on the web fragment
 * tagged "/web/view" and the second works on the activity itself, chosen by its type. Results go
 * back to the page through callSuccess or callFail on the same callback.
 */
package com.cyvarix.taoliapp.feat.web.plugin4j

import com.cyvarix.taoliapp.feat.web.IxrotorWebActivity
import com.cyvarix.taoliapp.feat.web.IxrotorWebFragment
import com.cyvarix.taoliapp.feat.web.IxrotorWebStackListener
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback

import app.robot.NativePlugin

import org.greenrobot.eventbus.EventBus

import org.json.JSONObject

import plugin.event.StackPluginCloseEvent

class StackPlugin : NativePlugin() {

    companion object {
        const val NAME = "stack"
        const val STATUS = "status"
    }

    /**
     * An action other than "close", "backable" or "closeable" matches no branch, so this method
     * gives the callback no answer.
     */
    override fun execute(action: String, json: JSONObject?, callback: JsCallback) {
        when (action) {
            "close" -> callback.dispatch("stack close success", "stack close fail", { activity ->
                val status = json?.optInt(STATUS) ?: 0
                // The status is 0 when json is null or has no "status" key. The event is posted
                // before finish() is requested, so subscribers get it while this activity is still
                // the sender.
                EventBus.getDefault().post(StackPluginCloseEvent(status))
                activity.finish()
            })

            "backable" -> {
                // optBoolean returns false for a missing key, so back stays disabled unless the
                // page sends "enable": true.
                val enable = json?.optBoolean("enable") ?: false
                callback.dispatch({ activity ->
                    val fragment = activity?.supportFragmentManager?.findFragmentByTag("/web/view")
                    // Any other fragment type under that tag, or no fragment at all, leads to
                    // callFail.
                    val act = if (fragment is IxrotorWebFragment) fragment else null
                    if (act != null) {
                        act.isBackEnable = enable
                        callback.callSuccess("setup stack back enable to $enable success")
                    } else {
                        callback.callFail("setup stack back enable to $enable fail")
                    }
                },
                    { activity ->
                        when (activity) {
                            is IxrotorWebStackListener -> {
                                // The listener is checked first, so an activity that is both a
                                // listener and an IxrotorWebActivity only gets onBackEnableAction.
                                activity.onBackEnableAction(enable)
                            }
                            is IxrotorWebActivity -> {
                                activity.isBackEnable = enable
                            }
                        }
                        // Success is reported even when the activity matches neither type and
                        // nothing changed.
                        callback.callSuccess("setup stack back enable to $enable success")
                    })
            }

            "closeable" -> {
                // The default of true only applies when json is null. A json without "enable"
                // still yields false through optBoolean.
                val enable = json?.optBoolean("enable") ?: true
                callback.dispatch({ activity ->
                    val fragment = activity?.supportFragmentManager?.findFragmentByTag("/web/view")
                    val act = if (fragment is IxrotorWebFragment) fragment else null
                    if (act != null) {
                        act.isCloseEnable = enable
                        callback.callSuccess("setup stack close enable to $enable success")
                    } else {
                        callback.callFail("setup stack close enable to $enable fail")
                    }
                },
                    { activity ->
                        when (activity) {
                            is IxrotorWebStackListener -> {
                                activity.onCloseEnableAction(enable)
                            }
                            is IxrotorWebActivity -> {
                                // As with backable, a listener activity takes precedence over
                                // setting the field directly.
                                activity.isCloseEnable = enable
                            }
                        }
                        // Reported as success whatever the activity's type.
                        callback.callSuccess("setup stack close enable to $enable success")
                    })
            }
        }
    }
}
