/*
 * Holds a mutable title, empty by default, and a type that stays null unless set.
 */
package com.teldara.practise.ui.adapter.model

data class RealExclusivePracticesTitle(
    var title: String = "",
    var type: Int? = null
)
