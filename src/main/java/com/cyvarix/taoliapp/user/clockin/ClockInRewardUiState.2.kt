package com.cyvarix.taoliapp.user.clockin

import com.cyvarix.taoliapp.feat.domain.entity.ClockInDetailEntity
import com.cyvarix.taoliapp.feat.domain.entity.RewardTaskEntity

/**
 * 根据打卡详情构建奖励 UI 列表：skinType 为 0 时取 rewardTaskList，否则取 activityRewardTasks。
 */
fun ClockInDetailEntity.toRewardUiStates(): List<ClockInRewardUiState> {
    // A skinType of 0 reads rewardTaskList; any other value reads activityRewardTasks and keeps
    // that skinType on every item.
    return if (skinType == 0) {
        rewardTaskList.toRewardUiStatesFromTasks()
    } else {
        activityRewardTasks.map { reward ->
            ClockInRewardUiState(
                code = reward.code,
                day = reward.day,
                prizeState = reward.prizeState,
                skinType = skinType,
                coinCount = reward.coinCount
            )
        }
    }
}

/**
 * 将奖励任务列表转换为 UI 模型，skinType 固定为 0。
 */
fun List<RewardTaskEntity>.toRewardUiStatesFromTasks(): List<ClockInRewardUiState> {
    // Order and length match the source list; an empty list gives an empty result.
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
