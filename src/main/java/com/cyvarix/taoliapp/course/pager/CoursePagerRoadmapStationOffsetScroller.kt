package com.cyvarix.taoliapp.course.pager

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class CoursePagerRoadmapStationOffsetScroller(
    private val fragment: CoursePagerRoadmapFragment,
    context: Context,
) : LinearSmoothScroller(context) {
    // Scrolls so the view's end sits the fragment's station offset above the box end.
    override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
        // Example: box end 1000, view end 700, station offset 50 gives 250, leaving the view end
        // 50 above the box end.
        return boxEnd - viewEnd - fragment.stationOffset
    }
}
