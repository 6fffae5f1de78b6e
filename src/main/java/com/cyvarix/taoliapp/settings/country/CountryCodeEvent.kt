/*
 * Inputs to the view model: a toggle reloads data, a search filters it.
 */
package com.cyvarix.taoliapp.settings.country

sealed class CountryCodeEvent {
    class ToggleEvent(var isFlagEnabled: Boolean = false) : CountryCodeEvent()

    class SearchEvent(val input: String) : CountryCodeEvent()

}
