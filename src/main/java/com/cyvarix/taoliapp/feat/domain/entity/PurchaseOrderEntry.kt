/*
 * Holds one purchase order as Gson reads it from JSON. Every field is nullable with a null
 * default, so a key that is missing from the payload leaves its field null. The Int fields
 * productType and status hold codes that are compared against the companion constants.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Each SerializedName value equals its property name, so renaming a property keeps the same JSON
 * key.
 */
data class PurchaseOrderEntry(
    @SerializedName(value = "amount")
    var amount: Double? = null,
    @SerializedName(value = "couponAmount")
    var couponAmount: Double? = null,
    @SerializedName(value = "coverImg")
    var coverImg: String? = null,
    @SerializedName(value = "createTime")
    var createTime: String? = null,
    @SerializedName(value = "currency")
    var currency: String? = null,
    @SerializedName(value = "discountPrice")
    var discountPrice: Double? = null,
    @SerializedName(value = "name")
    var name: String? = null,
    @SerializedName(value = "orderNo")
    var orderNo: String? = null,
    @SerializedName(value = "productId")
    var productId: String? = null,
    @SerializedName(value = "productType")
    var productType: Int? = null,
    @SerializedName(value = "status")
    var status: Int? = null,
    @SerializedName(value = "unitPrice")
    var unitPrice: Double? = null,
    @SerializedName(value = "userName")
    var userName: String? = null,
) : IProguard {
    /**
     * The productType codes are 0 and 1. The status codes run from 1 to 6, so no status constant
     * uses 0.
     */
    companion object {
        /**
         * 产品类型
         */
        const val TYPE_COURSE_SPLIT = 0  // 拆分课程
        const val TYPE_COURSE_SYSTEM = 1 // 系统课程

        /**
         * 订单状态
         */
        const val PENDING_PAYMENT = 1 // 待付款
        const val PAID = 2            // 已付款
        const val CLOSED = 3          // 已关闭
        const val REFUNDED = 4        // 已退款
        const val CONFIRMING = 5      // 待确认
        const val FAIL = 6            // 付款失败
    }
}
