/*
 * Holds a redemption result that Gson reads from JSON, and derives a month count from the
 * membership type code.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard
import app.mapper.getVipDurationMonths

data class RedeemResultEntity(
    @SerializedName("membershipTypeCode")
    val vipTag: String = "",
    @SerializedName("status")
    val status: Int = -1,
    @SerializedName("msg")
    val msg: String? = null,
    @SerializedName("type")
    val type: Int = -1
) : IProguard {

    /**
     * This is recomputed on every read as getVipDurationMonths(vipTag, true); it has no backing
     * field, so Gson skips it.
     */
    val vipMonthCount: Int get() = getVipDurationMonths(vipTag, true)
}
