/*
 * Property reference returning a RoadmapState's userChangedGradeTriple, typed as a kotlin Triple
 * in the descriptor; other receiver types fail the cast.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState
import kotlin.jvm.internal.PropertyReference1Impl

object UserChangedGradeTripleProperty : PropertyReference1Impl(
    RoadmapState::class.java,
    "userChangedGradeTriple",
    "getUserChangedGradeTriple()Lkotlin/Triple;",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoadmapState).userChangedGradeTriple
}
