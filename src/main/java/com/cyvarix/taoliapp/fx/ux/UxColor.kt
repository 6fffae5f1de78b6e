/*
 * Resolves three translucent color resources to ARGB ints through Ux.context, re-reading the
 * resource on every property access instead of caching.
 */
package com.cyvarix.taoliapp.fx.ux

import androidx.core.content.ContextCompat

object UxColor {
    val white30: Int
        get() = ContextCompat.getColor(Ux.context, R.color.white_30)

    val black30: Int
        get() = ContextCompat.getColor(Ux.context, R.color.black_30)

    val black60: Int
        get() = ContextCompat.getColor(Ux.context, R.color.black_60)
}
