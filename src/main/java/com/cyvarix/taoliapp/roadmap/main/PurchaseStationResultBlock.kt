package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.feat.domain.entity.CoinPurchaseResultEntity
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity
import com.cyvarix.taoliapp.fx.common.util.getFormattedString

/**
 * 购买结果处理块
 */
internal class PurchaseStationResultBlock(
    private val model: RoadmapViewModel,
    private val entity: RoadmapStationEntity
) {
    suspend operator fun invoke(purchaseResult: CoinPurchaseResultEntity) {
        // On success, tracks the unlock before updating state; on failure, the user sees how many
        // unlocks remain.
        if (purchaseResult.isSuccess) {
            RoadmapTracker.trackCourseUnlockSuccess(
                gradeId = model.state.stationGradeName,
                chapterId = entity.chapId
            )
            // The grade name is read before this call, so the tracked grade is the one before
            // onStationPurchased changes state.
            model.onStationPurchased(entity)
        } else {
            model.purchaseStationByCoinFailed(getFormattedString(R.string.coin_unlock_remain, purchaseResult.getRemainCount()))
        }
    }
}
