/*
 * Reads dimension resources in pixels: the Float names go through resDm, the Int names through
 * resDmInt, and getDimenPixelSize alone through resDmOffset, so it is not a plain alias of
 * getDimenPx.
 */
package com.cyvarix.taoliapp.fx.common.util

import androidx.annotation.DimenRes

/** Dimension resources in pixels, for callers that go through DimenUtils. */
object DimenUtils {
    @JvmStatic fun getDimension(@DimenRes id: Int): Float = id.resDm()
    @JvmStatic fun getDimen(@DimenRes id: Int): Float = id.resDm()
    @JvmStatic fun getDimenPxFloat(@DimenRes id: Int): Float = id.resDm()
    @JvmStatic fun getDimenPx(@DimenRes id: Int): Int = id.resDmInt()
    @JvmStatic fun dimenPx(@DimenRes id: Int): Int = id.resDmInt()
    @JvmStatic fun resToPx(@DimenRes id: Int): Int = id.resDmInt()
    @JvmStatic fun getDimenPixelSize(@DimenRes id: Int): Int = id.resDmOffset()
}
