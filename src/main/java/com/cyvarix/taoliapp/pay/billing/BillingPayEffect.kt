/*
 * A single billing effect: a pay result code with product id, order number and message.
 */
package com.cyvarix.taoliapp.pay.billing

sealed class BillingPayEffect {
    class PayResult(
        val result: Int,
        val ixrotorProductId: String,
        val orderNum: String = "",
        val message: String = ""
    ) : BillingPayEffect()
}
