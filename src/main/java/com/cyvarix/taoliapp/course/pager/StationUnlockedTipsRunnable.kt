/*
 * Builds a Runnable that shows the stations-unlocked tip, anchored to the view whose id is start
 * inside rootView.
 */
package com.cyvarix.taoliapp.course.pager

import android.view.View
import com.cyvarix.taoliapp.R
import com.cyvarix.taoliapp.fx.common.util.StringResUtils.getStringResource

fun stationUnlockedTipsRunnable(
    rootView: View, fragment: CoursePagerRoadmapFragment
): Runnable = Runnable {
    // If rootView has no view with this id, the tip is not shown and the tag is not set.
    rootView.findViewById<View>(R.id.start)?.let {
        fragment.showTipsFor(
            it, getStringResource(R.string.roadmap_stations_unlocked)
        )
        // Marks the tips mask with the tag "vip" once the tip is shown.
        fragment.tipsBinding.tipsMask.tag = "vip"
    }
}
