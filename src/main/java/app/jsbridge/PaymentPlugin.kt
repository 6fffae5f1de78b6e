/*
 * Lets a web page open the native pay screen or the VIP intro screen and get the outcome back.
 * execute reads the page's parameters, navigates with a fixed request code and keeps the callback.
 * notifyJs is later called with the activity result, matches that request code, sends the result
 * extras to the kept callback and clears it. Only one callback is kept, so a second execute before
 * a result arrives replaces the first.
 */
package app.jsbridge

import android.content.Intent
import app.robot.NativePlugin
import app.route.AppRoutes
import com.cyvarix.taoliapp.fx.common.util.MainThreadUtils
import com.cyvarix.taoliapp.fx.common.util.toMap
import com.cyvarix.taoliapp.fx.jxn.robot.JsCallback
import org.json.JSONObject

class PaymentPlugin : NativePlugin() {

    companion object {
        const val NAME = "payment"

        const val PAY_ACTION = "pay"
        const val VIP_PAY_BY_INTRO_ACTION = "vipPayByIntro"
    }

    private var pendingCallback: JsCallback? = null

    override fun execute(action: String, params: JSONObject?, callback: JsCallback) {
        when (action) {
            PAY_ACTION -> AppRoutes.PayRoutes.navigatePay(
                "web",
                orderType = MainThreadUtils.runOrDefault(0) {
                    // The cast passes only an Int, so a value of another type, such as the string
                    // "1", falls back to 0.
                    params?.opt("pay_order_type") as? Int ?: 0
                },
                isPurchaseVip = MainThreadUtils.runOrDefault(false) {
                    params?.opt("pay_is_purchase_vip_type") as? Boolean ?: false
                },
                ixrotorProductId = MainThreadUtils.runOrDefault("") {
                    params?.opt("purchase_course_arg_id") as? String ?: ""
                },
                payProductTag = MainThreadUtils.runOrDefault("") {
                    params?.opt("purchase_course_arg_tag") as? String ?: ""
                },
                payPrice = MainThreadUtils.runOrDefault(0.0) {
                    // Only a Double passes the cast; a value stored as another type, such as an
                    // Integer 30, falls back to 0.0.
                    params?.opt("purchase_course_arg_price") as? Double ?: 0.0
                },
                // request code answered in notifyJs
                requestCode = 65538
            )

            VIP_PAY_BY_INTRO_ACTION -> AppRoutes.UserRoutes.VipRoutes.VipIntroRoutes.navigate(
                "web",
                initPage = MainThreadUtils.runOrDefault("") {
                    params?.opt("init_page") as? String ?: ""
                },
                // request code answered in notifyJs
                requestCode = 65539
            )
        }
        // The callback is stored after navigation starts and waits for notifyJs; any callback
        // stored earlier is overwritten.
        pendingCallback = callback
    }

    /**
     * resultCode is not checked for either request code, so every result, including a cancel, is
     * passed to the page, which has to read the extras to tell them apart.
     */
    override fun notifyJs(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return when (requestCode) {
            // pay result
            65538 -> {
                // With no Intent or no extras, the page gets an empty map in place of the extras.
                pendingCallback?.callSuccess(
                    "pay result",
                    (data?.extras?.toMap() ?: mapOf()).asContent(),
                )
                // Clearing the callback means a repeated result for the same code reaches no one,
                // because the safe call above skips a null callback.
                pendingCallback = null
                // Returning true tells the caller this result was handled here.
                true
            }

            // vip intro pay result
            65539 -> {
                pendingCallback?.callSuccess(
                    "pay result",
                    (data?.extras?.toMap() ?: mapOf()).asContent(),
                )
                pendingCallback = null
                true
            }

            else -> super.notifyJs(requestCode, resultCode, data)
        }
    }
}

/** The extras as the page's content map (JSONObject writes a null value as it is). */
@Suppress("UNCHECKED_CAST")
private fun Map<String, Any?>.asContent() = this as Map<String, Any>
