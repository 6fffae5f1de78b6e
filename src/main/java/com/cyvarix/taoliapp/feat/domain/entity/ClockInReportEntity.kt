package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

/**
 * 打卡信息
 */
data class ClockInReportEntity(
    @SerializedName("coins")
    val coins: Int = 0,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("popupPage")
    val popupPage: Boolean = false,
    @SerializedName("rewardDate")
    val rewardDate: String = "",
    @SerializedName("signDays")
    val signDays: Int = 0,
    @SerializedName("today")
    val today: String = "",
    @SerializedName("isActivity")
    val isActivity: Boolean = false,
    @SerializedName("hasActivityReward")
    val hasActivityReward: Boolean = false,
    @SerializedName("rewardTaskList")
    val rewardTaskList: List<RewardTaskEntity>? = emptyList(),

    // 提醒开关状态，小于 0 表示用户没有设置过
    @SerializedName("remindStatus")
    val remindState: Int = 0,

    // 距离下次打卡礼金的签到天数
    @SerializedName("rewardDays")
    val nextRewardGapDay: Int = 0,
    @SerializedName("rewardCoins")
    val nextRewardCoinCoin: Int = 0,
) : IProguard {
    // 是否已经设置过提醒开关
    val hasSetupRemind: Boolean
        get() = this.remindState >= 0

    // 打卡皮肤类型：活动打卡为 1，否则为 0
    val skinType: Int
        get() = if (this.isActivity) 1 else 0
}
