/*
 * Finishes a coin purchase of a station. It first deducts the station's price from the stored
 * balance and emits the unlock result, then pauses briefly. After that it marks the station
 * purchased in the state's list and points the list payload at that row. Last, it emits the lesson
 * effect for the station.
 */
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
        UserCenter.updateUserField(UserEntity::userCoin, UserCenter.currentUser().getUserCoin() - entity.coinPrice)

        // 发送刷新事件并延迟
        model.effect = RoadmapEffect.StationUnlockResult(true)
        // The short pause lets the unlock result reach the UI before the station list changes.
        delay(100)

        // 更新阶段购买状态
        val position = model.state.stations.indexOf(entity).also { if (it != -1) { entity.markStationPurchased(); model.state.updateStation(entity) } }

        // 更新状态
        model.state = (
            model.state.copy(
                stationsPayloadPosition = if (position != -1) {
                    // When indexOf finds the station, for example at index 3, that index becomes
                    // the payload position and the current handler is kept.
                    position
                } else {
                    model.state.stationsPayloadPosition
                },
                stationsPayloadHandler = if (position != -1) {
                    model.state.stationsPayloadHandler
                } else {
                    // When the station is not in the list, the old position stays and the next
                    // handler is used.
                    model.state.nextStationsPayloadHandler
                }
            )
        )

        // 触发选择阶段效果
        model.effect = model.lessonEffectOf(entity)
    }

    /**
     * Both flags are set to 1 on the entity object itself, so any reference to that object sees
     * the purchase.
     */
    private fun RoadmapStationEntity.markStationPurchased() {
        this._state = 1
        this.isCoinPurchasedState = 1
    }
}
