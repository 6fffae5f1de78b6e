/*
 * Smooth scroller that brings the target item's center to the list's center, at a pace set by
 * speedFactor.
 */
package com.cyvarix.taoliapp.fx.widget.rv

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(
    context: Context,
    private val speedFactor: Float = 100f
) :
    LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Returns the gap between the two centers and ignores snapPreference: a box of 0..1000 and
        // a view of 100..300 give 500 - 200 = 300.
        return boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2);
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Gives milliseconds per pixel; the default 100 at 440 dpi is about 0.23 ms/px, and larger
        // factors scroll more slowly.
        return speedFactor / displayMetrics.densityDpi
    }

}
