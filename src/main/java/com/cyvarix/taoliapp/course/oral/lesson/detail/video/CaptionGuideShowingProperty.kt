/*
 * A property reference to OralLessonVideoState.isCaptionGuideShowing; get casts its receiver to
 * that state and returns the boolean, boxed.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object CaptionGuideShowingProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isCaptionGuideShowing", "isCaptionGuideShowing()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isCaptionGuideShowing
    }
}
