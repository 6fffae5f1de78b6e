/*
 * Holds a check-in detail parsed by Gson from the JSON keys named in SerializedName. It carries a
 * regular reward track (rewardDate, rewardTaskList) and an activity track (activityRewardDate,
 * activityRewardTasks). The three methods choose between the tracks by one test: whether
 * activityRewardTasks is non-empty. Every field has a default, so absent keys give empty strings
 * or lists, zero, false or null.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.fx.common.IProguard

data class ClockInDetailEntity(
    @SerializedName("today") val today: String = "",
    @SerializedName("days") val days: Int = 0,
    @SerializedName("signDates") val signDates: List<List<String>> = emptyList(),
    @SerializedName("taskList") val taskList: List<TaskEntity> = emptyList(),
    /*
    * common
     */
    @SerializedName("rewardDate") val rewardDate: String = "",

    @SerializedName("rewardMap") val rewardMap: RewardMapEntity = RewardMapEntity(),
    @SerializedName("rewardTaskList") val rewardTaskList: List<RewardTaskEntity> = emptyList(),
    @SerializedName("rewardList") val rewardList: List<UnTakeRewardEntity> = emptyList(),

    /*
    * activityRewards
     */
    @SerializedName("activityRewardDate") val activityRewardDate: String = "",
    @SerializedName("activityRewardTasks") val activityRewardTasks: List<RewardTaskEntity> = emptyList(),
    @SerializedName("hasActivityReward") val hasActivityReward: Boolean = false,

    /*
    * 学习提醒
     */
    @SerializedName("learnRemind")
    val studyRemind: StudyRemindEntity? = null,

    /*
    下一个打卡详情:
    距离下一个打卡还有X天
     */
    @SerializedName("rewardDays")
    val nextRewardGapDay: Int = 0,

    /*
    下一个打卡奖励的金币数
     */
    @SerializedName("rewardCoins")
    val nextRewardCoinCoin: Int = 0
): IProguard {
    /**
     * 使用的打卡详情，不是常规打卡，就是是皮肤打卡
     */
    fun getFinalRewardDate(): String {
        // Only the emptiness of the list decides here. The hasActivityReward flag plays no part,
        // so the flag and this choice can disagree.
        return if (activityRewardTasks.isNotEmpty()) {
            activityRewardDate
        } else {
            rewardDate
        }
    }

    /**
     * 打卡类型；0：常规；1：皮肤
     */
    fun getSkinType(): Int {
        return if (activityRewardTasks.isNotEmpty()) {
            1
        } else {
            0
        }
    }

    /**
     * 下一个打卡：还有n天；取第一个 prizeState 为 1 的任务
     */
    fun getNextRewardDays(): Int {
        // Example: tasks with prizeState 0, 1, 1 and day 3, 5, 7 give 5. When no task has
        // prizeState 1, the result is 0.
        return if (getSkinType() == 1) {
            activityRewardTasks.firstOrNull {
                it.prizeState == 1
            }?.day ?: 0
        } else {
            // 常规打卡返回 0
            0
        }
    }
}
