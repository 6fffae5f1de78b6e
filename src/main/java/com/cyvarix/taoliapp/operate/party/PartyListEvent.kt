/*
 * Screen actions for the party list view model; the only one carries a tapped party.
 */
package com.cyvarix.taoliapp.operate.party

import com.cyvarix.taoliapp.feat.domain.entity.PartyEntity

sealed class PartyListEvent {
    class ItemClickEvent(val party: PartyEntity) : PartyListEvent()
}
