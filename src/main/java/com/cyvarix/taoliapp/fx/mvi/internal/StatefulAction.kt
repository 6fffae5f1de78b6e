/*
 * Value describing one stateful UI state, with an optional drawable and message.
 */
package com.cyvarix.taoliapp.fx.mvi.internal

data class StatefulAction @JvmOverloads constructor(
    val stateful: Int,
    val drawableRes: Int = 0,
    val message: String? = ""
)
