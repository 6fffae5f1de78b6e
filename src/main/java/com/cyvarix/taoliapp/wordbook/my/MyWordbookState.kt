/*
 * Screen state holding the flat rows; it starts empty until a fetch replaces it.
 */
package com.cyvarix.taoliapp.wordbook.my

data class MyWordbookState(
    val items: List<MyWordbookItem> = emptyList()
)
