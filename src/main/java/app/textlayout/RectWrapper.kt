/*
 * Pairs an optional Rect with two indices and a word; -1 and null mean unset.
 */
package app.textlayout

import android.graphics.Rect

data class RectWrapper(
    var rect: Rect? = null,
    var index: Int = -1,
    var childIndex: Int = -1,
    var word: String? = null,
)
