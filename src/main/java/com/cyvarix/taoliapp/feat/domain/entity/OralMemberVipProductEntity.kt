/*
 * Describes one VIP membership product read from JSON, with Kotlin names that differ from the
 * server keys for tag, prices, discount, validity type and daily price.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Gson matches each property by its SerializedName key, so renaming a Kotlin property leaves
 * parsing unchanged; id has no annotation and is matched by its own name.
 */
data class OralMemberVipProductEntity(

    /** 商品ID*/
    val id: String,

    /** 商品标签ID*/
    @SerializedName("productTag")
    val productId: String,

    /** 商品标签价格*/
    @SerializedName("underlinedPrice")
    val coverPrice: Double,

    /** 实际支付价格*/
    @SerializedName("price")
    val payPrice: Double,

    /** 优惠力度*/
    @SerializedName("discount")
    val preferentialRatio: Int,

    /** 会员有效期*/
    @SerializedName("termValidityType")
    val validityPeriod: Int,

    /** 每日价格*/
    @SerializedName("dailyPrice")
    val dailyRate: Float

 ) : IProguard
