/*
 * Requests the station's box coin reward by passing its idCompat to the roadmap repository's
 * getBoxCoins.
 */
package com.cyvarix.taoliapp.roadmap.main

import container.AppContainer
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity

/**
 * 获取宝箱金币块
 */
internal class FetchBoxCoinsBlock(
    private val entity: RoadmapStationEntity
) {
    suspend operator fun invoke() = AppContainer.roadmapRepository.getBoxCoins(entity.idCompat)
}
