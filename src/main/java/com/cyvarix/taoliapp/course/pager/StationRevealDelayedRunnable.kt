/*
 * Wraps a station click in a Runnable that calls onStationItemClick with the given view, index and
 * entity.
 */
package com.cyvarix.taoliapp.course.pager

import android.view.View
import com.cyvarix.taoliapp.feat.domain.entity.RoadmapStationEntity

fun stationRevealDelayedRunnable(
    fragment: CoursePagerRoadmapFragment,
    view: View,
    index: Int,
    entity: RoadmapStationEntity
): Runnable = Runnable {
    // The call is skipped whenever isInnerBindingEmpty is true.
    if (!fragment.isInnerBindingEmpty) {
        fragment.onStationItemClick(view, index, entity)
    }
}
