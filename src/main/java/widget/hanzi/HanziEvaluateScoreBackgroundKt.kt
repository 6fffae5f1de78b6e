/*
 * Creates a new rounded drawable on each call, with a solid light fill and corners of 12dp
 * converted to pixels, for use as a background.
 */
package widget.hanzi

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.noober.background.drawable.DrawableCreator
import com.cyvarix.taoliapp.fx.common.util.dpToPxFloat

fun createScoreBackground(): Drawable {
    return DrawableCreator.Builder()
        .setSolidColor(Color.parseColor("#FFF7E8"))
        .setCornersRadius(12.dpToPxFloat())
        .build()
}
