/*
 * A Runnable that passes its stored view, index and station entity to the fragment's
 * onStationItemClick.
 */
package com.cyvarix.taoliapp.roadmap.main

import android.view.View
import com.cyvarix.taoliapp.course.pager.CoursePagerRoadmapFragment
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity

class StationDelayedRunnable(
    private val thisRef: CoursePagerRoadmapFragment,
    private val view: View,
    private val index: Int,
    private val entity: RoadmapStationEntity): Runnable {
    override fun run() {
        // This is checked when run, not when built, so the fragment's current state decides
        // whether to skip.
        if (thisRef.isInnerBindingEmpty) return
        thisRef.onStationItemClick(view, index, entity)
    }
}
