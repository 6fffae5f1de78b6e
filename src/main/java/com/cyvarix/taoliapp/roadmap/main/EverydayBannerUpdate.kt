/*
 * Stores the first banner of the first wrapper as everydayBanner, doing nothing when either list
 * is empty or null.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.cyvarix.taoliapp.feat.domain.entity.BannerListWrapperEntity

internal suspend fun RoadmapViewModel.everydayBannerUpdate(banners: List<BannerListWrapperEntity>) {
    if (banners.isNotEmpty()) {
        val list = banners[0]._banners
        if (!list.isNullOrEmpty()) {
            val item = list[0]
            sendState(currentState().copy(everydayBanner = item))
            // The click effect is sent only after the new state.
            if (shouldShowEntryGuide()) {
                sendEffect(RoadmapEvent.BannerClicked(item))
            }
        }
    }
}
