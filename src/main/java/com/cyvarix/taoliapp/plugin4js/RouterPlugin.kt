/*
 * Treats the action string as a route, appends the arguments to it as a JSON query, navigates
 * there and then reports success to the page.
 */
package com.cyvarix.taoliapp.plugin4js

import com.cyvarix.taoliapp.feat.router.nav
import com.cyvarix.taoliapp.fx.common.util.appendJsonQuery
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.jxn.robot.NativePlugin

import org.json.JSONObject

class RouterPlugin : NativePlugin() {

    override fun execute(action: String, argsJsonObj: JSONObject?, callback: JsCallback) {

        action.appendJsonQuery(argsJsonObj).nav()

        callback.callSuccess("route $action success")
    }

    companion object {
        const val NAME = "router"
    }
}
