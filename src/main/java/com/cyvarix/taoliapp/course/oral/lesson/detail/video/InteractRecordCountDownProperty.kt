/*
 * Property reference to OralLessonVideoState.interactRecordCountDown, an Int by its descriptor;
 * get returns it, boxed as Integer, from the cast receiver.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object InteractRecordCountDownProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "interactRecordCountDown", "getInteractRecordCountDown()I", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).interactRecordCountDown
    }
}
