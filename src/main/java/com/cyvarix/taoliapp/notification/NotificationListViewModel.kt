package com.cyvarix.taoliapp.notification

import app.net.CoroutineLauncher
import com.cyvarix.taoliapp.fx.mvi.lce.LceFetchState
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import container.AppContainer

class NotificationListViewModel : ListLceMviViewModel<NotificationListState, ViewEvent, ViewEffect>() {

    init {
        // Starts in Idle so nothing counts as loading until the first fetch is requested.
        setState(NotificationListState())
        setState2(LceState(fetchState = LceFetchState.Idle))
    }

    override suspend fun fetchContent(): Any? {
        // The request asks for the page held in the current pagination state, so refresh and
        // load-more share this one call.
        return CoroutineLauncher.launch(
            call = {
                AppContainer.accountApi().getMessages(pagination().page)
            },
            onShowLoading = { showLoadingDialog() },
            onHideLoading = { hideLoadingDialog() }
        )
    }

    override fun process(event: ViewEvent) {
        // The base class handles the event first; this then adds the screen-specific effect.
        super.process(event)
        when (event) {
            is ViewEvent.ItemClick -> {
                // Clicking opens the message's routeUrl as a one-off effect rather than a state
                // change.
                setEffect(ViewEffect.OpenUrl(event.messageEntity.routeUrl))
            }
        }
    }
}
