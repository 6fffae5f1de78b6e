/*
 * Gson-mapped order result with outTradeNo stored as num, a redirect URL, a status code and a
 * trade token.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class PayOrderPayMaxEntity(
    @SerializedName("outTradeNo")
    val num: String,
    val redirectUrl: String,
    val status: Int,
    val tradeToken: String,
) : IProguard
