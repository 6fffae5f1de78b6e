package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 功能: 排行榜提醒接口
 */
data class RankRemindEntity(
    @SerializedName("changeType") val changeType: String = "",
    @SerializedName("currentRank") val currentRank: Int = 0,
    @SerializedName("lastRank") val lastRank: Int = 0,
    @SerializedName("redDot") val redDot: Boolean = false,
    @SerializedName("upDialog") val upDialog: Boolean = false,
    @SerializedName("upDialogType") val upDialogType: String = "",
    @SerializedName("rankType") val rankType: String = "",
) : IProguard
