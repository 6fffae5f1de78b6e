/*
 * Answers a web page's "ready" action by posting HANZI_STATE_UPDATED(true) on the default EventBus
 * and then replying success to the page.
 */
package app.jsbridge

import org.greenrobot.eventbus.EventBus
import app.robot.NativePlugin
import com.cyvarix.taoliapp.feat.router.EventCenter
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import org.json.JSONObject

class HanziWriterPlugin : NativePlugin() {
    override fun execute(action: String, params: JSONObject?, callback: JsCallback) {
        // Any action other than READY_ACTION matches no branch, so it posts no event and never
        // answers the callback.
        when (action) {
            READY_ACTION -> {
                EventBus.getDefault().post(EventCenter.HANZI_STATE_UPDATED(true))
                callback.callSuccess("success")
            }
        }
    }

    companion object {
        const val NAME = "hanziWriter"
        const val READY_ACTION = "ready"
    }
}
