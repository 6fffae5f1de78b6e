/*
 * Sealed payment request whose PayParams holds the source page, channel, product and country data
 * for starting a payment.
 */
package com.cyvarix.taoliapp.pay.billing

import app.route.AppRoutes

sealed class PayRequest {
    class PayParams(
        val from: String,//调起支付的来源页
        val channelType: Int,//支付渠道
        val vip: Boolean,//是否是购买vip
        val ixrotorProductId: String,
        val tradeType: Int,
        val orderType: Int,
        val payProductId: String,//商品id
        val productTag: String,
        val countryCode: String,
    ) : PayRequest() {
        // 渠道类型属于连续订阅类型且不是购买vip时，才是连续订阅
        val isAutoRenewable: Boolean
            get() = AppRoutes.PayRoutes.PayTypeChecker.isRecurringType(channelType) && !vip

    }
}
