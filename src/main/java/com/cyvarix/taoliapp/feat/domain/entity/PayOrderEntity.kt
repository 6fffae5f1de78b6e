/*
 * Gson-mapped payment order: a client secret plus the order number read from JSON orderNo.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class PayOrderEntity constructor(
    val clientSecret: String,
    @SerializedName("orderNo")
    val num: String,
) : IProguard
