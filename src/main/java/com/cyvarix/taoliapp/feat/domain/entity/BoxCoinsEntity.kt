/*
 * Carries a reward's certificate URL, level, medal URL and coin amount, which Gson reads under
 * JSON keys of the same names.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class BoxCoinsEntity(
    @SerializedName("certUrl")
    val certUrl: String = "",
    @SerializedName("level")
    val level: String = "",
    @SerializedName("medalUrl")
    val medalUrl: String = "",
    @SerializedName("rewardCoin")
    val rewardCoin: Int = 0,
) : IProguard
