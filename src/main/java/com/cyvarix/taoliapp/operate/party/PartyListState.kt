/*
 * Screen state for the party list, holding one integer that defaults to zero.
 */
package com.cyvarix.taoliapp.operate.party

data class PartyListState(
    val handler: Int = 0
)
