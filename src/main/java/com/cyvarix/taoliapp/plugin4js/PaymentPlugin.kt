/*
 * Bridges payment requests from a web page to native screens and reports the outcome back to the
 * page. execute opens either the pay screen or the VIP intro screen with its own request code and
 * keeps the page's callback. When a result for one of those codes comes back, notifyJs sends the
 * result intent's extras to that callback once and then clears it.
 */
package com.cyvarix.taoliapp.plugin4js

import android.content.Intent

import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.common.util.toMap
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import com.cyvarix.taoliapp.fx.jxn.robot.NativePlugin

import org.json.JSONObject

/**
 * [JXNRobot] Native 分包-支付模块
 */
class PaymentPlugin : NativePlugin() {

    /**
     * Only one caller waits at a time; a later execute replaces it, so only the latest caller
     * receives the next result.
     */
    private var payCallback: JsCallback? = null

    override fun execute(action: String, argsJsonObj: JSONObject?, callback: JsCallback) {

        when (action) {
            // These values come from opt getters, so a missing key gives 0, an empty string or NaN
            // rather than an exception.
            ACTION_PAY -> Router.Pay.nav(
                orderType = argsJsonObj!!.optInt("pay_order_type"),
                ixrotorProductId = argsJsonObj.optString("purchase_course_arg_id"),
                payProductId = argsJsonObj.optString("purchase_course_arg_tag"),
                payPrice = argsJsonObj.optDouble("purchase_course_arg_price"),
                reqCode = REQUEST_PAY
            )

            ACTION_VIP_PAY_BY_INTRO -> {
                Router.User.Vip.navToIntro(argsJsonObj!!.optString("init_page"), REQUEST_VIP_PAY)
            }
        }

        payCallback = callback
    }

    override fun notifyJs(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (requestCode) {
            REQUEST_PAY, REQUEST_VIP_PAY -> {
                payCallback?.run {
                    val code = data?.getIntExtra("code", 0)
                    @Suppress("UNCHECKED_CAST")
                    val extra = (data?.extras?.toMap() ?: emptyMap<String, Any>()) as Map<String, Any>
                    callSuccess("pay result", extra)
                }
                payCallback = null
                true
            }
            else -> super.notifyJs(requestCode, resultCode, data)
        }
    }

    companion object {
        const val NAME = "payment"

        /**
         * invoke pay method
         */
        const val ACTION_PAY = "pay"

        /**
         * invoke vip plan list method
         */
        const val ACTION_VIP_PAY_BY_INTRO = "vipPayByIntro"

        /**
         * request code when invoke [ACTION_PAY]
         */
        private const val REQUEST_PAY = 64 shl 10 or 2

        /**
         * request code when invoke [ACTION_VIP_PAY_BY_INTRO]
         */
        private const val REQUEST_VIP_PAY = 64 shl 10 or 3

    }
}
