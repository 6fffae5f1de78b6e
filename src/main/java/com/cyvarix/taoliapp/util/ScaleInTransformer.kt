/*
 * Shrinks ViewPager2 pages toward minScale as they move away from the centre slot and moves the
 * horizontal pivot so each page shrinks toward its neighbour. The optional pageWidth and
 * pageHeight replace the view's own size when pivots are computed.
 */
package com.cyvarix.taoliapp.util

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ScaleInTransformer(
    @JvmField val minScale: Float = DEFAULT_MIN_SCALE,
    @JvmField val pageWidth: Int? = null,
    @JvmField val pageHeight: Int? = null,
) : ViewPager2.PageTransformer {

    companion object {

        const val DEFAULT_MIN_SCALE = 0.85f
        const val PIVOT_FACTOR = 0.5f
    }

    override fun transformPage(view: View, position: Float) {
        // The centred page gets elevation 0 and the others go negative, which keeps the current
        // page drawn on top.
        view.elevation = -abs(position)

        val pageWidth = this.pageWidth ?: view.width
        val pageHeight = this.pageHeight ?: view.height
        view.pivotY = pageHeight / 2.0f
        view.pivotX = pageWidth / 2.0f
        if (position < -1f) {
            // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.scaleX = minScale
            view.scaleY = minScale
            view.pivotX = pageWidth.toFloat()
        } else if (position <= 1f) {
            // [-1,1]
            // Modify the default slide transition to shrink the page as well

            if (position < 0) {
                // With minScale 0.85 and position -0.5, the scale is 0.5*0.15+0.85=0.925 and
                // pivotX is 0.75 of the width; at -1 the pivot reaches the full width, matching
                // the off-screen-left case.
                val scaleFactor = (1 + position) * (1 - minScale) + minScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                view.pivotX = pageWidth * (PIVOT_FACTOR * -position + PIVOT_FACTOR)
            } else {
                val scaleFactor = (1 - position) * (1 - minScale) + minScale
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Position 0.5 gives pivotX 0.25 of the width, and position 1 gives 0, matching
                // the off-screen-right case, so the pivot does not jump at either edge.
                view.pivotX = pageWidth * (PIVOT_FACTOR * (1 - position))
            }
        } else {
            // (1,+Infinity]
            // This page is way off-screen to the right.
            view.pivotX = 0f
            view.scaleX = minScale
            view.scaleY = minScale
        }
    }
}
