/*
 * Applies an opened box's result: a null result does nothing, a positive reward is added to the
 * stored coin balance, and then the open-box effect is emitted with the station, its position and
 * the result.
 */
package com.cyvarix.taoliapp.roadmap.main

import app.mapper.getUserCoin
import app.prefs.UserCenter
import app.prefs.updateUserField
import com.cyvarix.taoliapp.feat.domain.entity.BoxCoinsEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity

/**
 * 处理获取宝箱金币结果块
 */
internal class FetchBoxCoinsResultBlock(
    private val model: RoadmapViewModel,
    private val entity: RoadmapStationEntity,
    private val position: Int
) {
    suspend operator fun invoke(boxCoins: BoxCoinsEntity?) {
        if (boxCoins == null) {
            return
        }

        // 更新用户金币
        if (boxCoins.rewardCoin > 0) {
            // For example, a balance of 120 plus a reward of 30 writes 150; a zero reward skips
            // the write.
            UserCenter.updateUserField(UserEntity::userCoin, UserCenter.currentUser().getUserCoin() + boxCoins.rewardCoin)
        }

        // 触发宝箱打开效果
        model.effect = RoadmapEffect.ShowBoxCoins(entity, position, boxCoins)
    }
}
