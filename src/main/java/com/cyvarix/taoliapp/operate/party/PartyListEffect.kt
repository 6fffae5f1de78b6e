/*
 * Navigation to a route string is the only effect the party list sends.
 */
package com.cyvarix.taoliapp.operate.party

sealed class PartyListEffect {
    class NavigateEffect(val uriStr: String) : PartyListEffect()
}
