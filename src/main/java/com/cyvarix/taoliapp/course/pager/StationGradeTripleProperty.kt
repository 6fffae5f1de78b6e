/*
 * Property reference returning a RoadmapState's stationGradeTriple, declared as a kotlin Triple by
 * the getter descriptor; other receiver types fail the cast.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState
import kotlin.jvm.internal.PropertyReference1Impl

object StationGradeTripleProperty : PropertyReference1Impl(
    RoadmapState::class.java,
    "stationGradeTriple",
    "getStationGradeTriple()Lkotlin/Triple;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoadmapState).stationGradeTriple
}
