/*
 * Property reference reading a RoadmapState's roadmapFetchState, whose getter descriptor declares
 * an LceFetchState return type; a receiver of another type fails the cast.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState
import kotlin.jvm.internal.PropertyReference1Impl

object RoadmapFetchStateProperty : PropertyReference1Impl(
    RoadmapState::class.java,
    "roadmapFetchState",
    "getRoadmapFetchState()Lcom/cyvarix/taoliapp/fx/mvi/lce/LceFetchState;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoadmapState).roadmapFetchState
}
