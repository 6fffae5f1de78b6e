/*
 * Takes calls that a web page makes through the native plugin mechanism and forwards its SMS
 * verification result to EventBus subscribers as an AliyunSendSmsCodeVerifyEvent.
 */
package com.cyvarix.taoliapp.user.login

import app.robot.NativePlugin
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class SmsCodeVerifyJsBridge : NativePlugin() {

    companion object {
        const val SMS_CODE_VERIFY = "smsCodeVerify"

        const val RESULT_ACTION = "result"
    }

    /**
     * Only the "result" action has an effect; any other action is ignored, and callback is never
     * invoked.
     */
    override fun execute(action: String, jsonObject: JSONObject?, callback: JsCallback) {
        when (action) {
            // Hands the page's verification result (as text) to the event bus
            RESULT_ACTION -> {
                // The string template turns a null jsonObject into the text "null".
                EventBus.getDefault().post(
                    AliyunSendSmsCodeVerifyEvent("$jsonObject")
                )
            }
        }
    }
}
