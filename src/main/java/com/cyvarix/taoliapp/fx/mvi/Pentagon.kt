/*
 * Holds five values of any types as one Serializable data value, printed as a parenthesized tuple.
 */
package com.cyvarix.taoliapp.fx.mvi

import java.io.Serializable

data class Pentagon<out A, out B, out C, out D, out E> (
    val first: A,
    val second: B,
    val third: C,
    val four: D,
    val fifth: E
) : Serializable {

    override fun toString(): String =
        "($first, $second, $third, $four, $fifth)"

}
