/*
 * Holds one VIP promotion that Gson maps from the server's membership fields. Every parameter has
 * a default, so Kotlin generates a no-arg constructor and absent JSON keys keep "" or 0. Equality,
 * hashing and toString all use the same four fields.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * VIP 促销信息
 */
data class VipPromotionEntity(

    @SerializedName("membershipName")
    val vipTypeName: String = "",

    @SerializedName("membershipCode")
    val vipTypeTag: String = "",

    val discountRate: String = "",

    @SerializedName("countdownDays")
    val discountDays: Long = 0,

    ) : IProguard {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An is check is enough here because a data class cannot be subclassed.
        if (other !is VipPromotionEntity) return false

        if (vipTypeName != other.vipTypeName) return false
        if (vipTypeTag != other.vipTypeTag) return false
        if (discountRate != other.discountRate) return false
        if (discountDays != other.discountDays) return false

        return true
    }

    override fun hashCode(): Int {
        // The usual 31-multiplier fold over the same fields equals compares keeps equal objects on
        // equal hashes. Long.hashCode mixes the high and low halves of discountDays.
        var result = vipTypeName.hashCode()
        result = 31 * result + vipTypeTag.hashCode()
        result = 31 * result + discountRate.hashCode()
        result = 31 * result + discountDays.hashCode()

        return result
    }

    override fun toString(): String {
        return "VipPromotionEntity(vipTypeName=$vipTypeName, vipTypeTag=$vipTypeTag" +
                ", discountRate=$discountRate, discountDays=$discountDays)"
    }

}
