/*
 * Holds data for one title row: a mutable title, empty by default, and a nullable type.
 */
package com.teldara.practise.ui.adapter.model

data class ExclusivePracticeTitle(
    var title: String = "",
    var type: Int? = null
)
