/*
 * Property reference to OralLessonVideoState.speed, a Float by its descriptor; get returns it
 * boxed from the cast receiver.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object SpeedProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "speed", "getSpeed()F", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).speed
    }
}
