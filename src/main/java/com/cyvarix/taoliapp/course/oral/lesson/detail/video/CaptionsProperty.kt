/*
 * Property reference to OralLessonVideoState.captions, a List; get casts the receiver to that
 * state and returns the list.
 */
package com.cyvarix.taoliapp.course.oral.lesson.detail.video

import kotlin.jvm.internal.PropertyReference1Impl

object CaptionsProperty : PropertyReference1Impl(OralLessonVideoState::class.java, "captions", "getCaptions()Ljava/util/List;", 0) {
    public override fun get(receiver: Any?): Any? {
        return (receiver as OralLessonVideoState).captions
    }
}
