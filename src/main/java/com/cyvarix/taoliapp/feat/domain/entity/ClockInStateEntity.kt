package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 打卡状态
 */
data class ClockInStateEntity(
    @SerializedName("signDays")
    val signDays: Int = 0,
    @SerializedName("todaySign")
    val todaySign: Boolean = false
) : IProguard
