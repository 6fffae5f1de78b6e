package com.cyvarix.taoliapp.roadmap.main

import app.mapper.getUserCoin
import app.prefs.UserCenter
import app.prefs.updateUserField
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.feat.domain.entity.UserEntity
import kotlinx.coroutines.delay

/**
 * 购买成功处理块
 */
internal class PurchaseStationSuccessBlock(
    private val entity: RoadmapStationEntity,
    private val model: RoadmapViewModel
) {
    suspend operator fun invoke() {
        // 更新用户金币
        updateUserField(UserCenter, UserEntity::userCoin, UserCenter.currentUser().getUserCoin() - entity.coinPrice)

        // 发送刷新事件并延迟
        model.sendEffect(RoadmapEvent.Refreshing(true))
        // The short pause lets the Refreshing effect reach the UI before the station list changes.
        delay(100)

        // 更新阶段购买状态
        val position = model.forEachStationDefault(entity, { it.markStationPurchased() })

        // 更新状态
        model.sendState(
            model.getStateStatic().copyWithDefaults(
                stationsPayloadPosition = if (position != -1) {
                    // A found station (index not -1) becomes the payload position and keeps the
                    // current handler.
                    position
                } else {
                    model.getStateStatic().getStationsPayloadPosition()
                },
                stationsPayloadHandler = if (position != -1) {
                    model.getStateStatic().getStationsPayloadHandler()
                } else {
                    // When the station is not found, the position is kept and the handler is
                    // advanced, so the UI still redraws.
                    model.getStateStatic().nextStationsPayloadHandler()
                }
            )
        )

        // 触发选择阶段效果
        model.sendEffect(model.selectStationEffect(entity))
    }

    /**
     * Sets both state fields to 1, marking the station unlocked and coin-purchased.
     */
    private fun RoadmapStationEntity.markStationPurchased() {
        this._state = 1
        this.coinPurchasedState = 1
    }
}
