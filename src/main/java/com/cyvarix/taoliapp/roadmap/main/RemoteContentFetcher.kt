package com.cyvarix.taoliapp.roadmap.main

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.isLoading
import com.cyvarix.taoliapp.fx.mvi.lce.toLoadingState
import app.net.IxrotorExceptionFactory
import app.course2.toLceError

/**
 * With withLoading false, failures leave the state untouched, so a background refresh never
 * replaces shown content with an error.
 */
private suspend fun RoadmapViewModel.remoteContentFetcher(withLoading: Boolean) {
    if (withLoading)
        sendState(currentState().copy(roadmapFetchState = LceEvent.loading().toLoadingState()))
    try {
        val (banners, roadmaps) = fetchContentDirectly()
        applyContent(banners, roadmaps, initialFetchDone = true)
        // Stamped only after content is applied, so a failed fetch never updates contentFetchedAt.
        sendState(currentState().copy(contentFetchedAt = TimeUtils.getNowMills()))
    } catch (e: Exception) {
        // The error replaces the state only if it is still loading, so a state set meanwhile by
        // another update is not overwritten.
        if (withLoading && currentState().roadmapFetchState.isLoading())
            sendState(currentState().copy(roadmapFetchState = IxrotorExceptionFactory.toIxrotorException(e).toLceError()))
    }
}
