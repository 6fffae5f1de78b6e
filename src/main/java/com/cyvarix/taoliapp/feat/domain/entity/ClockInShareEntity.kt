package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 打卡分享信息
 */
data class ClockInShareEntity(
    @SerializedName("coins")
    val coins: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("popupPage")
    val popupPage: Boolean = false,
    @SerializedName("rewardDate")
    val rewardDate: String = "",
    @SerializedName("signDays")
    val signDays: Int = 0,
    @SerializedName("today")
    val today: String = ""
) : IProguard
