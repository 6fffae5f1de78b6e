/*
 * Holds four pixel margins, one per edge, each defaulting to zero.
 */
package ui.margin

import androidx.annotation.Px

internal data class MarginValues(
    @param:Px
    val start: Int = 0,

    @param:Px
    val top: Int = 0,

    @param:Px
    val end: Int = 0,

    @param:Px
    val bottom: Int = 0
)
