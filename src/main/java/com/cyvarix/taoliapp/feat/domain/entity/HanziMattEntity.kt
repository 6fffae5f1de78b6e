/*
 * Pairs a hanzi with its JSON text and a mutable state, and counts as empty when either string is
 * blank.
 */
package com.cyvarix.taoliapp.feat.domain.entity

import com.cyvarix.taoliapp.fx.common.IProguard

data class HanziMattEntity(
    val hanzi: String = "",
    val hanziJson: String = "",
    var state: Int = 0
) : IProguard {
    fun isEmpty() : Boolean = hanzi.isBlank() || hanziJson.isBlank()
}
