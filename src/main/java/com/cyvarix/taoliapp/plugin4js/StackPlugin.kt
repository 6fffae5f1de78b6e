/*
 * Lets page JavaScript close the hosting web screen or switch whether it may be backed out of or
 * closed. Every action goes through callback.dispatch, whose success block receives a WebActivity.
 * The two flag actions also pass a fail block, which gets a possibly null activity, reaches the
 * WebFragment instead and reports the result itself.
 */
package com.cyvarix.taoliapp.plugin4js

import com.cyvarix.taoliapp.feat.web.WebActivity
import com.cyvarix.taoliapp.feat.web.WebFragment
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.jxn.robot.NativePlugin
import org.json.JSONObject

class StackPlugin : NativePlugin() {

    companion object {
        const val NAME = "stack"
    }

    /**
     * An action not matched below gets no success or fail reply, since the when has no else
     * branch.
     */
    override fun execute(action: String, argsJsonObj: JSONObject?, callback: JsCallback) {
        when (action) {
            "close" -> callback.dispatch(
                "stack close success",
                "stack close fail",
                successBlock = { activity: WebActivity ->
                    activity.finish()
                }
            )

            // Outside a WebActivity, falls back to the WebFragment tagged "/web/view".
            "backable" -> {
                // Null arguments and a missing "enable" key both give false, so {} turns back
                // navigation off.
                val backable = argsJsonObj?.optBoolean("enable") ?: false
                callback.dispatch(
                    failBlock = { act ->
                        val fragment = act?.supportFragmentManager?.findFragmentByTag("/web/view")
                        if (fragment is WebFragment) {
                            fragment.backable = backable
                            callback.callSuccess("setup stack backable to $backable success")
                        } else {
                            // Reached when the activity is null or the tag finds no WebFragment.
                            callback.callFail("setup stack backable to $backable fail")
                        }
                    },
                    successBlock = { activity: WebActivity ->
                        activity.backable = backable
                        callback.callSuccess("setup stack backable to $backable success")
                    }
                )
            }

            // Outside a WebActivity, falls back to the WebFragment tagged "/web/view".
            "closeable" -> {
                // Null arguments give true, but an object without "enable" still gives false
                // through optBoolean, so {} turns closing off.
                val closeable = argsJsonObj?.optBoolean("enable") ?: true
                callback.dispatch(
                    failBlock = { act ->
                        val fragment = act?.supportFragmentManager?.findFragmentByTag("/web/view")
                        if (fragment is WebFragment) {
                            fragment.closeable = closeable
                            callback.callSuccess("setup stack closeable to $closeable success")
                        } else {
                            callback.callFail("setup stack closeable to $closeable fail")
                        }
                    },
                    successBlock = { activity: WebActivity ->
                        activity.closeable = closeable
                        callback.callSuccess("setup stack closeable to $closeable success")
                    }
                )
            }
        }
    }
}
