/*
 * Reports a payment outcome to the Flutter pay handler, if one exists, and also as the activity's
 * result Bundle using the same keys.
 */
package com.cyvarix.taoliapp.pay

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.cyvarix.taoliapp.hybrid.HybridBridge

fun Activity.notifyPayResult(
    ixrotorProductId: String,
    orderNum: String,
    payType: Int,
    result: Int,
    message: String = ""
) {
    HybridBridge.getPayHandler()?.notifyPayResultToFlutter(
        ixrotorProductId,
        orderNum,
        payType,
        result,
        message
    )

    // RESULT_OK is set for every outcome, so callers read the code extra to tell success from
    // failure.
    setResult(Activity.RESULT_OK, Intent().apply {
        putExtras(Bundle().apply {
            putString(PayHandler.PAY_RESULT_ARG_ID, ixrotorProductId)
            putString(PayHandler.PAY_RESULT_ARG_ORDER_NUM, orderNum)
            putInt(PayHandler.PAY_RESULT_ARG_PAY_TYPE, payType)
            putInt(PayHandler.PAY_RESULT_ARG_SUCCESS, result)
            putString(PayHandler.PAY_RESULT_ARG_MESSAGE, message)
        })
    })
}
