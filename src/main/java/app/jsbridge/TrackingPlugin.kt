package app.jsbridge

import app.robot.NativePlugin
import app.stat.StatManager
import com.cyvarix.taoliapp.fx.common.util.toMap
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import org.json.JSONObject

/**
 * Forwards every action to StatManager like the stat bridge, but with channel flag 2, then answers
 * with the same "stat" success message.
 */
class TrackingPlugin : NativePlugin() {

    companion object {
        const val NAME = "tracking"
    }

    override fun execute(action: String, params: JSONObject?, callback: JsCallback) {
        // 2 is the channel flag
        StatManager.trackEventToChannels(2, action, params?.toMap())
        callback.callSuccess("stat $action success")
    }
}
