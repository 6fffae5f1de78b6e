/*
 * Models a festival reward as an amount and a type code.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * Missing keys give number 0 and type 1, so isVip is false.
 */
data class FestivalRewardEntity(
    @SerializedName("number")
    val number: Int = 0,
    @SerializedName("type")
    val type: Int = 1,
) : IProguard {

    // Type 2 marks a VIP reward.
    fun isVip(): Boolean = type == 2
}
