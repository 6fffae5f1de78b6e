/*
 * Property reference to OralLessonVideoState.interactRecordMaxAmplitude, a Double by its
 * descriptor; get casts the receiver to that state and returns the value boxed.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object InteractRecordMaxAmplitudeProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "interactRecordMaxAmplitude", "getInteractRecordMaxAmplitude()D", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).interactRecordMaxAmplitude
    }
}
