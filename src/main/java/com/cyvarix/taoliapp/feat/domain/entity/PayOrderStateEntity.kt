/*
 * Holds a purchase record awaiting follow-up checks; state 0 sets unprocessed, 1 sets unreported,
 * and any other value leaves both false.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Google订单后续处理检查
 *
 * @param state: 0未处理，1未上报上传【需要处理该数据】
 */
data class PayOrderStateEntity constructor(
    val state: Int = 0,
    val type: Int,

    val ixrotorProductId: String = "",
    val orderNum: String = "",

    val packageName: String,
    val payOrderId: String,
    val productId: String,
    val purchaseToken: String,
    val userId: String,

    val _isAutoRenewal: Int? = 0,
    val _discountCode: String? = "",
) : IProguard {

    /**
     * A null discount code reads as an empty string, so callers never handle null.
     */
    val discountCode: String
        get() = _discountCode ?: ""

    /**
     * 未处理
     */
    val unprocessed: Boolean
        get() = state == 0

    /**
     * 未上报
     */
    val unreported: Boolean
        get() = state == 1

    /**
     * A null auto-renewal value reads as 0.
     */
    val isAutoRenewal: Int
        get() {
            return _isAutoRenewal ?: 0
        }
}
