/*
 * Sealed payment event; Failed carries the failing code and ixrotorProductId, and orderNum and
 * message may be omitted.
 */
package com.cyvarix.taoliapp.pay.billing

sealed class PayEvent {
    class Failed(
        val code: Int,
        val ixrotorProductId: String,
        val orderNum: String = "",
        val message: String = ""
    ) : PayEvent()
}
