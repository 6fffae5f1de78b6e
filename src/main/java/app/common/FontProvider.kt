/*
 * Loads the Kai typeface from the bundled font asset anew on every call.
 */
package app.common

import android.content.Context
import android.graphics.Typeface

object FontProvider {

    // 方正楷体简体字体
    fun getKaiTypeface(context: Context): Typeface =
        Typeface.createFromAsset(context.assets, "fonts/fang-zheng-kai-ti-simplified.ttf")
}
