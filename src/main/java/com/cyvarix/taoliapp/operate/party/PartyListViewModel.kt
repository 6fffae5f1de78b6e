/*
 * Loads the party list through the shared list-LCE view model and turns row taps into navigation.
 * fetchContent wraps the repository call in fetchResult, showing a loading dialog before the call
 * and hiding it after. process logs a click for the tapped party, then publishes a NavigateEffect
 * with that party's route for the activity to follow.
 */
package com.cyvarix.taoliapp.operate.party

import com.cyvarix.taoliapp.feat.domain.entity.PartyEntity
import com.cyvarix.taoliapp.fx.mvi.lce.ListLceMviViewModel
import com.cyvarix.taoliapp.fx.mvi.lce.LceState
import com.cyvarix.taoliapp.fx.protocol.IxrotorResult
import app.api2.OperationRepository
import com.cyvarix.taoliapp.feat.domain.remote.fetchResult

class PartyListViewModel : ListLceMviViewModel<PartyEntity, PartyListState, PartyListEffect, PartyListEvent>() {
    init {
        state = PartyListState()
        lceState = LceState()
    }

    override suspend fun fetchContent(): IxrotorResult<List<PartyEntity>> {
        // The loading dialog is hidden after the request, so it closes on failure as well as success.
        showLoadingDialog()
        return fetchResult({ OperationRepository.getParties() }).also { hideLoadingDialog() }
    }

    override fun process(event: PartyListEvent) {
        super.process(event)
        when (event) {
            is PartyListEvent.ItemClickEvent -> {
                PartyTracker.trackZoomClick(event.party.id)
                effect = PartyListEffect.NavigateEffect(event.party.routeUriStr)
            }
        }
    }
}
