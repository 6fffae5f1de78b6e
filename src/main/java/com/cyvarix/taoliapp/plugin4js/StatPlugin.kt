/*
 * Forwards each JavaScript "stat" call to StatManager as an event named by the action, with its
 * arguments turned into a map, then reports success.
 */
package com.cyvarix.taoliapp.plugin4js

import com.cyvarix.taoliapp.fx.common.util.toMap
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.jxn.robot.NativePlugin
import com.cyvarix.taoliapp.fx.stat.StatManager
import org.json.JSONException
import org.json.JSONObject

class StatPlugin: NativePlugin() {

    companion object {
        const val NAME = "stat"
    }

    @Throws(JSONException::class)
    override fun execute(action: String, argsJsonObj: JSONObject?, callback: JsCallback) {
        // Null arguments pass a null map.
        StatManager.statEvent(action, argsJsonObj?.toMap())
        // Success is sent whenever statEvent returns without throwing.
        callback.callSuccess("stat $action success")
    }
}
