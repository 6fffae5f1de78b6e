package com.cyvarix.taoliapp.operate.party

import com.cyvarix.taoliapp.feat.domain.entity.PartyEntity
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.protocol.IxrotorResp
import container.AppContainer
import net.executeRequest

class PartyListViewModel : ListLceMviViewModel<PartyListState, PartyListEffect, PartyListEvent>() {
    init {
        // Both the screen state and the list LCE state must exist before any event is processed.
        setState(PartyListState())
        setState2(LceState<PartyEntity>())
    }

    override suspend fun fetchContent(): IxrotorResp<List<PartyEntity>> {
        // The loading dialog is hidden in onFinally, so it closes on failure as well as success.
        return executeRequest(request = {
            AppContainer.service.getParties()
        }, onStart = {
            showLoadingDialog()
        }, onFinally = {
            hideLoadingDialog()
        })
    }

    override fun process(event: PartyListEvent) {
        // The base class handles its own events before the item click is matched.
        super.process(event)
        when (event) {
            is PartyListEvent.ItemClickEvent -> {
                // The click is logged before navigation is requested.
                PartyTracker.trackZoomClick(event.party.id)
                setEffect(PartyListEffect.NavigateEffect(event.party.routeUriStr))
            }
        }
    }
}
