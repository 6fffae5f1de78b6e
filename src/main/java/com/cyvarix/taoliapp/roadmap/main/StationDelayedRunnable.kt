package com.cyvarix.taoliapp.roadmap.main

import android.view.View
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity

class StationDelayedRunnable(
    private val thisRef: RoadmapFragment,
    private val view: View,
    private val index: Int,
    private val entity: RoadmapStationEntity): Runnable {
    override fun run() {
        // The runnable runs later, so it does nothing once the fragment's binding is gone.
        if (thisRef.isBindingEmpty()) return
        thisRef.onStationAlternateEnter(view, index, entity)
    }
}
