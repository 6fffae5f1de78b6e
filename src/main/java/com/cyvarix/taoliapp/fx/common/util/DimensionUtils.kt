/*
 * Java-callable static accessors that read dimension resources through the application's
 * Resources.
 */
package com.cyvarix.taoliapp.fx.common.util

import com.blankj.utilcode.util.Utils
import kotlin.jvm.JvmStatic

@Suppress("unused")
object DimensionUtils {

    @JvmStatic
    fun getDimension(id: Int): Float {
        return Utils.getApp().resources.getDimension(id)
    }

    /**
     * Unlike getDimension's Float, this truncates the converted pixel value to an Int.
     */
    @JvmStatic
    fun getDimensionPixelOffset(id: Int): Int {
        return Utils.getApp().resources.getDimensionPixelOffset(id)
    }
}
