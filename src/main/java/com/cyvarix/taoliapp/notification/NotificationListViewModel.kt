/*
 * Loads notification messages for NotificationListActivity and turns item taps into navigation
 * effects. fetchContent, overridden from the list base, requests the page at eventFlow.index from
 * AccountApi, wrapped by fetchResult into an IxrotorResult, with a loading dialog shown around the
 * request.
 */
package com.cyvarix.taoliapp.notification

import com.cyvarix.taoliapp.feat.domain.entity.MessageEntity
import com.cyvarix.taoliapp.feat.domain.remote.fetchResult
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import app.api2.AccountApi

class NotificationListViewModel : ListLceMviViewModel<MessageEntity, NotificationListState, ViewEffect, ViewEvent>() {

    init {
        // Starts in Init so nothing counts as loading until the first fetch is requested.
        state = NotificationListState()
        // Both state objects are set here, before any event is processed, so the base starts from
        // an empty state.
        lceState = LceState(fetchState = LceFetchState.Init)
    }

    override suspend fun fetchContent(): IxrotorResult<List<MessageEntity>> {
        showLoadingDialog()
        // hideLoadingDialog runs in also, once fetchResult returns, whatever result it holds.
        return fetchResult({ AccountApi.getMessages(eventFlow.index) })
            .also { hideLoadingDialog() }
    }

    override fun process(event: ViewEvent) {
        super.process(event)
        when (event) {
            is ViewEvent.ItemClick -> {
                // The base handles the event first; this effect carries the message's routeUrl to
                // the activity's renderViewEffect.
                effect = ViewEffect.OpenUrl(event.messageEntity.routeUrl)
            }
        }
    }
}
