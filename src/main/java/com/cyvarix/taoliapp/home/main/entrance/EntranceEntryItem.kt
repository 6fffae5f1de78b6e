/*
 * Entry with a name, icon URL and route URI, each defaulting to empty.
 */
package com.cyvarix.taoliapp.home.main.entrance

data class EntranceEntryItem(
    val name: String = "",
    val iconUrl: String = "",
    val routeUriStr: String = "",
)
