/*
 * Loads banners and roadmaps together, applies them as remote content and records the fetch time;
 * a failure becomes an error state only for loading fetches.
 */
package com.cyvarix.taoliapp.roadmap.main

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.isLoading
import com.cyvarix.taoliapp.fx.mvi.lce.toLoadingState
import app.net.IxrotorExceptionFactory
import app.course2.toLceError

private suspend fun RoadmapViewModel.remoteContentFetcher(withLoading: Boolean) {
    if (withLoading)
        state = state.copy(roadmapFetchState = toLoadingState(LceEvent.emptyLoad))
    try {
        val (banners, roadmaps) = fetchContentDirectly()
        mapRoadmaps(banners, roadmaps, fromRemote = true)
        // Stamped only after content is applied, so a failed fetch never updates lastFetchTime.
        state = state.copy(lastFetchTime = TimeUtils.getNowMills())
    } catch (e: Exception) {
        // If no loading fetch is still in progress, the error is dropped, and the current state
        // and lastFetchTime stay as they are.
        if (withLoading && state.roadmapFetchState.isLoading())
            state = state.copy(roadmapFetchState = IxrotorExceptionFactory.toIxrotorException(e).toLceError())
    }
}
