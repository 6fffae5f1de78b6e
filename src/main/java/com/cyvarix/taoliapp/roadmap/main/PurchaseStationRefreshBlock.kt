/*
 * Clears the isPurchasing flag by replacing the view model's state with an updated copy.
 */
package com.cyvarix.taoliapp.roadmap.main

/**
 * 购买流程结束后重置购买中状态
 */
internal class PurchaseStationRefreshBlock(
    private val model: RoadmapViewModel
) {
    suspend operator fun invoke() {
        model.state = model.state.copy(isPurchasing = false)
    }
}
