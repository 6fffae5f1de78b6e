/*
 * Immutable screen state that the view model replaces through copy rather than mutating.
 */
package com.cyvarix.taoliapp.settings.country

data class CountryCodeState(
    private val position: Int = 0,
    private val itemChangedPosition: Int = -1,
    private val itemsHandler: Int = 0,
    val countries: List<GroupCountryEntity> = emptyList(),
    val originCountries: List<CountryCodeEntity> = emptyList()
) {
    fun getChangedPosition(): Int {
        return itemChangedPosition
    }

    fun getHandlerCount(): Int {
        return itemsHandler
    }

    fun getNextItemsHandler(): Int {
        return itemsHandler + 1
    }

    fun getPositionValue(): Int {
        return position
    }
}
