/*
 * Property reference returning the boolean isStationsFreeOut of a RoadmapState, boxed as Any; a
 * receiver of another type fails the cast.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState
import kotlin.jvm.internal.PropertyReference1Impl

object StationsFreeOutProperty : PropertyReference1Impl(
    RoadmapState::class.java,
    "isStationsFreeOut",
    "isStationsFreeOut()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoadmapState).isStationsFreeOut
}
