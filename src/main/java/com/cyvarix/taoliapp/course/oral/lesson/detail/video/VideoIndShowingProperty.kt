/*
 * Property reference to the boolean OralLessonVideoState.isVideoIndShowing; get returns it boxed
 * and throws if the receiver is of another type.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object VideoIndShowingProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isVideoIndShowing", "isVideoIndShowing()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isVideoIndShowing
    }
}
