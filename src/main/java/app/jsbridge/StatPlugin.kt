/*
 * Forwards every web call as an analytics event. The action becomes the event name, and the params
 * become a map, or null when absent. StatManager gets the event with channel flag 1, and the page
 * always gets success.
 */
package app.jsbridge

import app.robot.NativePlugin
import app.stat.StatManager
import com.cyvarix.taoliapp.fx.common.util.toMap
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import org.json.JSONObject

class StatPlugin : NativePlugin() {

    companion object {
        const val NAME = "stat"
    }

    override fun execute(action: String, params: JSONObject?, callback: JsCallback) {
        StatManager.trackEventToChannels(
            // channel flag
            1,
            action,
            params?.toMap()
        )
        callback.callSuccess("stat $action success")
    }
}
