/*
 * Smooth scroller that stops the target view with its end stationOffset short of the list's end.
 */
package com.cyvarix.taoliapp.roadmap.main

import android.content.Context
import com.cyvarix.taoliapp.course.pager.CoursePagerRoadmapFragment
import androidx.recyclerview.widget.LinearSmoothScroller

class StationOffsetScroller(private val fragment: CoursePagerRoadmapFragment, context: Context) : LinearSmoothScroller(context) {

    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int {
        // Example: boxEnd 1000, viewEnd 700 and stationOffset 100 give 200, not 300;
        // snapPreference is ignored.
        return (boxEnd - viewEnd) - fragment.stationOffset
    }
}
