/*
 * Carries payment requests and results between Flutter and native code over a message channel.
 * When Flutter sets the purchase key with a map, onFlutterSet reads the order type, the two
 * product identifiers and the price, and passes them to the pay route. After payment,
 * notifyPayResultToFlutter packs the id, order number, pay type, result code and message into a
 * map. It then serializes the map and posts it back under the pay-result key.
 */
package com.cyvarix.taoliapp.pay

import android.util.ArrayMap

import com.cyvarix.taoliapp.di.SerializationModule
import com.cyvarix.taoliapp.feat.router.Router
import com.cyvarix.taoliapp.fx.hybrid.channel.ArgumentsBody
import com.cyvarix.taoliapp.fx.hybrid.channel.MsgHandler

import io.flutter.plugin.common.BasicMessageChannel

class PayHandler(key: String) : MsgHandler(key) {

    companion object {
        const val PAY_PRODUCT_KEY = "purchase_course"
        const val PAY_IXROTOR_PRODUCT_ID = "purchase_course_arg_id"
        const val PAY_PRODUCT_ID = "purchase_course_arg_tag"
        const val PAY_PRICE = "purchase_course_arg_price"
        const val PAY_TYPE = "purchase_course_pay_type"
        const val PAY_ORDER_TYPE = "pay_order_type"

        const val PAY_API_DATA_CODE_PAID = "0002"

        const val PAY_RESULT_KEY = "pay_result"

        //回调参数
        const val PAY_RESULT_ARG_SUCCESS = "code"
        const val PAY_RESULT_ARG_MESSAGE = "message"
        const val PAY_RESULT_ARG_ORDER_NUM = "order_num"
        const val PAY_CHANNEL = "pay_channel"
        const val PAY_RESULT_ARG_ID = "id"
        const val PAY_RESULT_ARG_PAY_TYPE = "pay_type"
        /**
         * These result codes go to Flutter under the code key: -1 already paid, 0 canceled, 1
         * success, -2 error.
         */
        const val PAY_RESULT_PAID = -1
        const val PAY_RESULT_CANCELED = 0
        const val PAY_RESULT_SUCCESS = 1
        const val PAY_RESULT_ERROR = -2
    }

    override fun onFlutterGet(
        keyNullable: String?,
        arguments: ArgumentsBody,
        reply: BasicMessageChannel.Reply<Any>,
    ) {
    }

    override fun onFlutterSet(
        keyNullable: String?,
        arguments: ArgumentsBody,
        reply: BasicMessageChannel.Reply<Any>,
    ) {
        // Only the purchase key with a Map payload leads to navigation. Any other key or payload
        // type does nothing.
        when (keyNullable) {
            PAY_PRODUCT_KEY -> when (arguments?.arguments) {
                is Map<*, *> -> (arguments.arguments as Map<String, *>).let {
                    // A missing or non-Int order type falls back to 0. The id, the tag and the
                    // price must be present as String, String and Double, because the hard casts
                    // throw otherwise.
                    Router.Pay.nav(
                        (it[PAY_ORDER_TYPE] as? Int) ?: 0,
                        (it[PAY_IXROTOR_PRODUCT_ID] as String),
                        (it[PAY_PRODUCT_ID] as String),
                        (it[PAY_PRICE] as Double),
                    )
                }
            }
        }
    }

    fun notifyPayResultToFlutter(
        id: String,
        orderNum: String,
        payType: Int,
        result: Int,
        message: String,
    ) {
        val params = ArrayMap<String, Any>().apply {
            put(PAY_RESULT_ARG_ID, id)
            put(PAY_RESULT_ARG_ORDER_NUM, orderNum)
            put(PAY_RESULT_ARG_PAY_TYPE, payType)
            put(PAY_RESULT_ARG_SUCCESS, result)
            put(PAY_RESULT_ARG_MESSAGE, message)
        }
        // The map is serialized before posting, so Flutter receives the serialized form rather
        // than a platform map.
        postData(PAY_RESULT_KEY, SerializationModule.obtain().serializeNullable(params))
    }
}
