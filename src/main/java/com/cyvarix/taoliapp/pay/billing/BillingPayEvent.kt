/*
 * A single billing event that requests order creation. isVipOrder is recomputed from orderType
 * through the router's order-type check on each read.
 */
package com.cyvarix.taoliapp.pay.billing

import com.cyvarix.taoliapp.feat.router.Router

sealed class BillingPayEvent {
    class CreateOrder(
        val orderType: Int,
        val ixrotorProductId: String,
        val payChannel: Int,
        val payType: Int,
        val payProductId: String,
    ) : BillingPayEvent() {

        val isVipOrder: Boolean
            get() = Router.Pay.OrderType.isVip(orderType)
    }
}
