/*
 * Property reference returning a RoadmapState's int stationsPayloadPosition, boxed as Any by get;
 * receivers that are not RoadmapState fail the cast.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState
import kotlin.jvm.internal.PropertyReference1Impl

object StationsPayloadPositionProperty : PropertyReference1Impl(
    RoadmapState::class.java,
    "stationsPayloadPosition",
    "getStationsPayloadPosition()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoadmapState).stationsPayloadPosition
}
