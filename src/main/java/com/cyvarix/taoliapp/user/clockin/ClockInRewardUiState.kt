/*
 * Models one treasure-box reward for display. Its derived properties turn prizeState and skinType
 * into the coin colour, box image and check image. Two extension functions build these states from
 * a clock-in detail: one from the plain reward task list with skin 0, and one from the activity
 * rewards carrying the detail's skin.
 */
package com.cyvarix.taoliapp.user.clockin

import android.graphics.Color
import com.google.gson.annotations.SerializedName
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.IProguard
import com.cyvarix.taoliapp.fx.ux.UxResources
import com.cyvarix.taoliapp.feat.domain.entity.ClockInDetailEntity
import com.cyvarix.taoliapp.feat.domain.entity.RewardTaskEntity

/**
 * 宝箱
 * @param day 第几天
 * @param prizeState 领取状态：0-未能领取（宝箱为灰色），1-可领取（宝箱为可开启状态），2-已领取（宝箱为已开启状态）
 * @param coinCount 币
 */
data class ClockInRewardUiState(
    val code: String = "",
    val day: Int = 0,
    @SerializedName("prizeStatus")
    val prizeState: Int = 0,
    val skinType: Int = 0,//礼包皮肤
    val coinCount: Int = 0,
) : IProguard {

    /**
     * Opened boxes show orange coin text, and all other states use the caption colour.
     */
    val coinTextColor: Int
        get() =
            if (isPrizeOpened) Color.parseColor("#F4A001") else UxResources.textColorCaptionMid

    /**
     * The drawable is chosen by prizeState (0, 1, or anything else) and by skin (0 versus any
     * other value). For example, prizeState 1 with skinType 3 gives festival_red_status_waiting.
     * Any prizeState above 1 is treated as opened.
     */
    val imgResId: Int
        get() = if (prizeState == 0) {
            //箱子皮肤类型
            if (skinType == 0) {
                R.drawable.clock_in_ic_gray_box
            } else {
                R.drawable.festival_red_status_locked
            }
        } else if (prizeState == 1) {
            if (skinType == 0) {
                R.drawable.pkg_img_treasure_box
            } else {
                R.drawable.festival_red_status_waiting
            }
        } else {
            if (skinType == 0) {
                R.drawable.clock_in_ic_open_box
            } else {
                R.drawable.festival_red_status_unlock
            }
        }

    /**
     * Any nonzero skin uses the same selected-indicator drawable.
     */
    val checkImgResId: Int
        get() = if (skinType == 0) R.drawable.ic_check_yes else R.drawable.ic_ind_selected_48

    val isPrizeOpened get() = prizeState == 2 // 已开启
    val isPrizeOpenable get() = prizeState == 1 //可开启
}

/**
 * 根据打卡详情构建奖励 UI 列表：skinType 为 0 时取 rewardTaskList，否则取 activityRewardTasks。
 */
fun ClockInDetailEntity.toRewardUiStates(): List<ClockInRewardUiState> {
    // The branch follows getSkinType(). A nonzero value switches the source to
    // activityRewardTasks, and their skin is copied into every item.
    return if (getSkinType() == 0) {
        rewardTaskList.toRewardUiStatesFromTasks()
    } else {
        activityRewardTasks.map { reward ->
            ClockInRewardUiState(
                code = reward.code,
                day = reward.day,
                prizeState = reward.prizeState,
                skinType = getSkinType(),
                coinCount = reward.coinCount
            )
        }
    }
}

/**
 * 将奖励任务列表转换为 UI 模型，skinType 固定为 0。
 */
fun List<RewardTaskEntity>.toRewardUiStatesFromTasks(): List<ClockInRewardUiState> {
    // Each reward task maps one-to-one, so the output has the same order and size as the input
    // list.
    return map { reward ->
        ClockInRewardUiState(
            code = reward.code,
            day = reward.day,
            prizeState = reward.prizeState,
            skinType = 0,
            coinCount = reward.coinCount
        )
    }
}
