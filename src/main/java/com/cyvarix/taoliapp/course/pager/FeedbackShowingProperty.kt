/*
 * Property reference returning a RoadmapState's boolean isFeedbackShowing, boxed as Any; a
 * receiver of another type fails the cast.
 */
package com.cyvarix.taoliapp.course.pager

import com.cyvarix.taoliapp.roadmap.main.RoadmapState
import kotlin.jvm.internal.PropertyReference1Impl

object FeedbackShowingProperty : PropertyReference1Impl(
    RoadmapState::class.java,
    "isFeedbackShowing",
    "isFeedbackShowing()Z",
    0
) {
    override fun get(receiver: Any?): Any? = (receiver as RoadmapState).isFeedbackShowing
}
