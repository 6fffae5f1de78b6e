/*
 * Property reference that reads a RoadmapState's int feedbackResult, boxed as Any; a receiver of
 * another type fails the cast.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState
import kotlin.jvm.internal.PropertyReference1Impl

object FeedbackResultProperty : PropertyReference1Impl(
    RoadmapState::class.java,
    "feedbackResult",
    "getFeedbackResult()I",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoadmapState).feedbackResult
}
