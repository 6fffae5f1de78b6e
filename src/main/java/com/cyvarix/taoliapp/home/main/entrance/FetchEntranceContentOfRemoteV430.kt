/*
 * Fetches entrance content through the view model, applies it to state, then stamps the refresh
 * time. When showLoading is true it first sets an emptyLoad loading state, and on failure turns
 * that state into an error.
 */
package com.cyvarix.taoliapp.home.main.entrance

import com.blankj.utilcode.util.TimeUtils
import com.cyvarix.taoliapp.fx.mvi.lce.LceEvent
import com.cyvarix.taoliapp.fx.mvi.lce.isLoading
import com.cyvarix.taoliapp.fx.mvi.lce.toLoadingState
import app.net.IxrotorExceptionFactory
import app.course2.toLceError

suspend fun fetchEntranceContentOfRemoteV430(model: EntranceViewModel, showLoading: Boolean) {
    if (showLoading) {
        model.updateState(
            model.state.copy(entranceFetchState = toLoadingState(LceEvent.emptyLoad))
        )
    }

    try {
        val (banners, entity) = model.fetchEntranceContentDirectlyV430()
        model.applyEntranceContent(banners, entity, true)
        // The refresh time is only stamped after the content has been fetched and applied without
        // throwing.
        model.updateState(model.state.copy(lastRefreshTime = TimeUtils.getNowMills()))
    } catch (error: Exception) {
        // An error is shown only if this call set the loading state and it is still loading.
        // Silent refreshes swallow the failure and leave state unchanged.
        if (showLoading && model.state.entranceFetchState.isLoading()) {
            model.updateState(
                model.state.copy(entranceFetchState = IxrotorExceptionFactory.toIxrotorException(error).toLceError())
            )
        }
    }
}
