/*
 * Paymax screen state; courseId and orderNum stay empty until an order is created.
 */
package com.cyvarix.taoliapp.pay.paymax

data class PaymaxPayState(
    val hadPaid: Boolean = false,
    val waiting: Boolean = false,
    val courseId: String = "",
    val orderNum: String = "",
    val redirectUrl: String = "",
    val status: Int = 1,
    val tradeToken: String = "",
)
