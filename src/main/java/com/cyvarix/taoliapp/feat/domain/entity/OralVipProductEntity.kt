/*
 * Gson reads each annotated field from the JSON key in SerializedName, e.g. underlinedPrice into
 * coverPrice; id is read under its own name.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName

data class OralVipProductEntity(
    val id: String,
    @SerializedName("productTag")
    val productId: String,
    @SerializedName("underlinedPrice")
    val coverPrice: Double,
    @SerializedName("price")
    val payPrice: Double,
    @SerializedName("discount")
    val preferentialRatio: Int,
    @SerializedName("termValidityType")
    val validityPeriod: Int,
    @SerializedName("dailyPrice")
    val dailyRate: Float
)
