/*
 * Property reference to the boolean OralLessonVideoState.isVideoIndIngShowing; get casts its
 * receiver to that state and returns the flag boxed.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object VideoIndIngShowingProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isVideoIndIngShowing", "isVideoIndIngShowing()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isVideoIndIngShowing
    }
}
