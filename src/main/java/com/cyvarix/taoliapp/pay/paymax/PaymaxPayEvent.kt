/*
 * Inputs the Paymax payment view model handles: a request to create an order, or a request to view
 * the payment result.
 */
package com.cyvarix.taoliapp.pay.paymax

sealed class PaymaxPayEvent {
    /**
     * Field names do not match the request parameters: ixrotorProductId goes out as courseId,
     * quantity as payChannel, pageNo as payType and total as businessType, and type 6 selects the
     * system-course result URL.
     */
    class PayRequestEvent(
        val from: String,
        val type: Int,
        val flag: Boolean,
        val ixrotorProductId: String,
        val quantity: Int,
        val pageNo: Int,
        val payProductId: String,
        val countryCode: String,
        val total: Int,
    ) : PaymaxPayEvent()

    object ViewResultEvent : PaymaxPayEvent()
}
