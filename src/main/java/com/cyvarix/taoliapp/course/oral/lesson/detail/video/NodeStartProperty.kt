/*
 * Property reference to the boolean OralLessonVideoState.isNodeStart; get returns it boxed and
 * throws if the receiver is of another type.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object NodeStartProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "isNodeStart", "isNodeStart()Z", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).isNodeStart
    }
}
