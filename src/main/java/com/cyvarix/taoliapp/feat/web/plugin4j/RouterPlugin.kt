/*
 * Treats the action string as a route path, appends params as a JSON query and navigates, then
 * always reports success.
 */
package com.cyvarix.taoliapp.feat.web.plugin4j

import com.blankj.utilcode.util.ActivityUtils
import com.cyvarix.taoliapp.fx.common.util.appendJsonQuery
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import app.robot.NativePlugin
import app.route.navigate
import org.json.JSONObject

class RouterPlugin : NativePlugin() {

    companion object {
        const val NAME = "router"
    }

    override fun execute(
        action: String,
        params: JSONObject?,
        callback: JsCallback
    ) {
        // For the clock-in reward route, the current top activity is finished before navigating.
        if (action == "/app/clock-in/reward") {
            ActivityUtils.finishActivity(ActivityUtils.getTopActivity())
        }
        action.appendJsonQuery(params).navigate()
        callback.callSuccess("route $action success")
    }
}
