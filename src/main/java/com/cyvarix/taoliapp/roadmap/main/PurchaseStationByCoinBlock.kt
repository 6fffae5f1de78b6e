/*
 * Asks the roadmap repository to buy the station's chapter with coins, passing the station's
 * idCompat and chapId.
 */
package com.cyvarix.taoliapp.roadmap.main

import container.AppContainer
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity

/**
 * 购买阶段块
 */
internal class PurchaseStationByCoinBlock(
    private val entity: RoadmapStationEntity
) {
    suspend operator fun invoke() = AppContainer.roadmapRepository.purchaseChapter(entity.idCompat, entity.chapId)
}
