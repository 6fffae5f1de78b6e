/*
 * Groups an optional Path, a RectWrapper list and a stroke width, each defaulting to null.
 */
package app.textlayout

import android.graphics.Path

data class TouchPickHistory(
    var path: Path? = null,
    var textIndexList: List<RectWrapper>? = null,
    var strokeWidth: Float? = null,
)
