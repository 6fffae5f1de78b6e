package com.cyvarix.taoliapp.roadmap.main

import android.view.View
import com.cyvarix.taoliapp.course.pager.CoursePagerRoadmapFragment
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.databinding.RoadmapStationTipsBinding
import com.cyvarix.taoliapp.fx.common.util.getStringResource

/**
 * Shows the "stations unlocked" tip at the start view and marks the tips mask as the VIP tip.
 */
class UnlockedTipRunnable(
    private val view: View,
    private val fragment: CoursePagerRoadmapFragment,
) : Runnable {
    override fun run() {
        // When the view has no child with the start id, nothing happens: no tip is shown and the
        // mask tag is left as it was.
        view.findViewById<View>(R.id.start)?.apply<View> {
            fragment.showTipsFor(
                shiftView = this,
                tips = R.string.roadmap_stations_unlocked.getStringResource()
            )
            val binding: RoadmapStationTipsBinding = fragment.tipsBinding
            // The tag is set after showTipsAtView, so the mask it marks is the one that call has
            // just put up.
            binding.tipsMask.tag = "vip"
        }
    }
}
